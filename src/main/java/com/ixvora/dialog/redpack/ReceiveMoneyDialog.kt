/*
 * Offers a task reward, showing the task title, the maximum reward, the cash-out progress read
 * from the task manager, and three buttons. Close and give-up only report and dismiss. The action
 * button reports, preloads and shows a rewarded ad, then asks the task manager to grant the award
 * for mTaskBean's id when the ad result allows it. All task data comes from the bean given at
 * construction.
 */
package com.ixvora.dialog.redpack

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.ixvora.R
import com.ixvora.report.RewardReporter
import com.ixvora.bean.TaskListBean
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig
import com.ixvora.core.rewardad.RewardAd
import com.ixvora.core.task.TaskManager
import com.ixvora.databinding.DialogReceiveMoneyBinding
import com.ixvora.dialog.BaseDialog
import com.ixvora.utils.getMediationManager
import com.model.base.utils.setColorSpan
import java.text.DecimalFormat

class ReceiveMoneyDialog(
    val activity: AppCompatActivity,
    val bean: TaskListBean
) : BaseDialog<DialogReceiveMoneyBinding>(activity) {

    val mTaskBean: TaskListBean

    val mContext: AppCompatActivity

    init {
        this.mTaskBean = bean
        this.mContext = activity
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogReceiveMoneyBinding {
        return DialogReceiveMoneyBinding.inflate(inflater)
    }

    override fun init() {
        viewBinding.let {
            val content = mTaskBean.title?:""
            if(content.isNotEmpty()){
                val spannableString = SpannableString(content)
                // Colors from index 4 up to, but not including, the last character; for a
                // 7-character title that is indices 4 and 5. Titles under 5 characters stay
                // uncolored, and an empty or null title leaves tvContent1 untouched.
                if (content.length >= 5) spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FE8C00")), 4, content.length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.tvContent1.text = spannableString
            }

            it.tvContent2.text = "+${mTaskBean.max_reward}元"

            val cashoutProgress = FactoryRegistry.getInstance().createInstance(TaskManager::class.java).cashoutProgress
            // Missing progress data gives 0 for both values, which the percent guard below turns
            // into 0%.
            val totalCount = cashoutProgress?.tip_cashout_next?:0f
            val current = cashoutProgress?.tip_cashout_diff?:0f

            val totalCurrent =DecimalFormat("#.##").format(totalCount)
            val next = DecimalFormat("#.##").format(current)
            // Share of the next cash-out target covered by the diff value. With next 10 and diff
            // 2.5 this is 25, shown as 25.00% and a bar value of 25, since toInt truncates. The
            // #.## format shows the two values as 10 and 2.5.
            val percent = if (totalCount > 0f) current*1.0f/totalCount*100 else 0f
            it.tvBottom1.text =totalCurrent
            val strContent = activity.getString(R.string.dialog_receive_bottom_content,next,totalCurrent)
            val spannable = SpannableString(strContent)
            // Spans are found by matching next and totalCurrent inside the formatted resource
            // string, so both must be the same strings passed to getString above.
            spannable.setColorSpan(next, Color.RED)
            spannable.setColorSpan(totalCurrent, Color.RED)
            it.tvBottom2.text = spannable
            it.tvProgress.text = "${DecimalFormat("0.00").format(percent)}%"
            it.progressBar.progress = percent.toInt()

            it.ivClose.setOnClickListener {
                RewardReporter.reportClose(mTaskBean.goal_num)
                dismiss()
            }
            it.tvGiveUp.setOnClickListener {
                RewardReporter.reportGiveUp(mTaskBean.goal_num)
                dismiss()
            }
            it.tvAction.setOnClickListener {
                RewardReporter.reportAction(mTaskBean.goal_num)
                val placementId = "page_ad_task"
                val scene = "button_click"
                getMediationManager().preloadAd(placementId,scene)
                // Inside this callback, `it` is the ad's Boolean result, not the binding. A null
                // task id is sent to receiveAward as 0.
                FactoryRegistry.getInstance().createInstance(RewardAd::class.java)
                    .showReward(mContext, placementId, scene, "button_click") {
                        // with ad skipping on, the award is granted whatever the ad result
                        if (FactoryRegistry.getInstance()
                                .createInstance(AppConfig::class.java).isAdSkip()
                        ) {
                            FactoryRegistry.getInstance().createInstance(TaskManager::class.java)
                                .receiveAward(mTaskBean.id ?: 0)
                        } else {
                            if (it) {
                                FactoryRegistry.getInstance().createInstance(TaskManager::class.java)
                                    .receiveAward(mTaskBean.id ?: 0)
                            }
                        }
                    }
                // Dismiss runs right after the ad is requested. The award callback only needs
                // mTaskBean, which the lambda keeps; the config reloads once the award lands.
                dismiss()
            }

        }

    }
}
