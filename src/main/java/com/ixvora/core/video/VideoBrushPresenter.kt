/*
 * Fetches video-question and reward data from the backend and pushes the results to every attached
 * VideoView2. loadData pulls the main config into the counter fields and then asks UserPresenter
 * to load user info. Each network method follows the same path: build the URL, send the request,
 * parse the body with Gson into a BaseBean of a TypeToken type, and pass it to
 * ApiHelper.handleResult, whose block notifies the views. The counters are shared between the
 * named setters and the interface members, which map across fields: coinCount reads
 * correctAnswerNum, answerCount reads cashoutGoalNum, round reads continuityAnswerNum but writes
 * dailyCorrectNum, score reads dailyCashoutGoalNum, and timeLeft reads dailyCorrectNum.
 */
package com.ixvora.core.video

import android.util.Log
import cm.lib.core.im.BaseManager
import com.ixvora.bean.AnswerCashoutAward
import com.ixvora.bean.AnswerRedPackInfo
import com.ixvora.bean.AnswerResultBean
import com.ixvora.bean.AwardDrawResultBean
import com.ixvora.bean.DailyCashoutAward
import com.ixvora.bean.QuestionBean
import com.ixvora.bean.TaskRewardBean
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig
import com.ixvora.core.config.ConfigContract
import com.ixvora.core.user.BalanceListener
import com.ixvora.core.user.UserPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class VideoBrushPresenter : BaseManager<VideoView2>(), VideoPresenter {

    /**
     * Adapts a view-typed block to BaseManager.notifyListeners; every view call in this class goes
     * through this helper.
     */
    private fun withView(block: (VideoView2) -> Unit) = notifyListeners { block(it) }

    /**
     * Filled from answer_progress.correct_answer_num in loadData, overwritten by setProgress and
     * exposed as coinCount.
     */
    private var correctAnswerNum = 0
    /**
     * Written by loadData, setAnswerCount and setContinuityAnswerNum, and read back only through
     * the round getter.
     */
    private var continuityAnswerNum = 0
    private var cashoutGoalNum = 0  //答题提现所需个数
    private var dailyCashoutGoalNum = 0  //每日提现所需个数
    /**
     * Written only through the round setter and read only through timeLeft.
     */
    private var dailyCorrectNum = 0
    /**
     * Stays null until a daily cashout request succeeds with data, and is exposed as dailyAward.
     */
    private var dailyCashoutAward: DailyCashoutAward? = null
    private var answerCashoutAward: AnswerCashoutAward? = null
    fun setCorrectAnswerNum(it: Int) {
        correctAnswerNum = it
    }

    fun getCorrectAnswerNum() = correctAnswerNum

    fun getCashoutGoalNum() = cashoutGoalNum

    fun setCashoutGoalNum(it: Int) {
        cashoutGoalNum = it
    }

    fun setDailyCashoutAward(data: DailyCashoutAward?) {
        this.dailyCashoutAward = data
    }

    fun getDailyCashoutAward() = dailyCashoutAward

    fun setAnswerCashoutAward(data: AnswerCashoutAward?) {
        this.answerCashoutAward = data
    }

    /**
     * If the config callback delivers null, the counters keep their old values and no view is
     * told; missing nested fields fall back to 0.
     */
    override fun loadData() {
        FactoryRegistry.getInstance().createInstance(ConfigContract::class.java).requestConfig { mainConfig ->
            mainConfig?.let {
                setCorrectAnswerNum(it.answer_progress?.correct_answer_num ?: 0)
                setContinuityAnswerNum(it.answer_progress?.continuity_answer_num ?: 0)
                setCashoutGoalNum(it.answer_cashout_award?.goal_num ?: 0)
                Log.i(
                    "",
                    "${getCorrectAnswerNum()}===${getCashoutGoalNum()}"
                )
                // Assigning round stores into dailyCorrectNum, not continuityAnswerNum; with
                // daily_correct_answer_num 3, timeLeft becomes 3 while round still returns the
                // continuity value set two lines above.
                round = it.answer_progress?.daily_correct_answer_num ?: 0
                setAnswerCashoutAward(it.answer_cashout_award)
                withView { view ->
                    view.showMainConfig(it)
                }
            }
        }
        val userPresenter = FactoryRegistry.getInstance().createInstance(UserPresenter::class.java).apply {
            addListener(object : BalanceListener {
                override fun onBalanceUpdated(showToast: Boolean) {

                }
            })
        }
        // The user info load is started in loadData itself, outside the config callback, so it
        // does not wait on the config result.
        userPresenter.loadUserInfo()
    }

    override val cashoutAward: AnswerCashoutAward?
        get() = answerCashoutAward

    override fun loadQuestions(page: Int) {
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/video_question/list")
        // The page size is fixed at 20 and only the page number varies per call.
        RequestUtils.requestData(api, mapOf("page" to page, "page_size" to 20)) { result ->
            var bean: BaseBean<List<QuestionBean>>? = null
            // An empty body or a parse exception leaves bean null, and handleResult is still
            // called with that null.
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<List<QuestionBean>>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ApiHelper.handleResult(bean) {
                if (bean?.code == 1) {
                    withView {
                        // Views are reached only when code is 1, and the non-null assertion throws
                        // if such a response carries no data.
                        it.showQuestions(bean?.data!!)
                    }
                }
            }
        }
    }

    override fun submitAnswer(type: String, videoId: String, answerId: String, auto_receive: Int) {
        val params = mutableMapOf<String, String>()
        // plan_id and cash_out come from the AppConfig instance's cash and cashOut values,
        // converted to strings.
        params["plan_id"] = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).cash.toString()
        params["cash_out"] = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).cashOut.toString()
        params["type"] = type
        params["video_id"] = videoId
        params["answer_id"] = answerId
        params["auto_receive"] = auto_receive.toString()
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/video_question/answer")
        RequestUtils.requestData(api, params) { result ->
            var bean: BaseBean<AnswerResultBean>? = null
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<AnswerResultBean>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ApiHelper.handleResult(bean) {
                if (bean?.code == 1) {
                    withView {
                        // A response with code 1 but no data reaches no view; type and
                        // auto_receive are passed back unchanged with the result.
                        bean?.data?.let { it1 ->
                            it.showAnswerResult(
                                type,
                                auto_receive,
                                it1
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the same field as setCorrectAnswerNum, so the two setters are interchangeable.
     */
    override fun setProgress(progress: Int) {
        correctAnswerNum = progress
    }

    override val coinCount: Int
        get() = correctAnswerNum

    override val answerCount: Int
        get() = cashoutGoalNum

    /**
     * Writes the field that answerCount reads; setCoinCount(30) makes answerCount 30 and leaves
     * coinCount unchanged.
     */
    override fun setCoinCount(coins: Int) {
        cashoutGoalNum = coins
    }

    /**
     * When AppConfig.isRepeatCashOut is false, no request is sent and any previously stored daily
     * award is kept.
     */
    override fun loadDailyCashoutAward() {
        val repeatCashOut = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).isRepeatCashOut
        Log.i("repeatCashOut", "===$repeatCashOut")
        if (repeatCashOut) {
            val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/daily_cashout_award")
            val map = mutableMapOf<String, String>()
            // The request goes out with an empty parameter map.
            RequestUtils.requestData(api, map) { result ->
                var bean: BaseBean<DailyCashoutAward>? = null
                try {
                    val body = ApiHelper.responseToString(result)
                    if (body.isNotEmpty()) {
                        val gson = Gson()
                        val typeToken = object : TypeToken<BaseBean<DailyCashoutAward>>() {}
                        bean = gson.fromJson(body, typeToken.type)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                ApiHelper.handleResult(bean) {
                    if (bean?.code == 1) {
                        withView {
                            // Storing the award and its goal happens inside the view block, so it
                            // depends on notifyListeners actually running that block.
                            bean!!.data?.let { it1 ->
                                setDailyCashoutAward(
                                    it1
                                )
                                // A missing goal_num falls back to 100, so score then returns 100.
                                this.setDailyCashoutGoalNum(getDailyCashoutAward()?.goal_num ?: 100)
                                it.showDailyCashout(it1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The getter and setter use different fields, so reading round right after setting it does not
     * return the value just set.
     */
    override var round: Int
        get() = continuityAnswerNum
        set(time) {
            dailyCorrectNum = time
        }

    /**
     * Writes the field the round getter reads, the same one setContinuityAnswerNum writes.
     */
    override fun setAnswerCount(count: Int) {
        continuityAnswerNum = count
    }

    fun setContinuityAnswerNum(it: Int) {
        continuityAnswerNum = it
    }

    fun setDailyCashoutGoalNum(num: Int) {
        this.dailyCashoutGoalNum = num
    }

    override val score: Int
        get() = dailyCashoutGoalNum

    override val timeLeft: Int
        get() = dailyCorrectNum

    /**
     * The response data is parsed as Any and ignored; only code 1 matters, and it triggers onReset
     * on the views.
     */
    override fun reviveAnswer(video_id: String) {
        val params = mapOf("video_id" to video_id)
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/video_question/answer_revive")
        RequestUtils.requestData(api, params) { result ->
            var bean: BaseBean<Any>? = null
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<Any>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ApiHelper.handleResult(bean) {
                if (bean?.code == 1) {
                    withView {
                        it.onReset()
                    }
                }
            }
        }
    }

    override val dailyAward: DailyCashoutAward?
        get() = dailyCashoutAward

    override fun drawAward(type: String) {
        val map = mapOf("type" to type.toString())
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/award_draw")
        RequestUtils.requestData(api, map) { result ->
            var bean: BaseBean<AwardDrawResultBean>? = null
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<AwardDrawResultBean>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The server message, or an empty string when it is missing, goes to handleResult
            // along with the bean.
            ApiHelper.handleResult(bean, bean?.msg ?: "") {
                if (bean?.code == 1) {
                    withView {
                        bean?.data?.let { it1 ->
                            it.showAwardDraw(it1)
                        }
                    }
                }
            }
        }
    }

    /**
     * subtype is always "1", and plan_id is taken from AppConfig the same way as in submitAnswer.
     */
    override fun receiveAward(type: String, sourceId: String) {
        val params = mutableMapOf<String, String>()
        params["plan_id"] = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).cash.toString()
        params["type"] = type
        params["subtype"] = "1"
        params["source_id"] = sourceId.toString()
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/receive_award")
        RequestUtils.requestData(api, params) { result ->
            var bean: BaseBean<TaskRewardBean>? = null
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<TaskRewardBean>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ApiHelper.handleResult(bean, bean?.msg ?: "") {
                // Unlike the answer and draw calls, this block does not check code, and a missing
                // money or balance_money is shown as 0f.
                withView {
                    it.showReward(
                        type,
                        bean?.data?.money ?: 0f,
                        bean?.data?.balance_money ?: 0f
                    )
                }
            }
        }
    }

    /**
     * source_id carries the given id, and plan_id and cash_out come from AppConfig as in
     * submitAnswer.
     */
    override fun loadAnswerRedPack(id: String) {
        val params = mutableMapOf<String, String>()
        params["plan_id"] = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).cash.toString()
        params["cash_out"] = FactoryRegistry.getInstance().createInstance(AppConfig::class.java).cashOut.toString()
        params["source_id"] = id.toString()
        val api = ApiConfig.instance.buildUrl("/api/v1/video_brush/video_question/answer_redpackage")
        RequestUtils.requestData(api, params) { result ->
            var bean: BaseBean<AnswerRedPackInfo>? = null
            try {
                val body = ApiHelper.responseToString(result)
                if (body.isNotEmpty()) {
                    val gson = Gson()
                    val typeToken = object : TypeToken<BaseBean<AnswerRedPackInfo>>() {}
                    bean = gson.fromJson(body, typeToken.type)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ApiHelper.handleResult(bean, bean?.msg ?: "") {
                withView {
                    // The view receives data without a code check and may get null when the
                    // response had no data or failed to parse.
                    it.showRedPack(bean?.data)
                }
            }
        }
    }
}
