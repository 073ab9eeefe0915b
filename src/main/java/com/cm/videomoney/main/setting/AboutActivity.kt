/*
 * Runs the about screen: icon clicks go to one LogSwitch, the version label gets a fixed string,
 * and the title bar's close action finishes the activity.
 */
package com.cm.videomoney.main.setting

import android.view.LayoutInflater
import com.cm.videomoney.base.BaseActivity
import com.cm.videomoney.databinding.ActivityAboutBinding
import com.cm.videomoney.utils.LogSwitch

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initViewBinding(inflater: LayoutInflater):ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    override fun init() {
        with(viewBinding){
            // Made once per init, so every icon click reaches this same instance.
            val switcher = LogSwitch()
            ivIcon.setOnClickListener { switcher.toggle(it) }
            tvVersion.text = "1.0.3"
            mt.setOnClickCloseListener { finish() }
        }
    }
}
