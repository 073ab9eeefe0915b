/*
 * Turns a PoetryWrapBean list into rows whose layout follows each item's type field.
 * getItemViewType passes that type through, onCreateViewHolder builds the holder for it, and
 * onBindViewHolder gives that holder the payload field that matches the same type. Any other type
 * throws when a holder is created or when a row is bound.
 */
package com.alvaza.poetry.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.poetry.bean.PoetryWrapBean
import com.alvaza.poetry.databinding.ItemPoetryAnnotationBinding
import com.alvaza.poetry.databinding.ItemPoetryBinding
import com.alvaza.poetry.databinding.ItemPoetryTranslationBinding
import com.model.base.base.BaseRVAdapter

class PoetryDetailsAdapter : BaseRVAdapter<RecyclerView.ViewHolder, PoetryWrapBean>() {

    // Item types: 0 = poetry, 1 = translation, 2 = annotation
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Example: an item with type 1 gets a PoetryTranslationViewHolder here, and that
            // holder is bound with the item's translation below.
            0 -> {
                val binding = ItemPoetryBinding.inflate(inflater, parent, false)
                PoetryViewHolder(binding)
            }
            1 -> {
                val binding = ItemPoetryTranslationBinding.inflate(inflater, parent, false)
                PoetryTranslationViewHolder(binding)
            }
            2 -> {
                val binding = ItemPoetryAnnotationBinding.inflate(inflater, parent, false)
                PoetryAnnotationViewHolder(binding)
            }
            else -> throw Exception("未知类型，需适配")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The bound check guards datas access. Positions past itemCount fall back to the base
        // class's type.
        return if (position < itemCount) {
            datas[position].type
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < itemCount) {
            val data = datas[position]
            // A row is bound only when both the holder class and a non-null payload match its
            // type. If either check fails, the holder keeps the content it had before.
            when (data.type) {
                0 -> {
                    if (holder is PoetryViewHolder && data.poetry != null) {
                        holder.bind(data.poetry)
                    }
                }
                1 -> {
                    if (holder is PoetryTranslationViewHolder && data.translation != null) {
                        holder.bind(data.translation)
                    }
                }
                2 -> {
                    if (holder is PoetryAnnotationViewHolder && data.annotation != null) {
                        holder.bind(data.annotation)
                    }
                }
                else -> throw Exception("数据类型错误，需适配")
            }
        }
    }
}
