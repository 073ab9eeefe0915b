/*
 * Lists question strings in a RecyclerView and hands row clicks back through block, passing the
 * adapter, the row's binding and its position so the caller can restyle the tapped row. Rows come
 * from the adapter's own string list, not the RequestionDayBean type of BaseRVAdapter. They are
 * only ever replaced as a whole through refreshData.
 */
package com.alvaza.answer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvaza.answer.R
import com.alvaza.answer.bean.RequestionDayBean
import com.alvaza.answer.databinding.ItemQuestionContenBinding
import com.model.base.base.VBViewHolder
import com.model.base.utils.FontSizeUtils

class RequestionAdapter(val block: (adapter: RequestionAdapter, binding: ItemQuestionContenBinding, position: Int) -> Unit) :
    BaseRVAdapter<RequestionAdapter.QuestionViewHolder, RequestionDayBean>() {

    /**
     * Backs getItemCount and onBindViewHolder; refreshData copies the caller's elements in, so
     * later changes to that list stay hidden until the next refresh.
     */
    private val mResourceListData = mutableListOf<String>()

    fun refreshData(mList: List<String>) {
        mResourceListData.clear()
        mResourceListData.addAll(mList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding = ItemQuestionContenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bindingData(mResourceListData[position], position)
    }

    inner class QuestionViewHolder(viewBinding: ItemQuestionContenBinding) :
        VBViewHolder<ItemQuestionContenBinding>(viewBinding) {
        fun bindingData(content: String, position: Int) {
            viewBinding.apply {
                // Each bind resets hint, background, colour and size to defaults, so styling a
                // click callback applied does not carry over to a recycled holder.
                ivHint.visibility = View.INVISIBLE
                itemRoot.setBackgroundResource(R.drawable.bg_question_contetn_gray)
                tvQuestionTitle.setTextColor(ContextCompat.getColor(tvQuestionTitle.context, R.color.black33))
                tvQuestionTitle.text = content
                itemRoot.setOnClickListener { block.invoke(this@RequestionAdapter, viewBinding, position) }
                FontSizeUtils.setTextSizeRes(tvQuestionTitle, R.dimen.text_size_17dp)
            }
        }
    }

    override fun getItemCount(): Int {
        return mResourceListData.size
    }
}
