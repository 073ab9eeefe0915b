/*
 * Shows a withdrawal screen built from three presenters obtained from FactoryRegistry. The screen
 * has a header with the user's info, a middle bar comparing the VideoPresenter answer count with
 * its coin count, a grid of withdrawal plans from WithdrawView, and a detail panel showing
 * progress toward the plan the user tapped. refreshData asks the user and money presenters to
 * load, and the listeners registered in initListener push their results back into the views. A
 * tapped plan is kept in mCurrentWithdrawPlan. The withdraw button runs the same getStatus check
 * as the detail panel, then checks WeChat binding and the device before submitting.
 */
package com.ixvora.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cm.lib.AppHolder
import cm.lib.utils.EventBus
import cm.lib.utils.DeviceUtils
import cm.lib.utils.ToastUtils as LibToastUtils
import cm.lib.utils.visibleIf
import cm.logic.utils.DensityUtil
import cm.lib.utils.ResourceUtils
import cm.lib.utils.ViewUtils
import coil.load
import com.ixvora.R
import com.ixvora.report.TaskReporter
import com.ixvora.report.ToastHelper
import com.ixvora.report.WithdrawReporter
import com.ixvora.adapter.WithDrawCountListAdapter
import com.ixvora.bean.MainConfigBean
import com.ixvora.bean.WithdrawPlan
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig
import com.ixvora.core.lottery.LotteryLauncher
import com.ixvora.core.money.MoneyView
import com.ixvora.core.money.WithdrawView
import com.ixvora.core.user.BalanceListener
import com.ixvora.core.user.UserPresenter
import com.ixvora.core.video.VideoPresenter
import com.ixvora.core.video.VideoView2
import com.ixvora.databinding.FragmentMoneyWithdrawBinding
import com.ixvora.dialog.WechatLoginDialog
import com.ixvora.dialog.redpack.RedEnvelopeSmallDialog
import com.ixvora.utils.RecycleViewDivider
import com.model.base.base.BaseFragment
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType
import com.model.base.utils.ActivityUtils
import com.model.base.utils.ApiHelper
import com.model.base.utils.HtmlUtils
import com.model.base.utils.ToastUtils

/**
 * Its lifecycle hooks keep the screen in step: init builds and fills the views, onResume reloads
 * them, and onDestroy stops the adapter timer and the hand animation.
 */
