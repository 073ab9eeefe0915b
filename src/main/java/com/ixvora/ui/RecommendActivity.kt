/*
 * Offers a toggle for personalized recommendations. Each tap on switchImage flips isChoice, passes
 * the new value to Tracker and swaps the switch image to match.
 */
package com.ixvora.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.ixvora.R
import com.ixvora.report.Tracker
import com.ixvora.databinding.ActivityRecommendBinding
import com.model.base.base.BaseActivity

class RecommendActivity : BaseActivity<ActivityRecommendBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): ActivityRecommendBinding {
        return ActivityRecommendBinding.inflate(inflater)
    }

    /**
     * Starts false each time the activity is created. Nothing here reads an earlier choice back
     * from Tracker.
     */
    var isChoice = false
    override fun init() {
        super.init()
        initListener()
    }

    private fun initListener() {
        viewBinding.switchImage.setOnClickListener {
            isChoice = !isChoice
            Tracker.instance.setRecommendChoice(isChoice)
            if (isChoice) {
                viewBinding.switchImage.setImageResource(R.drawable.but_gexinghuatuijian_x)
            } else {
                viewBinding.switchImage.setImageResource(R.drawable.but_gexinghuatuijian_w)
            }
        }
    }

    companion object {
        fun startRecommendActivity(context: Context) {
            val intent = Intent(context, RecommendActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
            // Activity context launches into its own task instead.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
