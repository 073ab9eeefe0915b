/*
 * The request contract that PoetryPresenter implements and PoetryFactories registers. The list
 * calls default to 20 items per page.
 */
package com.alvaza.poetry.core.poetry

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

interface PoetryView : Disposable, ListenerRegistry<PoetryListener> {
    fun getAuthorList(loadMore: Boolean, pageSize: Int = 20)
    fun getSampleReels(loadMore: Boolean, authorId: Int, pageSize: Int = 20)
    fun loadDetail(id: Int)

    companion object
}
