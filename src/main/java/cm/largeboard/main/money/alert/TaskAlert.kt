/*
 * Presents one task from a TaskBean: its icon, its title with optional progress, and its button
 * label formatted into a resource string. Each button reports a task action with its own code (0
 * close, 1 go, 2 next), runs the caller's callback where one exists, and dismisses. Close has no
 * callback.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.bean.TaskBean
import cm.largeboard.databinding.DialogTaskAlertBinding
import cm.largeboard.main.dialog.BaseDialog
import com.bumptech.glide.Glide
import g.a.m.StatsHelper
import cm.lib.utils.ResourceUtils

/**
 * 任务弹窗
 */
class TaskAlert(
    val activity: AppCompatActivity,
    val bean: TaskBean,
    val onNextClickListener: () -> Unit,
    val onGoClickListener: () -> Unit
) : BaseDialog<DialogTaskAlertBinding>(activity) {

    private fun onGoButtonClick(view: View) {
        // Tracking is skipped when coin_subtype is null; the callback still runs.
        bean.coin_subtype?.toInt()?.also {
            StatsHelper.instance.trackTaskAction(it, 1)
        }
        // The caller's callback runs before dismiss, while the dialog is still showing.
        onGoClickListener()
        dismiss()
    }

    private fun onNextButtonClick(view: View) {
        bean.coin_subtype?.toInt()?.also {
            StatsHelper.instance.trackTaskAction(it, 2)
        }
        onNextClickListener()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        bean.coin_subtype?.toInt()?.also {
            StatsHelper.instance.trackTaskAction(it, 0)
        }
        dismiss()
    }

    override fun init() {
        bean.coin_subtype?.toInt()?.also {
            StatsHelper.instance.trackTaskShow(it)
        }

        binding.let {
            Glide.with(activity).load(bean.icon_url).into(it.ivIcon)
            // Null counts fall back to 0, and the title then shows without progress.
            val taskCount = bean.task_count ?: 0
            val useTime = bean.use_times ?: 0

            // Progress is shown only when task_count is above 1: title "Read" with use_times 2 and
            // task_count 5 gives "Read(2/5)", while task_count 1 gives just "Read".
            it.tvTitle.text = if (taskCount > 1) {
                "${bean.title}($useTime/$taskCount)"
            } else {
                bean.title
            }

            val buttonTitle = String.format(ResourceUtils.getString(R.string.task_dialog_text), bean.button_txt)
            it.tvContent.text = buttonTitle
            it.btnGo.setOnClickListener(::onGoButtonClick)
            it.btnNext.setOnClickListener(::onNextButtonClick)
            it.btnClose.setOnClickListener(::onCloseClick)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): DialogTaskAlertBinding {
        return DialogTaskAlertBinding.inflate(inflater)
    }

}
