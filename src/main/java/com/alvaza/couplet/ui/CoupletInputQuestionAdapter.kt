/*
 * Shows a list of strings as tappable rows. refreshData replaces the whole list and redraws it,
 * and each bind resets a row to its unselected look. A tap switches that row to the selected look,
 * then hands its text, binding and position to the block passed in.
 */
package com.alvaza.couplet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvaza.couplet.R
import com.alvaza.couplet.databinding.ItemCoupletInputQuestionBinding
import com.model.base.base.BaseRVAdapter
import com.model.base.base.VBViewHolder

class CoupletInputQuestionAdapter(
    val block: (String, ItemCoupletInputQuestionBinding, Int) -> Unit
) : BaseRVAdapter<CoupletInputQuestionAdapter.QuestionViewHolder, String>() {

    private val mResourceListData: MutableList<String> = ArrayList()

    /**
     * Copies the given items instead of keeping the caller's list, so later changes to that list
     * don't show until the next call.
     */
    fun refreshData(mList: ArrayList<String>) {
        mResourceListData.clear()
        mResourceListData.addAll(mList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(ItemCoupletInputQuestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bindingData(mResourceListData[position], position)
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }

    inner class QuestionViewHolder(viewBinding: ItemCoupletInputQuestionBinding) :
        VBViewHolder<ItemCoupletInputQuestionBinding>(viewBinding) {

        /**
         * The unselected colour and background are set on every bind because rows are reused;
         * without this, a recycled row could keep the highlight from an earlier tap.
         */
        fun bindingData(content: String, position: Int) {
            viewBinding.tvContent.setTextColor(ContextCompat.getColor(viewBinding.tvContent.context, R.color.color_couplet_theme_text_unselected))
            viewBinding.tvContent.setBackgroundResource(R.drawable.bg_couplet_input_word_base)
            viewBinding.tvContent.text = content
            // The position passed to block is the one captured when this row was last bound.
            viewBinding.itemRoot.setOnClickListener {
                viewBinding.tvContent.setBackgroundResource(R.drawable.bg_couplet_question_content_green_18)
                viewBinding.tvContent.setTextColor(ContextCompat.getColor(viewBinding.tvContent.context, R.color.color_couplet_theme_text))
                block(content, viewBinding, position)
            }
        }
    }


}