class WithDrawContainerFragment : BaseFragment<FragmentMoneyWithdrawBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): WithDrawContainerFragment {
            return WithDrawContainerFragment()
        }
    }

    /**
     * Supplies answerCount, coinCount and cashoutAward for the middle progress bar and the lottery
     * dialog.
     */
    var videoPageMgr: VideoPresenter = FactoryRegistry.instance.createInstance(VideoPresenter::class.java)
    private val mUserMgr = FactoryRegistry.instance.createInstance(UserPresenter::class.java)
    private val moneyMgr = FactoryRegistry.instance.createInstance(WithdrawView::class.java)
    var choicePosition = 0
    private lateinit var mAdapter: WithDrawCountListAdapter
    /**
     * Stays null until a plan in the grid is tapped, and withDraw does nothing while it is null.
     */
    private var mCurrentWithdrawPlan: WithdrawPlan? = null

    override fun initViewBinding(inflater: LayoutInflater): FragmentMoneyWithdrawBinding {
        return FragmentMoneyWithdrawBinding.inflate(inflater)
    }

    /**
     * initView must run before initListener, because the MoneyView.refresh callback writes to
     * mAdapter, which is lateinit and is only created in initView.
     */
    override fun init() {
        initView()
        initListener()
        refreshData()
    }

    /**
     * Reloads on every resume, so the screen shows fresh values after returning from the record,
     * setting or login screens.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * User and plan results come back through the listeners registered in initListener, while the
     * middle bar is redrawn at once from the current VideoPresenter counts.
     */
    private fun refreshData() {
        mUserMgr.loadUserInfo()
        moneyMgr.loadPlans()
        refreshMidProgress()
    }

    private fun initView() {
        ActivityUtils.initActivity(requireActivity())
        refreshUserInfo()
        refreshMidProgress()

        //设置RecycleView
        val mItemSpace = 3
        // Plans are laid out three per row.
        viewBinding.recycleView.layoutManager = GridLayoutManager(viewBinding.recycleView.context, mItemSpace)
        mAdapter = WithDrawCountListAdapter {
            showWithDrawPlanDetail(it)
        }
        viewBinding.recycleView.adapter = mAdapter
        // Adds a white 10dp divider around the items.
        viewBinding.recycleView.addItemDecoration(
            RecycleViewDivider(
                viewBinding.recycleView.context, LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(viewBinding.recycleView.context, 10f),
                ResourceUtils.getColor(R.color.white),
                DensityUtil.dp2px(viewBinding.recycleView.context, 10f)
            )
        )
        // Fills the grid with whatever plans the presenter already holds; MoneyView.refresh
        // replaces them once loadPlans reports.
        mAdapter.setData(moneyMgr.getPlans())
        viewBinding.tvNotes.text = moneyMgr.getTipText()

        // The constraint1 section is shown only when AppConfig.isTopicCashOut is set.
        viewBinding.constraint1.visibleIf(FactoryRegistry.instance.createInstance(AppConfig::class.java).isTopicCashOut)
        viewBinding.ivWithdraw.setOnClickListener {
            withDraw()
        }

        viewBinding.withdrawRecordText.setOnClickListener {
            WithdrawReporter.reportRecordClick()
            WithDrawRecordActivity.start(requireActivity())
        }
        viewBinding.settingImage.setOnClickListener {
            WithdrawReporter.reportSettingClick()
            SettingActivity.startSettingActivity(requireActivity())
        }
        viewBinding.backImage.setOnClickListener {
            TaskReporter.instance.reportBack()
            // Going back is done by posting a tab-change event for the money tab with "cash", not
            // by finishing an activity.
            EventBus.post("event_change_tab", ChangeTabBean(TabType.money, "cash"))
        }
        viewBinding.tvMidAnswer.setOnClickListener {
            // Which branch runs depends on the label that refreshMidProgress set. It shows
            // go_withdraw once coinCount reaches answerCount, so a change to that label text
            // changes this behaviour.
            if (viewBinding.tvMidAnswer.text == ResourceUtils.getString(R.string.go_withdraw)) {
                WithdrawReporter.reportGoWithdrawClick()
                if (activity != null) {
                    //变现弹窗
                    FactoryRegistry.instance.createInstance(LotteryLauncher::class.java).show(
                        requireActivity() as AppCompatActivity,
                        "cash", "1",
                        videoPageMgr.cashoutAward?.award_list
                    ) {
                        // After the lottery dialog calls back, the plans and the middle bar are
                        // reloaded and the answer view is told to change through
                        // event_change_answer.
                        moneyMgr.loadPlans()
                        refreshMidProgress()
                        EventBus.post("event_change_answer", true)
                    }
                }
            } else {
                WithdrawReporter.reportAnswerClick()
                TaskReporter.instance.reportAnswerClick()
                EventBus.post("event_change_tab", ChangeTabBean(TabType.money, "cash"))
            }
        }

    }

    /**
     * Re-evaluates the selected plan at the moment of the click. Statuses 0 to 3 report a failure
     * and show the matching withdraw_toast_fail string, and only status 4 goes on to binding,
     * device checks and submission.
     */
    private fun withDraw() {
        mCurrentWithdrawPlan?.let {
            WithdrawReporter.reportWithdraw(it.money)
            val status = getStatus(it)
            // Status 0 means small-amount answers are short, 1 means the balance is below the plan
            // amount, 2 means login days are short, 3 means the level is too low, and 4 means
            // every requirement is met.
            when (status) {
                0 -> {
                    WithdrawReporter.reportFail(it.money.toString())
                    val str =
                        getString(R.string.withdraw_toast_fail0)
                    ToastUtils.show(AppHolder.getAppContext(), str)
                    return
                }
                1 -> {
                    WithdrawReporter.reportFail(it.money.toString())
                    val str =
                        getString(R.string.withdraw_toast_fail1)
                    ToastUtils.show(AppHolder.getAppContext(), str)
                    return
                }
                2 -> {
                    WithdrawReporter.reportFail(it.money.toString())
                    val str =
                        getString(R.string.withdraw_toast_fail2)
                    ToastUtils.show(AppHolder.getAppContext(), str)
                    return
                }
                3 -> {
                    WithdrawReporter.reportFail(it.money.toString())
                    val str =
                        getString(R.string.withdraw_toast_fail3)
                    ToastUtils.show(AppHolder.getAppContext(), str)
                    return
                }
                4 -> {
                    //是否绑定微信
                    if (!ApiHelper.isWechatBind()) {
                        // A new dialog is created on each attempt. When it reports true,
                        // refreshData reloads user and plan data, so the next click sees the bound
                        // state.
                        mWxDialog = WechatLoginDialog(activity as AppCompatActivity) {
                            if (it) refreshData()
                        }
                        if (mWxDialog?.isShowing == false) {
                            mWxDialog?.show(true, false)
                            ToastHelper.instance.reportLogin("cash")
                        }
                    } else {
                        // The device checks run only when AppConfig.isVirtual is set. Developer
                        // mode or ADB produces a toast and an error report, while
                        // ApiHelper.isDeviceException only reports an error, with no toast. Either
                        // case stops before submitWithdraw.
                        if (FactoryRegistry.instance.createInstance(AppConfig::class.java)
                                .isVirtual
                        ) {
                            if (DeviceUtils.isDeveloperMode(
                                    AppHolder.getAppContext()
                                ) || DeviceUtils.isAdbEnabled(
                                    AppHolder.getAppContext()
                                )
                            ) {
                                LibToastUtils.showToast("提现失败，设备存在异常")
                                WithdrawReporter.reportError(-1, "开发者模式，设备存在异常")
                                return
                            } else if (ApiHelper.isDeviceException()) {
                                WithdrawReporter.reportError(-1, "数盟虚拟机，设备存在异常")
                                return
                            }
                        }
                        moneyMgr.submitWithdraw(it)
                    }
                }
            }
        }
    }

    /**
     * Stores the plan as the current choice and shows layout3 for every type except 2 and 3. It
     * then clears the three completion markers and the hand animation before working out a
     * progress percentage from 0 to 100 for the panel.
     */
    private fun showWithDrawPlanDetail(info: WithdrawPlan) {
        mCurrentWithdrawPlan = info
        when (info.type) {
            1 -> {
                ViewUtils.show(viewBinding.layout3)
            }
            2 -> {
                ViewUtils.hide(viewBinding.layout3)
            }
            3 -> {
                ViewUtils.hide(viewBinding.layout3)
            }
            else -> {
                ViewUtils.show(viewBinding.layout3)
            }
        }
        ViewUtils.hide(viewBinding.ivCompete1)
        ViewUtils.hide(viewBinding.ivCompete2)
        ViewUtils.hide(viewBinding.ivCompete3)
        //设置手显示标示：百分百完成动画
        ViewUtils.hide(viewBinding.ivHand)
        stopHandAnim()
        val title =
            getString(R.string.withdraw_desc_title, info.money.toString())
        viewBinding.tvDescTitle.text = HtmlUtils.fromHtml(title)
        //设置说明进度,具体描述，设置进度条
        var progress = 0f
        // For a small-amount plan, progress is answers done divided by answers needed, so 30 of 50
        // gives 60. An answer_count of 0 with some answers done gives float Infinity, which the
        // check below clamps to 100.
        if (info.small_amount == 1) {
            info.detail?.let { detail ->
                //小额提现，进度条设置为(已答题数/所需答题数)
                viewBinding.tvDesc.text = HtmlUtils.fromHtml(
                    getString(
                        R.string.withdraw_newuser,
                        detail.answer_count,
                        detail.curr_answer_count
                    )
                )
                progress = detail.curr_answer_count * 1.0f / detail.answer_count * 100
                if (progress >= 100) {
                    startHandAnim()
                    progress = 100f
                }
            }
            // Small-amount plans only use markers 1 (at 90) and 3 (at 100); marker 2 is never
            // shown here.
            if (progress >= 90) {
                ViewUtils.show(viewBinding.ivCompete1)
            }
            if (progress >= 100) {
                ViewUtils.show(viewBinding.ivCompete3)
            }
        } else {
            info.detail?.let { detail ->
                when (getStatus(info)) {
                    1 -> {
                        val withdrawMoney = info.money
                        val mineMoney = mUserMgr.balance
                        viewBinding.tvDesc.text = HtmlUtils.fromHtml(
                            getString(
                                R.string.withdraw_step1,
                                withdrawMoney.toString(), mineMoney.toString()
                            )
                        )
                        // A balance of 3 against a plan of 10 gives 3 / 10 × 0.85 × 100 = 25.5.
                        progress = (mUserMgr.balance / info.money * 0.85f) * 100
                    }
                    2 -> {
                        //进度0.85 +（已登录天数/所需登录天数）*0.1
                        viewBinding.tvDesc.text = HtmlUtils.fromHtml(
                            getString(
                                R.string.withdraw_step2, detail.login_count, detail.daily_answer_count,
                                detail.curr_login_count, detail.curr_daily_answer_count
                            )
                        )
                        // 2 of 5 login days gives (0.85 + 0.4 × 0.10) × 100 = 89. The daily answer
                        // counts appear in the text but do not change the progress.
                        progress = (0.85f + (detail.curr_login_count * 1.0f / detail.login_count) * 0.10f) * 100f
                    }
                    3 -> {
                        viewBinding.tvDesc.text = HtmlUtils.fromHtml(
                            getString(
                                R.string.withdraw_step3,
                                detail.level, mUserMgr.level
                            )
                        )
                        // Level 3 of 4 gives (0.95 + 0.75 × 0.05) × 100 = 98.75.
                        progress = (0.95f + (mUserMgr.level * 1.0f / detail.level) * 0.05f) * 100f
                    }
                    4 -> {
                        viewBinding.tvDesc.text = HtmlUtils.fromHtml(
                            getString(
                                R.string.withdraw_step4
                            )
                        )
                        progress = 100f
                    }
                }
            }
            // Without detail the description is blanked and progress stays 0, so no marker is
            // shown.
            if (info.detail == null) {
                viewBinding.tvDesc.text = ""
            }
            if (progress >= 90) {
                ViewUtils.show(viewBinding.ivCompete1)
            }
            if (progress >= 95) {
                ViewUtils.show(viewBinding.ivCompete2)
            }
            if (progress >= 100) {
                ViewUtils.show(viewBinding.ivCompete3)
            }
        }

        // The bar receives the percentage times 100, so 25.5 becomes 2550.
        viewBinding.descProgressbar.progress = (100 * progress).toInt()
        viewBinding.tvDescProgress.text =
            HtmlUtils.fromHtml(getString(R.string.withdraw_progress, progress))
    }

    /**
     * Holds the running pulse so it can be cancelled when another plan is chosen or the fragment
     * is destroyed.
     */
    private var mHandAnimator: ValueAnimator? = null
    /**
     * Listeners are removed before cancel so no further scale updates reach ivHand. The field is
     * not cleared, so repeated calls just cancel the same animator again.
     */
    private fun stopHandAnim() {
        if (mHandAnimator != null) {
            mHandAnimator?.let {
                it.removeAllUpdateListeners()
                it.removeAllListeners()
                it.cancel()
            }
        }
    }

    private fun startHandAnim() {
        stopHandAnim()
        val animIv = viewBinding.ivHand
        ViewUtils.show(animIv)
        // Scales the hand from 1.0 down to 0.8 and back each second. A repeatCount of -1 repeats
        // it forever, until stopHandAnim runs.
        mHandAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = -1
            addUpdateListener {
                val value = it.animatedValue as Float
                viewBinding.ivHand.scaleX = value
                viewBinding.ivHand.scaleY = value
            }
            start()
        }
    }

    /**
     * Small-amount plans return only 0 or 4. Large plans test balance, then login days, then
     * level, and return the first one that falls short. When detail is null, the required values
     * fall back to 1000 answers, 1000 logins and level 100 while the current counts stay 0. A
     * missing detail therefore yields 0 for small plans, and 1 or 2 for large ones.
     */
    private fun getStatus(info: WithdrawPlan): Int {
        //当前用户答题数、登录天数、等级
        var answerCount = 0
        // Despite its name, this holds curr_login_count in the large-plan branch.
        var money = 0
        var userLevel = 0
        val withdrawMoney = info.money
        val mineMoney = mUserMgr.balance
        if (info.small_amount == 1) {
            //小额提现页面，独立处理
            var needAnswerCount = 1000
            info.detail?.apply {
                answerCount = curr_answer_count
                needAnswerCount = info.detail?.answer_count ?: 1000
            }
            return if(answerCount < needAnswerCount) {
                0
            }else{
                4
            }
        } else {
            //大额提现
            var needLoginCount = 1000
            var needUserLevel = 100
            info.detail?.apply {
                money = curr_login_count
                needLoginCount = info.detail?.login_count ?: 1000
            }
            userLevel = mUserMgr.level
            needUserLevel = info.detail?.level ?: 100
            return if (mineMoney < withdrawMoney) 1
            else if (money < needLoginCount) 2
            else if (userLevel < needUserLevel) 3
            else 4
        }
    }

    private var mWxDialog: WechatLoginDialog? = null

    /**
     * Does nothing until userInfo is available, leaving the header as it was.
     */
    private fun refreshUserInfo() {
        mUserMgr.userInfo?.let {
            viewBinding.ivAvatar.load(it.avatar)
            viewBinding.tvNickname.text = getString(R.string.user_nickname, it.nickname)
            viewBinding.tvLevel.text = getString(R.string.user_level, it.level)
            viewBinding.tvBalance.text = ApiHelper.formatFloat(mUserMgr.balance)
        }
    }

    /**
     * With answerCount 10 and coinCount 7, the title shows 3, the bar is 7 of 10 and the button
     * reads go_answer. At 10 and 10 the title shows 0 and the button reads go_withdraw. The
     * remaining count never goes below 0.
     */
    private fun refreshMidProgress() {
        val aCount = videoPageMgr.answerCount
        val cCount = videoPageMgr.coinCount
        var answerCount = aCount - cCount
        answerCount =
            if (answerCount <= 0) 0 else answerCount
        viewBinding.tvMidTitle.text =
            String.format(ResourceUtils.getString(R.string.with_draw_mid_title), answerCount.toString())
        viewBinding.viewMidProgressbar.apply {
            max = aCount
            progress = cCount
        }
        viewBinding.tvMidAnswer.text =
            if (cCount >= aCount) ResourceUtils.getString(R.string.go_withdraw) else ResourceUtils.getString(R.string.go_answer)
    }

    private fun initListener() {
        // Balance changes only redraw the header, not the detail panel of the selected plan.
        mUserMgr.register(this, object : BalanceListener {
            override fun onBalanceUpdated(isFirst: Boolean) {
                refreshUserInfo()
            }
        })
        moneyMgr.register(this, object : MoneyView {
            // Replaces the grid data and notes. mCurrentWithdrawPlan and the detail panel are not
            // recomputed here.
            override fun refresh() {
                mAdapter.setData(moneyMgr.getPlans())
                viewBinding.tvNotes.text = moneyMgr.getTipText()
            }

            override fun showMoney(money: String, isFirst: Boolean) {
                // Only the first showMoney call reacts. It reloads the data and offers a continue
                // dialog whose count is answerCount minus coinCount, without the clamp at 0 that
                // refreshMidProgress applies.
                if (!isFirst) return
                refreshData()
                FactoryRegistry.instance.createInstance(VideoPresenter::class.java).apply {
                    RedEnvelopeSmallDialog.showContinueDialog(
                        activity as AppCompatActivity, money,
                        answerCount - coinCount
                    ) {
                        // Closing the dialog also switches to the money tab.
                        dismiss()
                        EventBus.post("event_change_tab", ChangeTabBean(TabType.money, "cash"))
                    }
                }
            }

        })
        // Redraws the middle bar when main config arrives, since that is when the answer and coin
        // counts can change.
        videoPageMgr.register(this, object : VideoView2 {
            override fun showMainConfig(mData: MainConfigBean) {
                super.showMainConfig(mData)
                refreshMidProgress()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timer and the endlessly repeating hand animator so neither keeps
        // running after the view is gone.
        mAdapter.mTimer.stop()
        stopHandAnim()
    }

}
