/*
 * Fetches the input-word questions with an empty parameter map and parses the response with Gson
 * into a BaseBean. It then tells every listener either showEmpty or showQuestions, so each request
 * produces exactly one of the two outcomes.
 */
package com.alvaza.couplet.core.couplet.inputword

import cm.lib.core.im.BaseManager
import com.alvaza.couplet.bean.CoupletInputWordQuestionList
import com.alvaza.couplet.core.config.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class InputWordPresenterImpl : BaseManager<InputWordView>(), InputWordPresenter {
    override fun loadQuestions() {

        RequestUtils.requestData(
            ApiConfig.buildUrl("/api/v1/reading_news_elder/couplet/question"),
            emptyMap()
        ) { result ->

            val bean: BaseBean<CoupletInputWordQuestionList>? = try {
                val responseData = ApiHelper.responseToString(result)
                if (responseData.isEmpty()) {
                    null
                } else {
                    val responseBodyBeanType =
                        object : TypeToken<BaseBean<CoupletInputWordQuestionList>>() {}.type
                    Gson().fromJson<BaseBean<CoupletInputWordQuestionList>>(
                        responseData,
                        responseBodyBeanType
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }


            // The else branch relies on isResultError returning true whenever the bean or its data
            // is null. If it did not, the !! operators below would throw.
            if (ApiHelper.isResultError(bean)) {
                notifyListeners {
                    it.showEmpty()
                }
            } else {
                notifyListeners {
                    it.showQuestions(bean!!.data!!)
                }
            }
        }
    }
}
