/*
 * Renders one translation row in the details list: the adapter builds this holder for translation
 * items, and bind fills it from a PoetryTranslationBean.
 */
package com.alvaza.poetry.ui.details

import androidx.recyclerview.widget.RecyclerView
import com.alvaza.poetry.R
import com.alvaza.poetry.bean.PoetryTranslationBean
import com.alvaza.poetry.databinding.ItemPoetryTranslationBinding
import com.model.base.utils.setTextSizeRes
import cm.lib.utils.toResString

class PoetryTranslationViewHolder(val viewBinding: ItemPoetryTranslationBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: PoetryTranslationBean) {
        // Sizes and the fixed title resource are applied on every bind, so recycled holders look
        // the same.
        viewBinding.title.setTextSizeRes(R.dimen.poetry_home_font_size_22)
        viewBinding.content.setTextSizeRes(R.dimen.poetry_home_font_size_17)

        viewBinding.title.text = R.string.poetry_translation_title.toResString()
        viewBinding.content.text = data.content
    }
}
