/*
 * Collects user feedback and sends it through a FeedbackView taken from VideoMoneyFactory. Submit
 * first checks that the contact field is not empty, then the description field. Only when both
 * have text does it report the stats event and call submitFeedback. The outcome comes back later,
 * not from submitFeedback. It arrives through the SettingChangeListener that onCreate registers
 * with this activity. Success closes the screen and failure shows a retry toast.
 */
package com.cm.videomoney.main.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.cm.videomoney.analytics.MeStats
import com.cm.videomoney.base.BaseActivity
import com.cm.videomoney.core.VideoMoneyFactory
import com.cm.videomoney.core.setting.FeedbackView
import com.cm.videomoney.core.setting.SettingChangeListener
import com.cm.videomoney.databinding.ActivitySuggestBinding
import com.cm.videomoney.utils.ToastUtils
import cm.logic.utils.ToastUtil
import java.util.regex.Pattern

class SuggestActivity : BaseActivity<ActivitySuggestBinding>() {
    /**
     * Created when first used. In practice that is the addListener call in onCreate, because a
     * submit click can only happen after onCreate returns.
     */
    private val settingMgr by lazy {
        VideoMoneyFactory.getInstance().createInstance(FeedbackView::class.java)
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivitySuggestBinding {
        return ActivitySuggestBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            btnSubmit.setOnClickListener {
                val edtConnect = viewBinding.edtConnect.text
                // TextUtils.isEmpty treats null and zero-length text alike. Whitespace-only input
                // passes this check.
                if (TextUtils.isEmpty(edtConnect)) {
                    ToastUtil.showToast("请填写联系方式")
                    return@setOnClickListener
                }
                val connect = edtConnect.toString()
                val edtDescribe = viewBinding.edtDescribe.text
                if (TextUtils.isEmpty(edtDescribe)) {
                    ToastUtil.showToast("请填写问题描述")
                    return@setOnClickListener
                }
                MeStats.reportFeedbackSubmit()
                // The description goes first and the contact second. Both are sent as typed, with
                // no trimming or format check.
                settingMgr.submitFeedback(edtDescribe.toString(), connect)
            }
        }
        // The activity is passed as the first argument along with the listener. Results reach
        // notifyFeedbackResult and not the submit handler.
        settingMgr.addListener(this, object : SettingChangeListener {
            override fun notifyFeedbackResult(success: Boolean) {
                if (success) {
                    ToastUtils.show("我们已经收到您的反馈，感谢对我们支持")
                    // After a successful submit this acts like the back key, so the screen closes.
                    onBackPressed()
                } else {
                    ToastUtil.showToast("请检查网络或稍后重试\n <- _ ->")
                }
            }
        })
    }

    // 判断手机格式是否正确
    private fun isPhone(inputText: String): Boolean {
        val str =
            "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$"
        val p = Pattern.compile(str)
        val m = p.matcher(inputText)
        return m.matches()
    }

    //判断邮箱是否合法
    private fun isEmail(email: String): Boolean {
        val emailPattern =
            "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
        val ptBiao = Pattern.compile(emailPattern)
        val match = ptBiao.matcher(email)
        return match.matches()
    }
}
