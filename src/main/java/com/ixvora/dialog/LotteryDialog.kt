/*
 * Shows an eight-cell lottery wheel in a dialog that cannot be cancelled, and plays out an award
 * draw on it. setItemListData must run first. It stores the awards, labels the cells and makes the
 * action button ask moneyVideoMgr for a draw of the given type. The result comes back through the
 * VideoView2 listener registered in init, which finds the matching cell and starts a timed spin.
 * When the spin lands, onResult dismisses the dialog, calls the next callback, sends report events
 * and opens a follow-up red-envelope dialog whose button posts a tab-change event.
 */
package com.ixvora.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.EventBus
import cm.lib.utils.ScreenUtils
import cm.lib.utils.setOnceClickListener
import cm.logic.utils.ToastUtil
import com.ixvora.R
import com.ixvora.report.ActionReporter
import com.ixvora.report.MoneyReporter
import com.ixvora.bean.Award
import com.ixvora.bean.AwardDrawResultBean
import com.ixvora.core.TaskFactory
import com.ixvora.core.video.VideoPresenter
import com.ixvora.core.video.VideoView2
import com.ixvora.databinding.DialogLotteryBinding
import com.ixvora.dialog.redpack.RedEnvelopeBig2Dialog
import com.ixvora.dialog.redpack.RedEnvelopeSmallDialog
import com.ixvora.view.LotteryItemView
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType

