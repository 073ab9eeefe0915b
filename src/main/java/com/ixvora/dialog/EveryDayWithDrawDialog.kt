/*
 * Bottom-anchored dialog that lists daily withdrawal goals. init runs from BaseDialog.onCreate and
 * wires the RecyclerView and its adapter. setData then fills the highlighted title, the scrolling
 * bullet chats and the goal rows with the current count. Tapping a row always dismisses the
 * dialog; a row with status 1 triggers the setClickListener callback, and any other row shows a
 * failure toast.
 */
package com.ixvora.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cm.lib.utils.ResourceUtils
import cm.lib.utils.ScreenUtils
import cm.logic.utils.DensityUtil

import com.ixvora.R
import com.ixvora.report.ActionReporter
import com.ixvora.adapter.EveryDayWithDrawAdapter
import com.ixvora.bean.DailyCashoutAward
import com.ixvora.databinding.DialogEverydayTixianBinding
import com.ixvora.utils.RecycleViewDivider
import com.ixvora.view.RelativeSwitcherView
import com.model.base.utils.SpanUtils
import com.model.base.utils.ToastUtils

class EveryDayWithDrawDialog(activity: AppCompatActivity) : BaseDialog<DialogEverydayTixianBinding>(activity){
    var activity :AppCompatActivity =  activity
    /**
     * Must be set through setClickListener before a row with status 1 is tapped, or the lateinit
     * access throws.
     */
    private lateinit var listener: () -> Unit
    /**
     * These lazy lookups need the content view set in onCreate, so use them only after the dialog
     * has been created.
     */
    val textSwitcher by lazy { findViewById<RelativeSwitcherView>(R.id.textSwitcher) }
    val titleTextView by lazy { findViewById<TextView>(R.id.daily_title_text) }
    fun setClickListener(listener: () -> Unit){
        this.listener=listener
    }
    /**
     * Created in init, so setData works only after onCreate has run.
     */
    lateinit var mAdapter: EveryDayWithDrawAdapter


    override fun getViewBinding(inflater: LayoutInflater): DialogEverydayTixianBinding {
        return DialogEverydayTixianBinding.inflate(inflater)
    }

    override fun init() {
        val recycle_view = findViewById<RecyclerView>(R.id.recycle_view)
        recycle_view.layoutManager =
            LinearLayoutManager(recycle_view.context)
        //列表
        mAdapter = EveryDayWithDrawAdapter(
            itemAction = { isClose, status ->
                if (isClose){
                    dismiss()
                }else{
                    dismiss()
                    Log.i("xxxsx",status.currentCount.toString())
                    // Only status 1 reaches the click callback; every other value shows the
                    // failure toast.
                    if (status.status == 1){
                        listener.invoke()
                    }else{
                        ToastUtils.show(recycle_view.context, ResourceUtils.getString(R.string.withdraw_toast_fail1))
                    }
                }
            })
        recycle_view.adapter=mAdapter
        // Divider sizes are given in dp and converted to pixels for this context.
        recycle_view.addItemDecoration(RecycleViewDivider(recycle_view.context,
            LinearLayoutManager.VERTICAL,
            DensityUtil.dp2px(recycle_view.context,10f),
            ResourceUtils.getColor(R.color.white),
            DensityUtil.dp2px( recycle_view.context,0f))
        )
        initView()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        // Reported each time the dialog is created, after the list is set up.
        ActionReporter.report()
    }

    fun setData(currentCount:Int,config: DailyCashoutAward? ){
        // Only the first two goal_num values reach the title, so the goal list needs at least two
        // entries or get() throws.
        val goalNums = config?.goal_status_list?.map { it.goal_num }
        // With goal_num values 3 and 5, the format fills its three placeholders with "3", "5" and
        // "100%", and each of those texts is then colored theme_red.
        val temp = String.format( ResourceUtils.getString(R.string.daily_withdraw_dialog_title),   "${goalNums?.get(0)}",  "${goalNums?.get(1)}" , "100%")
        val title = SpannableString(temp)
        SpanUtils.setColorSpan(title,  "${goalNums?.get(0)}", ResourceUtils.getColor(R.color.theme_red))
        SpanUtils.setColorSpan(title,  "${goalNums?.get(1)}", ResourceUtils.getColor(R.color.theme_red))
        SpanUtils.setColorSpan(title,  "100%", ResourceUtils.getColor(R.color.theme_red))
        titleTextView.text = title
        textSwitcher.setArticleList(config?.bullet_chats)
        // Gives every goal item the same currentCount before the list goes to the adapter, so each
        // row carries it.
        config?.goal_status_list?.forEach{ it.currentCount = currentCount }
        config?.goal_status_list?.let {  mAdapter.addDataAll(it) }
    }

    private fun initView() {


    }

    override fun onStart() {
        super.onStart()
        //获得窗体对象
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            //在底部显示
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Transparent background; width is the screen's, height wraps the content, and the
            // dialog sits at the bottom edge.
            layoutParams.width = ScreenUtils.getScreenWidth(window.context)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what applies the width and height changes to the
            // window.
            window.attributes = layoutParams
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
