/*
 * Shows a consent prompt as an activity and hands the user's choice back to the caller as its
 * result. On create it logs a show event, then builds one sentence in which two phrases are
 * clickable spans that open their pages in WebViewActivity. The agree and disagree buttons log the
 * choice, put a boolean "agree" extra in the result and finish. The back key also returns
 * agree=false, while the close button returns no extra. Every exit path uses RESULT_OK, so callers
 * must read the "agree" extra rather than the result code.
 */
package cm.largeboard.main.alert

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cm.largeboard.R
import cm.largeboard.databinding.AlertAgreementGuideBinding
import cm.lib.utils.LogUtils
import com.cm.videomoney.utils.SpanUtils
import com.ixvora.ui.WebViewActivity
import com.model.base.base.BaseActivity
import org.json.JSONObject

class AgreementGuideAlert : BaseActivity<AlertAgreementGuideBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): AlertAgreementGuideBinding {
        return AlertAgreementGuideBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logShow()
        // Both click spans are applied to the same SpannableString, so assigning it to the view
        // must come after both setClickSpan calls, or the later span would be missing from what is
        // shown.
        val textView: TextView = viewBinding.e
        val content = SpannableString("点击阅读用户协议与隐私政策")
        // Highlight the two link words and make them open their pages
        SpanUtils.setClickSpan(
            content,
            ContextCompat.getColor(this, R.color.agreement_guide_text_color),
            "用户协议"
        ) {
            userAgreement()
        }
        SpanUtils.setClickSpan(
            content,
            ContextCompat.getColor(this, R.color.agreement_guide_text_color),
            "隐私政策"
        ) {
            privacyPolicy()
        }
        textView.text = content
        // A TextView does not pass taps to its click spans without LinkMovementMethod; the
        // transparent highlight removes the tint drawn behind a pressed span.
        viewBinding.e.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.e.highlightColor = Color.TRANSPARENT
        viewBinding.c.setOnClickListener(this::onCloseClick)
        viewBinding.d.setOnClickListener(this::onAgreeClick)
        viewBinding.h.setOnClickListener(this::onDisagreeClick)
    }

    private fun userAgreement() {
        val url = "http://h5.app-docs.example/h5/User/use.html  "
        WebViewActivity.start(
            this@AgreementGuideAlert,
            if (TextUtils.isEmpty(url)) "file:///android_asset/use.html" else url,
            "用户协议"
        )
    }

    private fun privacyPolicy() {
        val url = "http://h5.app-docs.example/h5/Privacy/privacy.html"
        WebViewActivity.start(
            this@AgreementGuideAlert,
            if (TextUtils.isEmpty(url)) "file:///android_asset/privacy.html" else url,
            "隐私政策"
        )
    }

    private fun logShow() {
        LogUtils.log("policy_dialog", "show", null)
    }

    /**
     * Unlike logShow, this sends a JSON object holding the chosen type under the same two event
     * keys.
     */
    private fun log(type: String) {
        val data = JSONObject()
        data.put("type", type)
        LogUtils.log("policy_dialog", "show", data)
    }

    private fun onCloseClick(view: View) {
        // No "agree" extra is set here, so a caller reading it with a default value gets that
        // default.
        setResult(RESULT_OK)
        finish()
    }

    private fun onAgreeClick(view: View) {
        log("agree")
        val intent = Intent()
        intent.putExtra("agree", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onDisagreeClick(view: View) {
        log("disagree")
        val intent = Intent()
        intent.putExtra("agree", false)
        setResult(RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is treated as a refusal and returns agree=false, instead of the activity's default
        // cancelled result.
        val intent = Intent()
        intent.putExtra("agree", false)
        setResult(RESULT_OK, intent)
        finish()
    }

}