class LotteryDialog(
    val activity: androidx.appcompat.app.AppCompatActivity,
    val from: String,
    next: () -> Unit
) : BaseDialog<DialogLotteryBinding>(
    activity,
    R.style.LotteryTheme
) {
    /**
     * Index of the highlighted cell, from 0 to 7. It is kept between spins, so a new spin starts
     * from wherever the last one stopped.
     */
    private var mCurrent = 0
    /**
     * True only during the minimum spin time. While it is set, the spin keeps stepping past the
     * result cell and any further startLottery call is ignored.
     */
    private var mIsRunning = false
    private val mViewList: MutableList<LotteryItemView> = ArrayList()
    var moneyVideoMgr: VideoPresenter = TaskFactory.sInstance.createInstance(VideoPresenter::class.java)

    private val mNext = next

    override fun getViewBinding(inflater: LayoutInflater): DialogLotteryBinding {
        return DialogLotteryBinding.inflate(inflater)
    }

    private val mDataList: MutableList<Award> = mutableListOf()
    override fun init() {
        // Together these stop outside taps and back presses from closing the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val viewBinding = viewBinding

        mViewList.clear()
        // The add order sets the ring order the spin steps through. It must match the order of
        // mDataList, because the same index picks both a cell and its award.
        mViewList.add(viewBinding.item0)
        mViewList.add(viewBinding.item1)
        mViewList.add(viewBinding.item2)
        mViewList.add(viewBinding.item3)
        mViewList.add(viewBinding.item4)

        mViewList.add(viewBinding.item5)
        mViewList.add(viewBinding.item6)
        mViewList.add(viewBinding.item7)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        var listener: VideoView2? = null
        listener = object : VideoView2 {
            override fun showAwardDraw(mData: AwardDrawResultBean) {
                super.showAwardDraw(mData)
                awardDrawBean = mData
                // Results are matched to cells by award id, so the index found here is the cell
                // the spin has to stop on.
                val index = mDataList.indexOfFirst {
                    it.id == mData.id
                }
                if (index < 0) {
                    // No cell shows this award, so the result is shown without a spin.
                    onResult()
                    return
                }

                startLottery(index, mAnimDuration)
            }
        }
        // Kept in the field so that onDetachedFromWindow can remove this same listener from
        // moneyVideoMgr.
        this.listener = listener
        moneyVideoMgr.addListener(activity, listener)

    }

    public fun refreshData() {
        mViewList.forEachIndexed { index, view ->
            if (mDataList.isEmpty() || mDataList.size != mViewList.size) return@forEachIndexed
            view.mTvPrize.text = mDataList[index].title
        }
    }

    private val mRunningLoopTime = 100L
    private val mAnimDuration = 2000L
    private var mRunningTimer: CountdownTimer =
        AppHolder.getInstance().createInstance(CountdownTimer::class.java)
    private var mDelayTimer: CountdownTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)

    /**
     * A repeating timer moves the highlight one cell per tick, while a one-shot timer clears
     * mIsRunning after duration. Once the flag is clear, the spin stops at the first tick that
     * highlights result. Example: if mCurrent is 3 when the flag clears and result is 1, the
     * highlight visits 3, 4, 5, 6, 7 and 0, then stops on 1.
     */
    private fun startLottery(result: Int, duration: Long) {
        if (mIsRunning) return
        // The old timer is cancelled before a new one is created, so only one tick callback moves
        // the highlight.
        mRunningTimer.cancel()
        mRunningTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
        mRunningTimer.schedule(0, mRunningLoopTime) { timerTask ->

            mViewList[getLastIndex(mCurrent)].mView.setBackgroundResource(R.drawable.bg_lottery_item_white)
            mViewList[mCurrent].mView.setBackgroundResource(R.drawable.bg_lottery_item_yellow)
            if (mIsRunning || mCurrent != result) {
                // Steps past the eighth cell wrap back to 0.
                if (++mCurrent > 7) {
                    mCurrent = 0
                }
            } else {


                mRunningTimer.cancel()
                dismiss()
                onResult()
            }
        }
        mIsRunning = true
        mDelayTimer.cancel()
        mDelayTimer = AppHolder.getInstance().createInstance(CountdownTimer::class.java)
        // With mAnimDuration at 2000 and mRunningLoopTime at 100, this allows about 20 steps, two
        // and a half laps, before a stop can happen.
        mDelayTimer.schedule(duration, 0) { timerTask ->
            mIsRunning = false
        }
    }

    /**
     * Gives the cell before mCurrent in ring order: 0 gives 7, and 5 gives 4.
     */
    private fun getLastIndex(mCurrent: Int): Int {
        if (mCurrent == 0) return 7
        return mCurrent - 1
    }

    var awardDrawBean: AwardDrawResultBean? = null
    var listener: VideoView2? = null
    /**
     * Runs after a spin, and also directly when no cell matches the result. A null awardDrawBean
     * falls back to zero counts and the non-type-1 branch.
     */
    private fun onResult() {
        dismiss()

        if (actionType == "1") {
            moneyVideoMgr.setCoinCount(awardDrawBean?.goal_num ?: 0)

        }
        mNext()
        if (awardDrawBean?.type == 1) {

            if (actionType == "1") {
                // A surplus_time of 0 reports a full payout and any other value a partial one.
                // Other action types send the action result event instead.
                if (awardDrawBean?.surplus_time == 0L) {
                    MoneyReporter.reportMoneyFull(awardDrawBean?.money?:0f)
                }else{
                    MoneyReporter.reportMoneyPartial(awardDrawBean?.money?:0f)
                }
            }else{
                ActionReporter.reportActionResult()
            }
            RedEnvelopeSmallDialog.showWithdrawWarningDialog(
                activity, // AppCompatActivity context
                actionType,
                awardDrawBean?.money.toString(),
                (awardDrawBean?.surplus_time?: 0L).toString()
            ) {
                dismiss()
                // Switches to the cash tab, while the continue branch below switches to the money
                // tab.
                EventBus.post(
                    "event_change_tab",
                    ChangeTabBean(TabType.cash, "money")
                ) // 切换到提现
            }
        } else {
            if (actionType == "1") {
                MoneyReporter.reportMoneyAward(0f)
            }else{
                ActionReporter.reportActionResult()
            }
            RedEnvelopeBig2Dialog.showContinueDialog(activity, onActionClick = {
                MoneyReporter.reportMoneyDone()
                it.dismiss()
                EventBus.post(
                    "event_change_tab",
                    ChangeTabBean(TabType.money, "money")
                )
            })
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling both timers stops tick callbacks from touching cell views or calling onResult
        // once the dialog has left the window. Removing the listener keeps later draw results from
        // reaching it.
        mRunningTimer.cancel()
        mDelayTimer.cancel()
        if (listener != null) moneyVideoMgr.removeListener(listener!!)
    }

    var actionType = "1"
    /**
     * Sends a show report first: for type "1", a money or other show depending on from; otherwise
     * an action show.
     */
    fun setItemListData(type: String, list: List<Award>?) {
        if(type =="1"){
            if (from == "money"){
                MoneyReporter.reportMoneyShow()
            }else{
                MoneyReporter.reportMoneyOther()
            }

        }else{
            ActionReporter.reportActionShow()
        }
        actionType = type
        // Awards are appended rather than replaced, so a second call pushes the count past eight
        // and refreshData then leaves the labels unchanged.
        mDataList.addAll(list ?: emptyList())

        mViewList.forEachIndexed { index, lotteryItemView ->
            lotteryItemView.setTextSize(type)
        }
        refreshData()
        val flAction = viewBinding.flAction
        // An empty list shows a toast and requests nothing. Otherwise the click asks for a draw,
        // and the result arrives through showAwardDraw in init.
        flAction.setOnceClickListener {
            if (list?.isEmpty() == true) {
                ToastUtil.showToast("数据出错")
                return@setOnceClickListener
            }
            if(type =="2"){
                ActionReporter.reportActionClick()
            }else{
                MoneyReporter.reportMoneyClick()
            }
            moneyVideoMgr.drawAward(type)
        }

    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        if (dialogWindow != null) {
            val attributes = dialogWindow.attributes // 获取对话框当前的参数值
            // A transparent window background lets the layout's own shape show, with the width
            // filling the screen, the height wrapping the content, and the dialog centred.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.width = ScreenUtils.getScreenWidth(dialogWindow.context)
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = attributes
            dialogWindow.setGravity(Gravity.CENTER)
        }
    }
}
