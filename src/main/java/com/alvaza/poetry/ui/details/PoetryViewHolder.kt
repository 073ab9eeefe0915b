/*
 * Renders the poem's own row at the top of the details list: the adapter builds this holder for
 * poem items, and bind fills it from a PoetryBean.
 */
package com.alvaza.poetry.ui.details

import androidx.recyclerview.widget.RecyclerView
import com.alvaza.poetry.R
import com.alvaza.poetry.bean.PoetryBean
import com.alvaza.poetry.databinding.ItemPoetryBinding
import com.model.base.utils.setTextSizeRes

class PoetryViewHolder(val viewBinding: ItemPoetryBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: PoetryBean) {
        viewBinding.name.setTextSizeRes(R.dimen.poetry_home_font_size_22)
        viewBinding.author.setTextSizeRes(R.dimen.poetry_home_font_size_15)
        // Each of the three text views gets its own size on every bind.
        viewBinding.content.setTextSizeRes(R.dimen.poetry_home_font_size_17)

        viewBinding.name.text = data.title
        viewBinding.author.text = data.author_name
        // The content view shows allContent, the poem's full text field.
        viewBinding.content.text = data.allContent
    }
}
