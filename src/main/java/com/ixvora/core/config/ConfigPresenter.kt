/*
 * Fetches the main config from the server and passes it to registered listeners. loadConfig wraps
 * requestConfig and notifies each listener with the result once the request completes. The result
 * may be null. requestConfig posts the AppConfig cashOut value and parses the response into a
 * BaseBean. It then caches three progress fields from the data.
 */
package com.ixvora.core.config

import cm.lib.core.im.BaseManager
import com.ixvora.bean.AnswerCashoutAward
import com.ixvora.bean.AnswerProgress
import com.ixvora.bean.CashoutProgress
import com.ixvora.bean.MainConfigBean
import com.ixvora.core.ApiConfig
import com.ixvora.core.FactoryRegistry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class ConfigPresenter : BaseManager<ConfigListener>(), ConfigContract {

    private var cashoutProgress: CashoutProgress?=null
    private var answerProgress:AnswerProgress?=null
    private var answerCashoutAward: AnswerCashoutAward?=null

    override fun loadConfig() {
        requestConfig {
            notifyListeners { l->l.onConfigLoaded(it)}
        }
    }

    override fun requestConfig(callback: (MainConfigBean?) -> Unit) {
        val cashOut=FactoryRegistry.instance.createInstance(AppConfig::class.java).cashOut
        val data= mapOf("cash_out" to cashOut)
         RequestUtils.requestData(ApiConfig.instance.buildUrl("/api/v1/video_brush/config_data"),data){
             // Stays null when the response body is empty or parsing throws, so the callback below
             // then receives null.
             var bean: BaseBean<MainConfigBean>?=null
             try {
                 val data=ApiHelper.responseToString(it)
                 if (data.isEmpty())
                     bean=null
                 else
                     bean=Gson().fromJson<BaseBean<MainConfigBean>>(data,object : TypeToken<BaseBean<MainConfigBean>>(){}.type)
             }catch (e:Exception)
             {
                e.printStackTrace()
             }
             // handleResult decides whether the caching block runs, but the callback below is
             // invoked either way.
             ApiHelper.handleResult(bean){
                 bean?.data?.let {
                     cashoutProgress=it.cashout_progress
                     answerProgress=it.answer_progress
                     answerCashoutAward=it.answer_cashout_award
                 }
             }
             callback(bean?.data)
         }
    }


}
