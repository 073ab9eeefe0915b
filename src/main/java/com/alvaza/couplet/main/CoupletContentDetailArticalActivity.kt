/*
 * Shows one text item. start packs a title and a body into the intent as the "title" and "content"
 * extras, and init reads them back into the toolbar and the body text. fontSizeChange does nothing
 * here.
 */
package com.alvaza.couplet.main

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.alvaza.couplet.databinding.ActivityCoupletDetailArticalBinding
import com.model.base.base.BaseActivity
import com.model.base.utils.ActivityUtils

class CoupletContentDetailArticalActivity :
    BaseActivity<ActivityCoupletDetailArticalBinding>() {

    companion object {
        /**
         * The extra keys must match the ones read in init.
         */
        fun start(activity: Activity, title:String,content:String){
            val intent = Intent(activity, CoupletContentDetailArticalActivity::class.java)
            intent.putExtra("content",content)
            intent.putExtra("title",title)
            activity.startActivity(intent)
        }
    }


    override fun initViewBinding(inflater: LayoutInflater): ActivityCoupletDetailArticalBinding {
        return ActivityCoupletDetailArticalBinding.inflate(inflater)
    }

    override fun init() {
        ActivityUtils.setup(this)
        // getStringExtra returns null when the extra is absent, for example when the activity is
        // opened without start.
        viewBinding.viewToolbar.setTitle(intent.getStringExtra("title"))
        viewBinding.contentText.text = intent.getStringExtra("content")
    }

    override fun fontSizeChange() {
    }

}
