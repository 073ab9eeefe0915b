/*
 * Lists poets, inflating one item binding per holder and handing each position's AuthorBean to the
 * holder's bind.
 */
package com.alvaza.poetry.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvaza.poetry.bean.AuthorBean
import com.alvaza.poetry.databinding.ItemPoetryAuthorBinding
import com.model.base.base.BaseRVAdapter

class AuthorAdapter : BaseRVAdapter<AuthorViewHolder, AuthorBean>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        return AuthorViewHolder(ItemPoetryAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        // Positions at or past the current item count are left unbound.
        if (position < itemCount) {
            holder.bind(datas[position])
        }
    }
}
