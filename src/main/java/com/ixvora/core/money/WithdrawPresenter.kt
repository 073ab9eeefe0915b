/*
 * Talks to the cash-out server for MoneyView listeners: it fetches withdrawal plans and HTML
 * notes, submits a chosen plan, and pages through past withdrawals. Each response body is parsed
 * with Gson into a BaseBean wrapper. An empty body or a parse failure becomes null, and that null
 * still goes to ApiHelper.handleResult, whose success block alone changes state or tells views.
 * loadPlans stores the plans and notes that getPlans and getTipText read later, so those two
 * return empty until a load succeeds.
 */
package com.ixvora.core.money

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log

import cm.lib.AppHolder
import cm.lib.core.api.HttpClient
import cm.lib.core.api.HttpResult
import cm.lib.core.im.BaseManager
import cm.lib.utils.ToastUtils
import cm.lib.utils.LogUtils

import com.ixvora.report.ErrorReporter
import com.ixvora.bean.WithdrawPlan
import com.ixvora.bean.WithdrawPlanData
import com.ixvora.bean.WithdrawRecord
import com.ixvora.bean.WithdrawRecordBean
import com.ixvora.bean.WithdrawResult
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.RequestUtils
import com.model.base.utils.ApiHelper
import com.model.base.utils.DeviceInfoFetcher

class WithdrawPresenter : BaseManager<MoneyView>(), WithdrawView {

    /**
     * Calls the listeners on whichever thread the caller is on, unlike runOnView below.
     */
    private fun notifyView(block: (MoneyView) -> Unit) = notifyListeners { block(it) }
    /** Views are told on the main thread: submitWithdraw answers on a background one. */
    private fun runOnView(block: (MoneyView) -> Unit) = Handler(Looper.getMainLooper()).post { notifyListeners { block(it) } }

    /**
     * Null until a successful loadPlans, or when the server sends no lists; getPlans turns that
     * null into an empty list.
     */
    private var plans: List<WithdrawPlan>? = null
    private var notes: String? = ""
    override fun loadPlans() {
        val appConfig = FactoryRegistry.getInstance().createInstance(AppConfig::class.java)
        // The configured cash_out value is the only parameter of the plan request.
        val cashOut= appConfig.cashOut
        Log.i("ccc","=="+cashOut)
        RequestUtils.requestData(ApiConfig.buildUrl("/api/v1/video_brush/cashout/config"),  mapOf("cash_out" to cashOut)) { httpResponse: HttpResult ->
            val baseBean = try {
                val jsonStr = ApiHelper.responseToString(httpResponse)
                // An empty body gives null without calling Gson; malformed JSON is caught below
                // and also gives null.
                if (jsonStr.isEmpty()) null else Gson().fromJson<BaseBean<WithdrawPlanData>?>(
                    jsonStr,
                    object : TypeToken<BaseBean<WithdrawPlanData>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()

                null
            }
            ApiHelper.handleResult(
                baseBean
            ) {
                // Both fields are overwritten, so a response without data resets earlier plans and
                // notes to null.
                setPlans(baseBean?.data?.lists)
                setNotes(baseBean?.data?.notes)
                notifyView { view -> view.refresh() }
            }
        }

    }

    fun setPlans(plans: List<WithdrawPlan>?) {
        this.plans = plans
    }

    fun setNotes(notes: String?) {
        this.notes = notes
    }

    override fun getPlans(): List<WithdrawPlan> = plans ?: emptyList()

    /**
     * Notes are rendered as HTML; null notes give an empty string.
     */
    override fun getTipText(): CharSequence = this.notes?.let { Html.fromHtml(it) } ?: ""

    override fun submitWithdraw(info: WithdrawPlan) {
        // The request is made by calling HttpClient.request directly and using the returned
        // response, inside the block given to ApiHelper.runInBackground, so views are reached
        // through runOnView.
        ApiHelper.runInBackground({
            val paras = mutableMapOf(
                "cash_out" to (FactoryRegistry.getInstance().createInstance(AppConfig::class.java)).cashOut,
                "shumeng_data"  to DeviceInfoFetcher.fetchDeviceInfo(AppHolder.getApplication()),
                "type"  to  info.type,
                "money" to info.money,
                "cashout_config_id" to info.cashout_config_id
            )
            val url = ApiConfig.buildUrl("/api/v1/video_brush/cashout/submit")
            val params = RequestUtils.buildParams(paras)
            LogUtils.d("requestData", "request:$url\n para:$params")
            val response = AppHolder.getLibMgr().createInstance(HttpClient::class.java).request(url, params, null)
            // respStr is only logged: when the body string is empty, the HTTP message is logged in
            // its place.
            val respStr = if (!ToastUtils.isNotEmpty(ApiHelper.responseToString(response)))
                response.message()
             else ApiHelper.responseToString(response)
            LogUtils.d("requestData", "response:$url \n $respStr ")
            val baseBean: BaseBean<WithdrawResult?>?= try {
                val jsonStr =  ApiHelper.responseToString(response)
                if(jsonStr.isEmpty()) null else Gson().fromJson<BaseBean<WithdrawResult?>>(jsonStr,object: TypeToken< BaseBean<WithdrawResult?>>(){}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // When nothing was parsed, the report uses code -1 and an empty message.
            if(ApiHelper.isResultError(baseBean))
                ErrorReporter.report(baseBean?.code?: -1,baseBean?.msg?:"")
            // A refusal shows the server's own reason.
            ApiHelper.handleResult(baseBean, baseBean?.msg ?: ""){
                ErrorReporter.recordMoney(info.money)
                runOnView {
                    // The view gets the submitted amount as text and a flag that is true only when
                    // the returned status equals 1.
                    it.showMoney((info.money).toString(),(baseBean!!.data!!.status ==1))
                }

            }
        })
    }

    override fun loadRecords(page: Int, isRefresh: Boolean) {
        // Pages hold 20 records, and the page number is sent as given.
        RequestUtils.requestData(ApiConfig.buildUrl("/api/v1/video_brush/cashout/list"),  mapOf("page" to page, "page_size" to 20)) { response: HttpResult ->
            val baseBean =try {
                val jsonStr = ApiHelper.responseToString(response)
                if(jsonStr.isEmpty()) null else  Gson().fromJson<BaseBean<WithdrawRecord?>?>(jsonStr,object : TypeToken<BaseBean<WithdrawRecord?>>(){}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ApiHelper.handleResult(baseBean){
                // A missing list becomes an empty one, so the view is still told, and isRefresh is
                // passed through unchanged.
                val data = baseBean?.data?.lists ?: mutableListOf()
                runOnView { view ->view.showRecords(data,isRefresh)}
            }
        }
    }

}
