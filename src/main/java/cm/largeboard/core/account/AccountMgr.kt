/*
 * Keeps the user's account state in key-value storage through UtilsMMkv and serves it through
 * getters that read storage directly, so they show the last successful sync.
 * asyncGetAccountAddBalance requests the balance endpoint and parses the reply into
 * BaseBean<AccountInfoBean>. It then stores coins, Alipay and WeChat binding, the WeChat name, the
 * exchange rate and the newer-red flag, and recomputes the smallest withdrawable coin amount.
 * Last, it notifies registered IAccountListener observers and passes the withdraw list to
 * MineWithdrawUpdater. The minimum withdraw amount lives only in memory, so it reads -1 until a
 * sync has run in this instance.
 */
package cm.largeboard.core.account

import cm.largeboard.bean.AccountInfoBean
import cm.largeboard.bean.MineWithdrawBean
import cm.largeboard.core.Api
import cm.largeboard.core.factory.ServiceFactory
import cm.largeboard.core.withdraw.MineWithdrawUpdater
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.http.HttpClient
import com.model.base.http.HttpResultUtils

class AccountMgr : CMObserver<IAccountListener>(), IAccountMgr {

    //默认兑换比例
    private val mDefaultExchangeRate = 10000L

    //保存最小可领金额
    private var mMinWithdrawCoin: Long = -1L

    /**
     * Judged only by a non-empty stored token; nothing here checks that the token is still
     * accepted.
     */
    override fun isLogin(): Boolean = getToken().isNotEmpty()

    override fun getToken(): String =
        UtilsMMkv.getString("access_token_key", "")

    /**
     * Reads true when the key was never written; after a sync it is true only if newer_red was 1.
     */
    override fun isTakeNewerRed(): Boolean =
        UtilsMMkv.getBoolean("newer_red", true)

    override fun isBindAliPay(): Boolean =
        UtilsMMkv.getBoolean("bind_ali_pay_key", false)

    override fun updateBind(
        bind: Boolean,
        bindType: Int
    ) {
        // 1 是支付宝，其余按微信处理
        if (bindType == 1) {
            updateBindAliPay(bind)
        } else {
            updateBindWeChat(bind)
        }
    }

    override fun getTotalMoney(): String =
        UtilsMMkv.getString("total_money_key")

    override fun getTotalCoin(): Long =
        UtilsMMkv.getLong("total_coin_key")

    override fun setBindWechatName(wechatName: String) {
        UtilsMMkv.putString("wechat_name", wechatName)
    }

    override fun getBindWechatName(): String =
        UtilsMMkv.getString("wechat_name")

    override fun getUserId(): String =
        UtilsMMkv.getString("user_id_key", "")

    /**
     * Returns 10000 until a sync has stored a rate.
     */
    override fun getExchangeRate(): Long =
        UtilsMMkv.getLong("exchange_rate_key", mDefaultExchangeRate)

    override fun getMinWithdrawCoin(): Long = mMinWithdrawCoin

    override fun asyncGetAccountAddBalance() {
        HttpClient.request(
            Api.getUrl(
                Api.getAccountBalancePath()
            ),
            emptyMap()
        ) { result ->
            var baseBean: BaseBean<AccountInfoBean>? = null
            // Parse errors are swallowed and leave baseBean null, which is still handed to
            // handleResult.
            try {
                val dataStr = HttpResultUtils.getResponseString(result)
                if (dataStr.isNotEmpty()) {
                    baseBean = Gson().fromJson(dataStr, object : TypeToken<BaseBean<AccountInfoBean>>() {}.type)
                }
            } catch (e: Exception) {
            }
            HttpResultUtils.handleResult<BaseBean<AccountInfoBean>>(baseBean) {
                val accountInfoBean = baseBean?.data
                //同步保存用户金币
                val coin = accountInfoBean?.balance_coin ?: 0L
                updateTotalCoin(coin)
                // Type 1 goes to the Alipay flag; the type 2 call below falls into the WeChat
                // branch of updateBind.
                updateBind(accountInfoBean?.alipay_bind == 1, 1)
                val weChatBind = accountInfoBean?.wechat_bind == 1
                // The name is stored only when bound, so an unbound account keeps any name stored
                // earlier.
                if (weChatBind) {
                    setBindWechatName(accountInfoBean?.wechat_nickname ?: "")
                }
                updateBind(weChatBind, 2)
                //更新兑换比例和新注量奖励红包
                updateExchangeRate(
                    accountInfoBean?.exchange_rate ?: mDefaultExchangeRate
                )
                updateNewerRed(accountInfoBean?.newer_red)
                countMinWithdrawCoin(accountInfoBean?.cashout_money_list)
                notifyListener { listener ->
                    var balanceMoney = accountInfoBean?.balance_money
                    // A null balance becomes an empty string, so listeners always get a non-null
                    // value.
                    if (balanceMoney == null) balanceMoney = ""
                    listener.onBalanceChanged(coin, balanceMoney)
                    // WeChat info is sent whenever the nickname is non-empty, whatever the bind
                    // flag says.
                    if (!accountInfoBean?.wechat_nickname.isNullOrEmpty()) {
                        listener.onWechatInfoChanged(accountInfoBean?.wechat_nickname, accountInfoBean?.wechat_avatar)
                    }
                }
                //获取提现界面数据模型
                val mineWithdrawUpdater =
                    ServiceFactory.sInstance.createInstance(MineWithdrawUpdater::class.java)
                // The list is passed on even when it is null.
                mineWithdrawUpdater.updateWithdrawList(accountInfoBean?.cashout_money_list)
            }
        }
    }

    /**
     * Keeps the smallest nonzero coin value. Example: coins 0, 500, 200 give 0 skipped, then 500,
     * then 200. A null or empty list, or one with only zero or null coins, leaves -1.
     */
    private fun countMinWithdrawCoin(list: ArrayList<MineWithdrawBean>?) {
        mMinWithdrawCoin = -1L
        if (list == null || list.size == 0) {
            return
        }
        list.forEach {
            val coin = it.coin ?: 0L
            if (coin != 0L && (mMinWithdrawCoin == -1L || mMinWithdrawCoin > coin)) {
                mMinWithdrawCoin = coin
            }
        }
    }

    private fun updateExchangeRate(value: Long) {
        UtilsMMkv.putLong("exchange_rate_key", value)
    }

    private fun updateNewerRed(value: Int?) {
        // A null value or any value other than 1 stores false.
        UtilsMMkv.putBoolean("newer_red", value != null && value == 1)
    }

    override fun isBindWeChat(): Boolean =
        UtilsMMkv.getBoolean("bind_we_chat_key", false)

    /**
     * Any type other than 1, including unknown ones, reports the WeChat flag.
     */
    override fun isBind(bindType: Int): Boolean {
        return when (bindType) {
            1 -> isBindAliPay()
            else -> isBindWeChat()
        }
    }

    override fun updateTotalCoin(coin: Long) {
        UtilsMMkv.putLong("total_coin_key", coin)
    }

    private fun updateBindAliPay(bind: Boolean) {
        UtilsMMkv.putBoolean("bind_ali_pay_key", bind)
    }

    private fun updateBindWeChat(bind: Boolean) {
        UtilsMMkv.putBoolean("bind_we_chat_key", bind)
    }
}
