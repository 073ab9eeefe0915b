package com.model.base.base

/** The app's holders and click listener, under the names this package's callers use. */
typealias BaseViewHolder = com.cm.videomoney.base.BaseHolder
typealias VBViewHolder<VB> = com.cm.videomoney.base.VBViewHolder<VB>
typealias ItemListener<T> = com.cm.videomoney.base.ItemClickListener<T>
