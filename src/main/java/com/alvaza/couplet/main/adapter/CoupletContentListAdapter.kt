/*
 * Shows a list of couplets, each row with an upper and lower line, a like count and like and copy
 * buttons. Callers fill it through addData and clearData, which change the backing list and redraw
 * every row. Like state is kept in an MMKV store keyed by the upper line's text, so it outlives
 * the adapter, and rows whose upper lines match share one state. Each bind reads that store to
 * pick the icon and count, and a like tap writes it and then rebinds the row.
 */
package com.alvaza.couplet.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.couplet.R
import com.alvaza.couplet.bean.CoupletContentListTypeBean
import com.alvaza.couplet.databinding.ItemCoupletContentBinding
import com.alvaza.couplet.utils.ClipboardUtils
import com.model.base.base.BaseRVAdapter
import com.model.base.base.BaseViewHolder
import com.model.base.utils.setTextSizeRes
import cm.lib.utils.MmkvUtils
import cm.logic.utils.ToastUtil
import com.tencent.mmkv.MMKV

class CoupletContentListAdapter : BaseRVAdapter<CoupletContentListAdapter.MenuViewHolder, CoupletContentListTypeBean>() {

    /**
     * Backing rows in display order; only addData and clearData change it, and each is followed by
     * a full redraw.
     */
    private val mResourceListData: MutableList<CoupletContentListTypeBean> = mutableListOf()
    /**
     * Per-user like store opened through MmkvUtils under this adapter's name; it is read on every
     * bind and written on every like tap.
     */
    val mmkv: MMKV = MmkvUtils.getCustomMMkv("CoupletContentListAdapter")

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every couplet
     * twice; call clearData first to reload.
     */
    fun addData(mListData: List<CoupletContentListTypeBean>) {
        mResourceListData.addAll(mListData)
        notifyDataSetChanged()
    }

    fun clearData() {
        mResourceListData.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemCoupletContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        if (mResourceListData.isNotEmpty()) {
            holder.showInfo(mResourceListData[position], position)
        }
    }

    inner class MenuViewHolder(val viewBinding: ItemCoupletContentBinding) : BaseViewHolder(viewBinding.root) {

        fun showInfo(mData: CoupletContentListTypeBean, position: Int) {
            viewBinding.apply {
                itemCoupletContentFirstText.text = mData.up_couplet
                itemCoupletContentSecondText.text = mData.down_couplet
                itemCoupletContentLikeNumText.text = mData.like_couplet.toString()
                // A non-zero value stored under the upper line means the user liked this couplet
                val isLike = mmkv.getInt(mData.up_couplet, 0)
                if (isLike == 0) {
                    itemCoupletContentLikeImage.setImageResource(R.drawable.icon_couplet_unlike)
                    itemCoupletContentLikeNumText.text = mData.like_couplet.toString()
                } else {
                    itemCoupletContentLikeImage.setImageResource(R.drawable.icon_couplet_like)
                    itemCoupletContentLikeNumText.text = (mData.like_couplet + 1).toString()
                }
                flContainer.setOnClickListener {
                }
                // Toggles the like: with like_couplet 12, a first tap stores 13 and shows 13 with
                // the filled icon, and a second tap stores 0 and shows 12 with the empty icon;
                // mData.like_couplet itself is never changed.
                likeLayout.setOnClickListener {
                    val isLikePd = mmkv.getInt(mData.up_couplet, 0)
                    if (isLikePd == 0) {
                        mmkv.putInt(mData.up_couplet, mData.like_couplet + 1)
                        itemCoupletContentLikeNumText.text = (mData.like_couplet + 1).toString()
                        itemCoupletContentLikeImage.setImageResource(R.drawable.icon_couplet_like)
                    } else {
                        mmkv.putInt(mData.up_couplet, 0)
                        itemCoupletContentLikeNumText.text = mData.like_couplet.toString()
                        itemCoupletContentLikeImage.setImageResource(R.drawable.icon_couplet_unlike)
                    }
                    // Rebinds this row, so showInfo rereads the store and redraws the same state
                    // this branch just set.
                    notifyItemChanged(position)
                }
                copyLayout.setOnClickListener {
                    // The clipboard gets both lines joined by a single comma, upper line first.
                    ClipboardUtils.copyText(it.context, "${mData.up_couplet},${mData.down_couplet}")
                    ToastUtil.showToast("\u53ef\u4ee5\u7c98\u8d34\u5230\u5176\u4ed6\u5730\u65b9\u4e86\u54e6~")
                }
            }
            // Runs after every bind, so text sizes come from common_16dp rather than the layout.
            setTextFontSize()
        }

        private fun setTextFontSize() {
            viewBinding.apply {
                itemCoupletContentFirstText.setTextSizeRes(R.dimen.common_16dp)
                itemCoupletContentSecondText.setTextSizeRes(R.dimen.common_16dp)
                copyText.setTextSizeRes(R.dimen.common_16dp)
                itemCoupletContentLikeNumText.setTextSizeRes(R.dimen.common_16dp)
            }
        }
    }
}
