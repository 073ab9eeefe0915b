/*
 * A prize cell for the lottery page: a FrameLayout that holds the inflated item layout, with a
 * prize text size that callers pick by type.
 */
package com.ixvora.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixvora.R

/**
 * 抽奖页面奖品item View
 */
class LotteryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    val mTvPrize: TextView
    val mView: View

    init {
        //item_lottery_content
        this.mView = inflate(context, R.layout.item_lottery_content, this)
        this.mTvPrize = mView.findViewById<TextView>(R.id.tv_prize)
        this.mView.setBackgroundResource(R.drawable.bg_lottery_item_white)
    }

    fun setTextSize(type: String) {
        if (type == "1") {
            mTvPrize.setTextSize(26f)
        } else {
            mTvPrize.setTextSize(24f)
        }
    }
}
