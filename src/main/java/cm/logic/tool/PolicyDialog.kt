/*
 * Shows a non-cancelable dialog with tappable linked text. The dialog is dismissed before the
 * agree or refuse callback runs.
 */
package cm.logic.tool

import android.app.Activity
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import cm.lib.view.CMDialog
import cm.logic.R

/**
 * The privacy-policy dialog of the splash screen: the text with its links, agree and refuse.
 */
class PolicyDialog(activity: Activity, content: SpannableString, callback: Callback) : CMDialog(activity) {
    interface Callback {
        fun onAgree()
        fun onRefuse()
    }

    init {
        setContentView(R.layout.cmlogic_dialog_policy)
        // Back presses and outside touches cannot close the dialog, so the user leaves through
        // agree or refuse.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
            // Without LinkMovementMethod, the clickable spans in the content would show but not
            // respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            dismiss()
            callback.onAgree()
        }
        findViewById<TextView>(R.id.tv_refuse).setOnClickListener {
            dismiss()
            callback.onRefuse()
        }
    }
}
