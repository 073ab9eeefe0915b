/*
 * Shows one author's name in a list row, with its text size set from a dimension resource, and
 * opens that author's sample reels screen when the row is tapped.
 */
package com.alvaza.poetry.ui.home

import com.alvaza.poetry.R
import com.alvaza.poetry.bean.AuthorBean
import com.alvaza.poetry.databinding.ItemPoetryAuthorBinding
import com.alvaza.poetry.ui.reels.SampleReelsActivity
import com.model.base.utils.setTextSizeRes
import androidx.recyclerview.widget.RecyclerView

class AuthorViewHolder(val viewBinding: ItemPoetryAuthorBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: AuthorBean) {
        viewBinding.author.setTextSizeRes(R.dimen.poetry_home_font_size_25)
        viewBinding.author.text = data.author_name
        viewBinding.root.setOnClickListener {
            // The context need not be an Activity, because start() adds a new-task flag in that
            // case.
            viewBinding.root.context?.let {
                SampleReelsActivity.start(it, data)
            }
        }
    }
}
