/*
 * Builds one bullet-comment row for a barrage view. It inflates the item layout and fills its text
 * with the nickname and amount from a BulletChat, tinting both parts theme yellow. It then loads
 * the avatar with Glide.
 */
package com.cm.videomoney.main.callshow.widget

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cm.logic.utils.DensityUtil
import cm.lib.utils.ResourceUtils
import com.bumptech.glide.Glide
import com.cm.videomoney.R
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.UiUtils
import com.ixvora.bean.BulletChat

object BarrageItemFactory {
    @JvmStatic
    fun createBarrageItem(context: Context, item: BulletChat, level:Int):RelativeLayout{
        // Inflating with a null parent drops the root's XML layout params, so the next lines set
        // them: content width and a fixed 35dp height.
        val view = LayoutInflater.from(context).inflate(R.layout.money_item_barrageview, null) as RelativeLayout
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(context, 35f))
        view.layoutParams = params
        val contentView = view.findViewById<TextView>(R.id.tv_content)
        val nickName = item.nickname
        val moneyText = item.money.toString()
        val text = String.format(ResourceUtils.getStringById(R.string.danmu_show_text), nickName, moneyText)
        val s = SpannableString(text)
        // A null nickname skips its highlight; the amount text is always highlighted.
        if(nickName!=null) {
            HighlightUtils.highlightSpan(s, nickName, UiUtils.getColor(R.color.money_theme_yellow))
        }
        HighlightUtils.highlightSpan(s, moneyText, UiUtils.getColor(R.color.money_theme_yellow))
        contentView.text = s
        val headView = view.findViewById<ImageView>(R.id.iv_headview)
        // A white placeholder shows until the avatar image loads.
        Glide.with(context).load(item.avatar).placeholder(android.R.color.white).into(headView)

        return view
    }

}
