/*
 * Callbacks for PoetryPresenter results. Every method has an empty default, so a listener
 * overrides only the ones it needs.
 */
package com.alvaza.poetry.core.poetry

import com.alvaza.poetry.bean.AuthorListBean
import com.alvaza.poetry.bean.PoetryWrapBean
import com.alvaza.poetry.bean.SampleReelsBean

interface PoetryListener {
    fun onPoetryList(isSuccess: Boolean, contentList: List<PoetryWrapBean>?) {}
    fun onAuthorList(success: Boolean, loadMore: Boolean, hasMoreData: Boolean, data: AuthorListBean?) {}
    fun onSampleReels(success: Boolean, loadMore: Boolean, hasMoreData: Boolean, data: SampleReelsBean?) {}
}
