/*
 * Fills one poem row with its title, author name and content, each with its own dimension-resource
 * text size, and opens the poem's details screen when the row is tapped.
 */
package com.alvaza.poetry.ui.reels

import com.alvaza.poetry.R
import com.alvaza.poetry.bean.PoetryBean
import com.alvaza.poetry.databinding.ItemPoetryAuthorWorkBinding
import com.alvaza.poetry.ui.details.PoetryDetailsActivity
import com.model.base.utils.setTextSizeRes
import androidx.recyclerview.widget.RecyclerView

class SampleReelViewHolder(val viewBinding: ItemPoetryAuthorWorkBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: PoetryBean) {
        // Sizes are set on every bind, not once when the holder is created, so a full rebind
        // applies the current dimension values.
        viewBinding.name.setTextSizeRes(R.dimen.poetry_home_font_size_18)
        viewBinding.author.setTextSizeRes(R.dimen.poetry_home_font_size_15)
        viewBinding.content.setTextSizeRes(R.dimen.poetry_home_font_size_13)

        viewBinding.name.text = data.title
        viewBinding.author.text = data.author_name
        viewBinding.content.text = data.content
        viewBinding.root.setOnClickListener {
            viewBinding.root.context?.let {
                PoetryDetailsActivity.launch(it, data)
            }
        }
    }
}
