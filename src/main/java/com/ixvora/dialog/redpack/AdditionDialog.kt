/*
 * Shows a fixed table of four reward tiers, each a text template with a count and a percentage,
 * plus two buttons that report their tap and close the dialog. Views are looked up by id rather
 * than through viewBinding.
 */
package com.ixvora.dialog.redpack

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.ResourceUtils
import com.ixvora.R
import com.ixvora.report.TaskReporter
import com.ixvora.databinding.DialogAdditionBinding
import com.ixvora.dialog.BaseDialog
import com.ixvora.view.StrokeTextView
import com.model.base.utils.setDoubleFormattedText

class AdditionDialog(activity: AppCompatActivity) :
    BaseDialog<DialogAdditionBinding>(activity) {

    var activity: AppCompatActivity = activity;

    override fun getViewBinding(inflater: LayoutInflater): DialogAdditionBinding {
        return DialogAdditionBinding.inflate(inflater);
    }

    override fun init() {
        // Close and continue differ only in which TaskReporter event fires before dismiss.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            TaskReporter.reportClose()
            dismiss()
        }
        findViewById<StrokeTextView>(R.id.continue_btn).setOnClickListener {
            TaskReporter.reportContinue()
            dismiss()
        }


        val tv1 = findViewById<TextView>(R.id.text1)

        val tv2 = findViewById<TextView>(R.id.text2)

        val tv3 = findViewById<TextView>(R.id.text3)

        val tv4 = findViewById<TextView>(R.id.text4)

        // Each row passes a template string, a count label and a percentage to
        // setDoubleFormattedText, with the theme red color. The pairs rise together, from 5 and
        // 10% up to 50 and 50%.
        tv1.setDoubleFormattedText(
            ResourceUtils.getString(R.string.liandui_text1), "5题", "10%",
            ResourceUtils.getColor(R.color.theme_red)
        )
        tv2.setDoubleFormattedText(
            ResourceUtils.getString(R.string.liandui_text2), "15题", "20%",
            ResourceUtils.getColor(R.color.theme_red)
        )
        tv3.setDoubleFormattedText(
            ResourceUtils.getString(R.string.liandui_text3), "35题", "30%",
            ResourceUtils.getColor(R.color.theme_red)
        )
        tv4.setDoubleFormattedText(
            ResourceUtils.getString(R.string.liandui_text4), "50题", "50%",
            ResourceUtils.getColor(R.color.theme_red)
        )

    }


}
