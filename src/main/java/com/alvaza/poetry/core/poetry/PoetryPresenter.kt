/*
 * Sends the poetry HTTP requests and reports the parsed results to all registered PoetryListeners.
 * Each request builds its URL through ApiConfig and sends its parameters through RequestUtils. In
 * the callback it parses the response text with Gson, using a TypeToken subclass so the generic
 * BaseBean type is kept. The author list and the sample list page through results with separate
 * counters. loadDetail turns one detail into a list of typed PoetryWrapBean items.
 */
package com.alvaza.poetry.core.poetry

import cm.lib.core.im.BaseManager
import com.alvaza.poetry.bean.AuthorListBean
import com.alvaza.poetry.bean.PoetryAnnotation
import com.alvaza.poetry.bean.PoetryBean
import com.alvaza.poetry.bean.PoetryDetailsBean
import com.alvaza.poetry.bean.PoetryTranslationBean
import com.alvaza.poetry.bean.PoetryWrapBean
import com.alvaza.poetry.bean.SampleReelsBean
import com.alvaza.poetry.core.ApiConfig
import com.google.gson.Gson
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class PoetryPresenter : BaseManager<PoetryListener>(), PoetryView {
    /**
     * The next page to request for each list. It is reset to 1 on a fresh load and advanced only
     * after a response that is not an error.
     */
    private var authorPage = 1
    private var samplePage = 1

    /**
     * With pageSize 20, the first call sends page 1. If 20 items come back, hasMore is set and
     * authorPage moves to 2. If 7 come back, no more data is reported.
     */
    override fun getAuthorList(loadMore: Boolean, pageSize: Int) {
        if (!loadMore) authorPage = 1

        val params = mutableMapOf<String, Any>().apply {
            put("page", authorPage)
            put("page_size", pageSize)
        }
        RequestUtils.requestData("${ApiConfig.buildUrl("/api/v1/reading_news_elder/poems/author_list")}",
            params) {
            var bean: BaseBean<AuthorListBean>? = null
            var hasError = false
            var hasMore = false
            try {
                val responseToString = ApiHelper.responseToString(it)
                // An empty response or a parse exception leaves bean null. The error check below then
                // decides the outcome.
                if (responseToString.isNotEmpty()) {
                    val type = AuthorListToken().type
                    bean = Gson().fromJson(responseToString, type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // An error reports hasMoreData as true and leaves authorPage unchanged, so a later
            // loadMore requests the same page again.
            if (ApiHelper.isResultError(bean)) {
                hasError = true
                hasMore = true
            } else {
                authorPage++
                val data = bean?.data
                // A missing list counts as zero items, which ends paging.
                val size = data?.list?.size ?: 0
                if (size >= pageSize) {
                    hasMore = true
                }
            }
            notifyListeners { l ->
                l.onAuthorList(
                    success = !hasError,
                    loadMore = loadMore,
                    hasMoreData = hasMore,
                    bean?.data
                )
            }
        }

    }

    /**
     * Follows the same paging and error rules as getAuthorList, with its own samplePage counter
     * and an author_id filter.
     */
    override fun getSampleReels(loadMore: Boolean, authorId: Int, pageSize: Int) {
        if (!loadMore)
            samplePage = 1

        val params = mutableMapOf<String, Any>().apply {
            put("author_id", authorId)
            put("page", samplePage)
            put("page_size", pageSize)
        }
        RequestUtils.requestData(
            "${ApiConfig.buildUrl("/api/v1/reading_news_elder/poems/poems_list")}",
            params
        ) {
            var bean: BaseBean<SampleReelsBean>? = null
            var hasError = false
            var hasMore = false
            try {
                val responseToString = ApiHelper.responseToString(it)
                if (responseToString.isNotEmpty()) {
                    val type = SampleReelsToken().type
                    bean = Gson().fromJson(responseToString, type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (ApiHelper.isResultError(bean)) {
                hasError = true
                hasMore = true
            } else {
                samplePage++
                val data = bean?.data
                val size = data?.list?.size ?: 0
                if (size >= pageSize) {
                    hasMore = true
                }
            }
            notifyListeners { l ->
                l.onSampleReels(
                    success = !hasError,
                    loadMore = loadMore,
                    hasMoreData = hasMore,
                    bean?.data
                )
            }
        }
    }

    /**
     * Builds up to three display items from one detail response, always in the order poem,
     * translation, notes.
     */
    override fun loadDetail(id: Int) {
        val params = mutableMapOf<String, Any>().apply {
            put("id", id)
        }
        RequestUtils.requestData(
            "${
                ApiConfig.buildUrl(
                    "/api/v1/reading_news_elder/poems/poems_detail"
                )
            }", params
        ) {
            var bean: BaseBean<PoetryDetailsBean>? = null
            // Stays null unless the response is not an error and carries data.
            var contentList: MutableList<PoetryWrapBean>? = null
            try {
                val responseToString = ApiHelper.responseToString(it)
                if (responseToString.isNotEmpty()) {
                    val type = PoetryDetailToken().type
                    bean = Gson().fromJson(responseToString, type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (ApiHelper.isResultError(bean).not()) {
                bean?.data?.let { data ->
                    contentList = mutableListOf()
                    contentList?.apply {
                        buildPoetryWrap(data)?.let { add(it) }

                        buildTranslationWrap(data)?.let { add(it) }

                        buildAnnotationWrap(data)?.let { add(it) }
                    }
                }
            }
            // Success means at least one item was built. A parsed response with no usable content
            // is reported as a failure with an empty list, not null.
            notifyListeners { l ->
                l.onPoetryList(isSuccess = contentList?.isNotEmpty() == true, contentList)
            }
        }
    }

    /**
     * Only a null content list drops the poem item; an empty one still gives a type 0 item with no
     * lines. Null lines are removed.
     */
    private fun buildPoetryWrap(data: PoetryDetailsBean): PoetryWrapBean? {
        val nonNullContent = data.content?.filterNotNull()
        if (nonNullContent == null) return null
        val bean = PoetryBean(
            authorName = data.author_name,
            content = nonNullContent,
            id = data.id,
            title = data.title
        )
        val wrap = PoetryWrapBean(bean)
        wrap.setType(0)
        return wrap
    }

    /**
     * Type 1; skipped when the translation is null, empty or made up only of nulls.
     */
    private fun buildTranslationWrap(data: PoetryDetailsBean): PoetryWrapBean? {
        val listNonNull = data.translation?.filterNotNull()
        if (listNonNull.isNullOrEmpty()) return null
        val bean = PoetryTranslationBean(
            translation = listNonNull
        )
        val result = PoetryWrapBean(
            poetryTranslationBean = bean
        )
        result.setType(1)
        return result
    }

    /**
     * Type 2; skipped when the notes are null, empty or made up only of nulls.
     */
    private fun buildAnnotationWrap(data: PoetryDetailsBean): PoetryWrapBean? {
        val notNullList = data.notes?.filterNotNull()
        if (notNullList.isNullOrEmpty()) return null

        val annotation = PoetryAnnotation(notNullList)
        val result = PoetryWrapBean(
            poetryAnnotation = annotation
        )
        result.setType(2)
        return result
    }
}
