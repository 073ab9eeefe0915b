/*
 * Input filter that caps text at maxLength chars, trimming an insertion to the space left rather
 * than refusing it outright.
 */
package com.alvaza.couplet.utils;

import android.text.InputFilter;
import android.text.Spanned;

import cm.logic.utils.ToastUtil;

public class LengthLimitFilter implements InputFilter {
    private final int maxLength;

    public LengthLimitFilter(int maxLen) {
        this.maxLength = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Space left once the replaced span is removed: with maxLength 5, 3 existing chars, no
        // replacement and 4 inserted, this is 2, so only the first 2 are kept.
        int remainingSpace = maxLength - (dest.length() - (dend - dstart));

        // 完全超过限制 → 拒绝输入
        if (remainingSpace <= 0) {
            ToastUtil.showToast("最多只能输入"+maxLength+"个汉字");
            return "";
        }

        // 允许输入的长度不足时截断
        if (remainingSpace < end - start) {
            int cutoff = start + remainingSpace;

            // 处理代理对（emoji等）的情况
            if (Character.isHighSurrogate(source.charAt(cutoff - 1))) {
                cutoff--;
                if (cutoff == start) return ""; // 防止只剩高代理项
            }
            return source.subSequence(start, cutoff);
        }
        return null; // 允许完整输入
    }
}
