/*
 * Shows one couplet on its own screen: the horizontal scroll text plus the first and second lines,
 * all taken from a CoupletContent passed as a serializable extra. launchShow stores it under
 * "content", and init reads it back before initView fills the three text views. Tapping the close
 * view finishes the activity.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.alvaza.couplet.databinding.ActivityCoupletShowBinding
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils
import cm.lib.utils.ViewUtils

class CoupletShowActivity : BaseActivity<ActivityCoupletShowBinding>() {
    companion object {
        /**
         * CoupletContent travels through the Intent as a Serializable and is read back with
         * getSerializableExtra.
         */
        fun launchShow(activity: Activity, content: CoupletContent) {
            val intent = Intent(activity, CoupletShowActivity::class.java)
            intent.putExtra("content", content)
            activity.startActivity(intent)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletShowBinding {
        return ActivityCoupletShowBinding.inflate(inflater)
    }

    var content: CoupletContent? = null
    override fun init() {
        // The cast is to a non-null type, so the "content" extra must be present when the activity
        // starts.
        content = intent.getSerializableExtra("content") as CoupletContent
        ActivityUtils.setup(this)
        initView()
    }

    private fun initView() {
        // An empty horizontal scroll is hidden instead of shown blank
        if (content?.ho?.isEmpty() == true) {
            ViewUtils.hide(viewBinding.coupletShowHorizontalText)
        } else {
            viewBinding.coupletShowHorizontalText.text = content?.ho
        }
        viewBinding.coupletShowFirstText.text = content?.first
        viewBinding.coupletShowSecondText.text = content?.second
        viewBinding.closeView.setOnClickListener { finish() }
    }

    /**
     * Font size changes need no handling on this screen.
     */
    override fun fontSizeChange() {}
}
