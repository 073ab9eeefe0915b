/*
 * Loads the user's profile and balance from the server, logs out, and changes the balance locally.
 * It tells registered BalanceListeners after each balance change. loadUserInfo stores the parsed
 * response in userBean, which userInfo and level read from, and copies its balance_money into
 * balance. addBalance changes only the local figure, so the next loadUserInfo replaces it with the
 * server value.
 */
package com.ixvora.core.user

import cm.lib.core.im.BaseManager
import com.ixvora.bean.UserInfoBean
import com.ixvora.core.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper
import com.model.base.utils.RequestUtils

class UserInfoPresenter : BaseManager<BalanceListener>(), UserPresenter {

    /**
     * Replaced on every loadUserInfo response; an empty or unparsable response sets it to null, so
     * userInfo becomes null and level 0.
     */
    var userBean: BaseBean<UserInfoBean>? = null
    override var balance: Float = 0f

    override val userInfo: UserInfoBean?
        get() = userBean?.data

    override val level: Int
        get() = userBean?.data?.level ?: 0

    override fun loadUserInfo() {
        RequestUtils.requestData(ApiConfig.instance.buildUrl("/api/v1/video_brush/user_info"), emptyMap()) {
            userBean = try {
                val json = ApiHelper.responseToString(it)
                if (json.isEmpty()) null
                else Gson().fromJson<BaseBean<UserInfoBean>>(json, UserBeanType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ApiHelper.handleResult(userBean) {
                // A missing data object gives a balance of 0 before listeners are told.
                updateBalance(balance = userBean?.data?.balance_money ?: 0f)
                notifyListeners { listener ->
                    listener.notifyListener()
                }
            }
        }

    }

    override fun logout(result: (Boolean) -> Unit) {
        RequestUtils.requestData(ApiConfig.instance.buildUrl("/api/v1/video_brush/logout"), emptyMap()) {
            val logout= try {
                val json = ApiHelper.responseToString(it)
                if (json.isEmpty()) null
                else Gson().fromJson<BaseBean<UserInfoBean?>>(json, LogoutBeanType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // True only when the response parses and its code is 1; an empty body or a parse error
            // reports false.
            result.invoke(logout?.code==1)
        }
    }

    override fun addBalance(count: Float) {
        // Local change only, with no request: a balance of 2.5 with count 0.5 becomes 3.0.
        balance += count
        notifyListeners { listener ->
            listener.notifyListener()
        }
    }

    /**
     * Sets the balance without notifying listeners; loadUserInfo notifies them itself right after
     * calling this.
     */
    fun updateBalance(balance: Float) {
        this.balance = balance;
    }

    private fun BalanceListener.notifyListener() {
        onBalanceUpdated(true)
    }

    /**
     * These TypeToken subclasses keep the full generic type, so Gson can build the nested bean
     * despite type erasure.
     */
    private class UserBeanType : TypeToken<BaseBean<UserInfoBean>>()
    private class LogoutBeanType : TypeToken<BaseBean<UserInfoBean?>>()
}
