/*
 * Supplies poem rows for the sample reels list, inflating one item layout per holder and binding
 * the entry at each position from the base adapter's datas.
 */
package com.alvaza.poetry.ui.reels

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.poetry.bean.PoetryBean
import com.alvaza.poetry.databinding.ItemPoetryAuthorWorkBinding
import com.model.base.base.BaseRVAdapter

class SampleReelsAdapter : BaseRVAdapter<SampleReelViewHolder, PoetryBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleReelViewHolder {
        return SampleReelViewHolder(ItemPoetryAuthorWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SampleReelViewHolder, position: Int) {
        // Positions at or past itemCount are left unbound, so datas is not indexed there.
        if (position < itemCount) {
            holder.bind(datas[position])
        }
    }
}
