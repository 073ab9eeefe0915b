/*
 * Wraps R.layout.alert_withdraw_rule, which has three views: a tips TextView, a confirm TextView
 * and a close ImageView. inflate builds the tree unattached and passes it to bind, which finds
 * each view by id.
 */
package cm.largeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for R.layout.alert_withdraw_rule.
 */
public final class AlertWithdrawRuleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView btnClose;

    private AlertWithdrawRuleBinding(@NonNull View rootView, @NonNull TextView tvTips, @NonNull TextView btnConfirm, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvTips = tvTips;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.alert_withdraw_rule, null, false));
    }

    /**
     * btn_confirm and btn_close are id names that other bindings in this package also use. That
     * causes no clash, because each lookup searches only this rootView's subtree.
     */
    @NonNull
    public static AlertWithdrawRuleBinding bind(@NonNull View rootView) {
        TextView tvTips = rootView.findViewById(R.id.tv_tips);
        TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
        ImageView btnClose = rootView.findViewById(R.id.btn_close);
        return new AlertWithdrawRuleBinding(rootView, tvTips, btnConfirm, btnClose);
    }
}
