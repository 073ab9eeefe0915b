/*
 * Input filter that rejects any insertion containing a character outside U+4E00–U+9FA5 and shows a
 * toast when the edit would push the text past maxLength.
 */
package com.alvaza.couplet.utils;

import android.text.InputFilter;
import android.text.Spanned;

import cm.logic.utils.ToastUtil;

public class ChineseCharFilter implements InputFilter {
    private int maxLength;
    public ChineseCharFilter(int maxLength){
        this.maxLength =maxLength;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A single non-matching char discards the whole inserted span; deletions have an empty
        // span and skip this loop.
        for (int i = start; i < end; i++) {
            if (!isChinese(source.charAt(i))) {
                ToastUtil.showToast("只能输入中文");
                return "";
            }
        }
        // Computes the length after the edit: 4 chars with 1 of them replaced by 2 new ones gives
        // 5.
        if(dest.length()-(dend-dstart)+(end-start)>maxLength){
            ToastUtil.showToast("最多只能输入"+maxLength+"个汉字");
        }
        return null;
    }

    private static boolean isChinese(char c) {
        String regex = "[\\u4e00-\\u9fa5]";
        return String.valueOf(c).matches(regex);
    }
}
