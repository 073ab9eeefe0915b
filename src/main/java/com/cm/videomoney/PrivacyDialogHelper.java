/*
 * Builds the styled text and the permission list for the privacy and permission dialogs. The
 * policy text is formatted with the app name, and its agreement titles become clickable links that
 * open the matching page. The permission text has one label colored in the main color. Both use
 * the colorMain resource.
 */
package com.cm.videomoney;

import android.Manifest;
import android.os.Build;
import android.text.SpannableString;

import cm.lib.utils.TextUtils2;

import com.cm.videomoney.core.VideoMoneyFactory;
import com.cm.videomoney.utils.AgreementNavigator;
import com.cm.videomoney.utils.SpanUtils;
import com.cm.videomoney.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDialogHelper {
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

    public static SpannableString getPolicySpannable() {
        final int textColor = UiUtils.getColor2(R.color.colorMain);
        // The dialog_policy_content string is used as a format pattern, with the app name as its
        // argument.
        String value = String.format(UiUtils.getStringValue(R.string.dialog_policy_content), TextUtils2.getAppName(VideoMoneyFactory.Companion.getApplication()));
        SpannableString spannableString = new SpannableString(value);
        // Click spans are placed on the literal titles 《用户协议》 and 《隐私政策》 inside the formatted
        // text, so those exact titles must appear in the string resource.
        SpanUtils.setClickSpan(spannableString, textColor, "《用户协议》", PrivacyDialogHelper::openUserAgreement);
        SpanUtils.setClickSpan(spannableString, textColor, "《隐私政策》", PrivacyDialogHelper::openPrivacyPolicy);
        return spannableString;
    }

    private static void openUserAgreement() {
        AgreementNavigator.INSTANCE.openUserAgreement(VideoMoneyFactory.Companion.getApplication());
    }

    private static void openPrivacyPolicy() {
        AgreementNavigator.INSTANCE.openPrivacyPolicy(VideoMoneyFactory.Companion.getApplication());
    }

    public static SpannableString getPermissionSpannable() {
        final int textColor = UiUtils.getColor2(R.color.colorMain);
        String value = UiUtils.getStringValue(R.string.dialog_permission_content);
        SpannableString spannableString = new SpannableString(value);
        SpanUtils.setColor(spannableString, "· 存储权限", textColor);
        return spannableString;
    }

    public static List<String> getPermissionList() {
        List<String> list = new ArrayList<>();
        // READ_PHONE_STATE is listed only below API level R. On R and later the list is empty,
        // even though PERMISSIONS still contains it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }
        return list;
    }

}
