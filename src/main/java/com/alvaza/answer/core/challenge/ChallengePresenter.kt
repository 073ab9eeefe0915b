/*
 * Talks to the proverb and choice-question endpoints for a challenge screen and passes the results
 * to registered ChallengeView listeners. Each method builds a URL with ServerUrl.buildUrl and
 * sends it through RequestUtils.requestData. Its callback turns the body into a typed BaseBean
 * with Gson, and ApiHelper.isResultError then picks either a failure callback or a success
 * callback. Loading daily questions also adds 5 to a per-day MMKV counter that
 * PhysicalPowerPresenter reads as its power value.
 */
package com.alvaza.answer.core.challenge

import cm.lib.core.im.BaseManager
import cm.lib.utils.MmkvUtils
import com.alvaza.answer.bean.DayAnswerListBean
import com.alvaza.answer.bean.TotalGameInfoBean
import com.alvaza.answer.core.ServerUrl
import com.alvaza.answer.utils.TimeFormatUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvaza.answer.bean.AnswerBean
import com.alvaza.answer.bean.AnswerResultBean
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

/**
 * 挑战页面获取数据、提交成绩、加载数据
 *
 */
class ChallengePresenter : BaseManager<ChallengeView>(), ChallengePresenterContract {
    /**
     * 获取挑战数据
     *
     *
     */
    override fun loadProverbData() {
        // A parse exception is only printed and leaves bean null; the isResultError(bean) check then decides
        // between error and data.
        RequestUtils.requestData(ServerUrl.buildUrl("/api/v1/reading_news_elder/proverb/data"), emptyMap(),
            requestCallBack@{
                var bean: BaseBean<TotalGameInfoBean>? = null
                try {
                    // An empty body skips parsing, so bean stays null and is handled the same way
                    // as a failed parse.
                    val response = ApiHelper.responseToString(it)
                    if (response.isNotEmpty()) {
                        bean = Gson().fromJson(response, object : TypeToken<BaseBean<TotalGameInfoBean>>() {}.type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ApiHelper.isResultError(bean)) {
                    // The message is null whenever nothing could be parsed, so the view must
                    // accept a null message.
                    notifyListeners { view: ChallengeView -> view.showError(bean?.msg) }
                    return@requestCallBack
                }
                val result = bean?.data
                if (result != null) {
                    // Total progress is the number of entries in the nested data list, so 12
                    // proverbs give 12. It becomes null if that list is null.
                    result.totalProgress = bean?.data?.data?.size
                }
                // Relies on data being non-null whenever isResultError(bean) is false.
                notifyListeners { view: ChallengeView -> view.showGameInfo(bean?.data!!) }
            })
    }

    /**
     * 提交成绩
     *
     *
     */
    override fun submitAnswers(answers: List<AnswerBean>, isTask: Int) {
        // LinkedHashMap keeps the request parameters in insertion order: answers first, then
        // is_task.
        val param = LinkedHashMap<String, Any>()
        // The answer list is sent as a single JSON string value rather than as separate fields.
        param["answers"] = Gson().toJson(answers)
        param["is_task"] = isTask
        RequestUtils.requestData(
            ServerUrl.buildUrl("/api/v1/reading_news_elder/proverb/answer"),
            param,
            requestCallBack@{
                var bean: BaseBean<AnswerResultBean>? = null
                try {
                    val response = ApiHelper.responseToString(it)
                    if (response.isNotEmpty()) {
                        bean = Gson().fromJson(response, object : TypeToken<BaseBean<AnswerResultBean>>() {}.type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ApiHelper.isResultError(bean)) {
                    // Only this failure passes a code. When no bean was parsed, the code comes
                    // from the raw result handed to the callback, so the view still gets a number
                    // for an empty or broken body.
                    notifyListeners { view: ChallengeView ->
                        view.showErrorCode(
                            bean?.msg,
                            bean?.code ?: it.code
                        )
                    }
                    return@requestCallBack
                }
                // The !! throws if the server reports success but sends no data.
                notifyListeners { view: ChallengeView -> view.showAnswerResult(bean?.data!!) }
            })
    }

    /**
     * 放弃挑战
     *
     *
     */
    override fun giveUp(isTask: Int) {
        val param = LinkedHashMap<String, Any>()
        param["is_task"] = isTask
        RequestUtils.requestData(
            ServerUrl.buildUrl("/api/v1/reading_news_elder/proverb/give_up"),
            param,
            requestCallBack@{
                // The payload type is Any because only success or failure matters here; the body's
                // data is never read.
                var bean: BaseBean<Any>? = null
                try {
                    val response = ApiHelper.responseToString(it)
                    if (response.isNotEmpty()) {
                        bean = Gson().fromJson(response, object : TypeToken<BaseBean<Any>>() {}.type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ApiHelper.isResultError(bean)) {
                    // A failed give-up only shows a toast; onGiveUp fires only on success.
                    notifyListeners { view: ChallengeView -> view.showToast(bean?.msg) }
                    return@requestCallBack
                }
                notifyListeners { obj: ChallengeView -> obj.onGiveUp() }
            })
    }

    /**
     * 每日题目
     *
     *
     */
    override fun loadDailyQuestions() {
        RequestUtils.requestData(
            ServerUrl.buildUrl("/api/v1/reading_news_elder/choice_question/data"),
            emptyMap(),
            requestCallBack@{
                var bean: BaseBean<DayAnswerListBean>? = null
                try {
                    val response = ApiHelper.responseToString(it)
                    if (response.isNotEmpty()) {
                        bean = Gson().fromJson(response, object : TypeToken<BaseBean<DayAnswerListBean>>() {}.type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (ApiHelper.isResultError(bean)) {
                    // This failure passes no message to the view.
                    notifyListeners { view: ChallengeView -> view.showLoadFailure() }
                    return@requestCallBack
                }
                notifyListeners { manager: ChallengeView ->
                    val time = MmkvUtils.getInt(TimeFormatUtils.getDayAnswerTime(System.currentTimeMillis()))
                    MmkvUtils.put(
                        TimeFormatUtils.getDayAnswerTime(System.currentTimeMillis()),
                        time + 5
                    )
                    manager.showDailyAnswers(bean?.data!!)
                }
            })
    }
}
