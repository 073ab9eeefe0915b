/*
 * Runs a paged feed of question videos: one shared CMVideoView is moved into whichever page is
 * selected and plays there, while the user taps one of two answers to earn rewards. Data comes
 * from moneyMgr: loadQuestions pages arrive in showQuestions and are appended to mTiktok2Adapter,
 * taps go through setAnswerRedPack to submitAnswer, and showAnswerResult updates the counters, the
 * balance and the reward panels. init must run first because it builds the pager and player and
 * registers the presenter listener before the first question request. mCurPos, isPause,
 * currentRightNumberTemp, noActionTimer and the cached config are shared by the pager callbacks,
 * the repeating timer tick and the presenter callbacks.
 */
package com.cm.videomoney.main.callshow

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import cm.lib.AppHolder
import cm.lib.core.api.CountdownTimer
import cm.lib.utils.EventBus
import cm.lib.utils.MmkvUtils
import cm.lib.utils.ViewUtils
import cm.lib.utils.ResourceUtils
import cm.videoplayer.render.VideoRenderViewFactory
import cm.videoplayer.utils.PreloadManager
import cm.videoplayer.utils.TikTokController
import cm.videoplayer.view.CMVideoView
import com.airbnb.lottie.LottieDrawable
import com.cm.videomoney.HApplication
import com.cm.videomoney.R
import com.cm.videomoney.analytics.MoneyStats
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentListVideoBinding
import com.cm.videomoney.main.callshow.widget.AnswerLuckyDrawLayout
import com.cm.videomoney.main.callshow.widget.BarrageItemFactory
import com.cm.videomoney.utils.HighlightUtils
import com.cm.videomoney.utils.UiUtils
import com.cm.videomoney.utils.WebLinkOpener
import com.model.base.view.StateView
import com.cm.videomoney.view.TabManager
import com.ixvora.report.ActionReporter
import com.ixvora.report.CashReporter
import com.ixvora.report.MoneyReporter
import com.ixvora.report.TaskReporter
import com.ixvora.bean.AnswerRedPackInfo
import com.ixvora.bean.AnswerResultBean
import com.ixvora.bean.AwardDrawResultBean
import com.ixvora.bean.BulletChat
import com.ixvora.bean.CashoutProgress
import com.ixvora.bean.DailyCashoutAward
import com.ixvora.bean.MainConfigBean
import com.ixvora.bean.QuestionBean
import com.ixvora.core.TaskFactory
import com.ixvora.core.sound.SoundPlayer
import com.ixvora.core.config.AppConfig
import com.ixvora.core.config.ConfigContract
import com.ixvora.core.lottery.LotteryLauncher
import com.ixvora.core.rewardad.RewardAd
import com.ixvora.core.task.TaskManager
import com.ixvora.core.user.UserPresenter
import com.ixvora.core.video.VideoPresenter
import com.ixvora.core.video.VideoView2
import com.ixvora.dialog.EveryDayWithDrawDialog
import com.ixvora.dialog.redpack.AdditionDialog
import com.ixvora.dialog.redpack.AnswerAndWithdrawDialog
import com.ixvora.dialog.redpack.RedEnvelopeBigDialog
import com.ixvora.utils.getMediationManager
import com.ixvora.utils.pulseScale
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType
import com.model.base.utils.HtmlUtils
import com.model.base.utils.RequestUtils
import com.model.base.utils.ToastUtils
import xyz.doikki.videoplayer.player.BaseVideoView as VideoView
import xyz.doikki.videoplayer.util.L

class VideoListFragment2 : BaseFragment<FragmentListVideoBinding>() {
    /**
     * Position of the page that the shared player is attached to. It stays -1 until startPlay
     * attaches the player for the first time, and onResume relies on that value to start page 0.
     * onPageSelected compares against it to detect a forward move.
     */
    private var mCurPos = -1
    private var mController: TikTokController? = null
    /**
     * True before the first onResume and after each onPause. startPlay returns at once while it is
     * set, and pauseVideo only pauses while it is set.
     */
    private var isPause = true
    /**
     * Milliseconds added by the timer tick since the last scroll, page selection, first resume or
     * pause. When it lands exactly on 6000 the hand guide is shown.
     */
    var noActionTimer: Long = 0
    /**
     * Flipped by the danmu switch, and only that click handler reads it to show or hide the
     * barrage view.
     */
    var barrageViewIsShow = true
    /**
     * Repeating tick source. initMgrListener starts it and onDestroyView stops it.
     */
    var mTimer: CountdownTimer? =
        AppHolder.getInstance().createInstance(CountdownTimer::class.java)
    /**
     * Last config delivered to showMainConfig. Until then it is null, so every read through ?.
     * skips the cashout alert, the bullet chats and the lottery award list.
     */
    var mDataConfig: MainConfigBean? = null
    /**
     * Read once when the fragment is constructed. When currentRightNumberTemp equals it on a
     * forward page move, the newly selected unanswered page is switched into red-pack mode.
     */
    val answerCash = TaskFactory.sInstance.createInstance(AppConfig::class.java).answerCash
    /**
     * The single player instance. initVideoView creates it and startPlay re-parents it into the
     * container of each selected page.
     */
    private var mVideoView: CMVideoView? = null
    var moneyMgr = TaskFactory.sInstance.createInstance(VideoPresenter::class.java)
    private var userMgr = TaskFactory.sInstance.createInstance(UserPresenter::class.java)
    var soundMgr = TaskFactory.sInstance.createInstance(SoundPlayer::class.java)
    /**
     * Set on the first resume only, so the noActionTimer reset that follows the check runs once.
     * The startPlay check above it runs on every resume.
     */
    private var mInit = false
    /**
     * 1-based page index for loadQuestions. loadMore increments it before requesting, so
     * successive requests ask for 2, 3 and so on, and the state view's retry asks again for
     * whatever page is current.
     */
    private var currentPage = 1
    /**
     * Each of the two answer layouts maps to answer index 0 or 1. The right-answer sound plays
     * from the locally known is_correct flag, before the server has judged the answer, and then
     * setAnswerRedPack decides how the choice is submitted.
     */
    var mTiktok2Adapter: Tiktok2Adapter = Tiktok2Adapter().apply {
        setVideoClickListener(object : Tiktok2Adapter.VideoCallback {
            override fun onAnswerChosen(v: View, bean: QuestionBean) {
                when (v.id) {
                    R.id.answerChoiceLayout1 -> {
                        if (bean.answer_list?.get(0)?.is_correct == 1) {
                            soundMgr.play("sound_answer_right")
                        }
                        setAnswerRedPack(bean, 0)
                    }

                    R.id.answerChoiceLayout2 -> {
                        if (bean.answer_list?.get(1)?.is_correct == 1) {
                            soundMgr.play("sound_answer_right")
                        }
                        setAnswerRedPack(bean, 1)
                    }
                }
            }

            // The next page is appended by showQuestions when it arrives, and earlier pages stay
            // in the adapter.
            override fun loadMore() {
                currentPage++
                moneyMgr.loadQuestions(currentPage)
            }
        })
    }

    /**
     * 记录答对的题数
     */
    var currentRightNumberTemp = 0

    /**
     * Latest cashout progress, taken from the config or from an answer result. The timer tick
     * reads it when runTime reaches 150 seconds.
     */
    var cashoutProgress: CashoutProgress? = null
    /**
     * Timestamp of the last resume. onPause reports the time elapsed since it.
     */
    private var mSaveTime: Long = 0
    /**
     * Milliseconds added by the timer since it started or since the cash button last reset it to
     * 0. It is used for the one-time tip at exactly 150000.
     */
    var runTime: Long = 0

    /**
     * Turns remote video URLs into play URLs and is paused or resumed around mCurPos as the pager
     * scrolls. onDestroy releases it.
     */
    private var mPreloadManager =
        PreloadManager.getInstance(HApplication.getInstance())

    override fun initViewBinding(inflater: LayoutInflater): FragmentListVideoBinding {
        return FragmentListVideoBinding.inflate(inflater)
    }

    /**
     * isPause is cleared before anything else because startPlay returns early while it is true.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        mSaveTime = System.currentTimeMillis()
        // On the first resume, before questions have loaded, startPlay finds no pager child or no
        // data and leaves mCurPos at -1. The posted startPlay(0) in showQuestions then attaches
        // the player once the pages exist.
        if (mCurPos == -1) {
            startPlay(0)
        }
        if (mInit) {
            return
        }
        mInit = true
        noActionTimer = 0
    }

    /**
     * isPause is set before the delayed pause is posted. The pause only takes effect if the
     * fragment is still paused 500 ms later, so a quick return to the fragment keeps the video
     * playing.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
        // Reports the time spent resumed: for example, a resume at 10000 ms and a pause at 70000
        // ms reports 60000.
        MoneyStats.reportFinish(System.currentTimeMillis() - mSaveTime)
        MoneyStats.release()
        viewBinding.root.postDelayed({
            pauseVideo()
        }, 500L)
        noActionTimer = 0
    }

    /**
     * The order matters. Ads are preloaded before any reward ad can be shown, and the pager is set
     * up before the player is placed into its children. The presenter listener is registered
     * before initData issues the first loadQuestions, so that the response reaches showQuestions.
     */
    override fun init() {
        // Uses an identity comparison against the first cached tab, and reports only when that tab
        // is the money tab.
        if (TabManager.getCachedTabs()[0] === TabType.money) {
            TaskReporter.reportMoneyTab()
        }
        // The retry action requests currentPage again. After loadMore has run, that is the latest
        // page rather than page 1.
        stateView.attach(viewBinding.root) {
            moneyMgr.loadQuestions(currentPage)
        }
        initAd()
        initViewPager()
        initVideoView()
        initMgrListener()
        initListener()
        initData()
    }

    /**
     * Requests the first question page and the task list. initMgrListener has already started
     * loadData and loadConfig.
     */
    private fun initData() {
        moneyMgr.loadQuestions(currentPage)
        TaskFactory.sInstance.createInstance(TaskManager::class.java).loadTasks()

    }

    /**
     * Runs only while a context is attached. Otherwise mVideoView and mController stay null and
     * every later ?. call on them does nothing. Looping makes each question video repeat until the
     * page changes.
     */
    private fun initVideoView() {
        context?.let {
            mVideoView = CMVideoView(it, viewLifecycleOwner).apply {
                this.setLooping(true)
                this.setRenderViewFactory(VideoRenderViewFactory.create())
                // The listener asks for a pause on play states 1, 2, 3, 6 and 7. pauseVideo only
                // acts while isPause is true, so these states stop playback only when they arrive
                // after onPause, for example a start that completes once the fragment is no longer
                // resumed.
                this.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
                    override fun onPlayStateChanged(playState: Int) {
                        when (playState) {
                            1, 2, 3, 6, 7 -> pauseVideo()
                        }
                    }

                    override fun onPlayerStateChanged(playerState: Int) {}
                })
            }
            // startPlay later adds each page's tikTokView to this controller as a control
            // component.
            mController = TikTokController(it)
            mVideoView?.setVideoController(mController)
        }
    }

    private fun pauseVideo() {
        if (isPause) {
            mVideoView?.pause()
        }
    }

    /**
     * offscreenPageLimit 4 keeps up to four pages on each side as live children. startPlay and
     * showHandGuide can only find a page among these attached children.
     */
    private fun initViewPager() {
        viewBinding.viewPager.apply {
            this.offscreenPageLimit = 4
            this.adapter = mTiktok2Adapter
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Counts forward page moves seen by this listener and reports the running total to
                // MoneyStats.onProgress. It starts at 0 and grows only when position exceeds
                // mCurPos.
                private var num : Int = 0
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // mCurItem holds the item captured when the drag started. Scroll events still
                    // at that item are ignored, and any other position sets the direction: a drag
                    // from item 5 that reports position 4 marks the scroll as reverse.
                    if (position == mCurItem) {
                        return
                    }
                    mIsReverseScroll = position < mCurItem
                    noActionTimer = 0
                }

                // The adapter's page number is updated first because the timer tick, showHandGuide
                // and showAnswerResult read currentPageNumer. The previous page's reward flag
                // panel is hidden because it belongs to an answer on that page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mTiktok2Adapter.setCurrentPageNumber(position)
                    noActionTimer = 0
                    viewBinding.rewardFlagLayout.hide()
                    Log.i("xxxxx",position.toString()+"---"+mCurPos)
                    // This runs before startPlay updates mCurPos, so it still compares against the
                    // page that was playing. With mCurPos 3, selecting 4 counts as forward and
                    // selecting 2 does not.
                    if (position > mCurPos) {
                        num++
                        MoneyStats.onProgress(num)
                        Log.i("xxxxx",currentRightNumberTemp.toString()+"==="+answerCash+"==="+num)

                        val data = mTiktok2Adapter.getData(position)
                        // isAnswerRed is recomputed on every forward visit to an unanswered page,
                        // so a later visit with a different count can clear it. For example, with
                        // answerCash 3 and three correct answers counted, the flag becomes true.
                        // startPlay then shows the choices in red-pack mode, and setAnswerRedPack
                        // routes a correct pick through the reward ad.
                        if (data != null && !data.isAnswer) {
                            data.isAnswerRed = currentRightNumberTemp == answerCash

                        }
                    }
                    // startPlay runs after the flag is set so that showAnswer sees the new
                    // isAnswerRed. The report uses mCurPos, which equals position only if
                    // startPlay actually attached the player.
                    startPlay(position)
                    TaskReporter.reportPageSelected(mCurPos)

                }

                // Item captured at the start of each drag. It is not updated for programmatic
                // changes such as the reward panel's next-page action.
                private var mCurItem = 0
                // Scroll direction passed to the preload manager. It is true when the pager moved
                // to a lower position than mCurItem.
                private var mIsReverseScroll = false

                // Preloading resumes around mCurPos only when the pager is idle and is paused in
                // every other scroll state. The direction comes from the last onPageScrolled.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        mCurItem = viewBinding.viewPager.currentItem
                    }
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                    } else {
                        mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                    }
                }
            })
        }
    }

    /**
     * It returns without changes while paused, and for the page already playing so that video is
     * not restarted. The selected page is looked up among the attached pager children. If none
     * matches yet, nothing changes and mCurPos keeps its old value, so a later call can try again.
     */
    private fun startPlay(position: Int) {
        if (isPause) return
        if (position == mCurPos) {
            return
        }
        for (i in 0 until viewBinding.viewPager.childCount) {
            val itemView = viewBinding.viewPager.getChildAt(i)
            // Every pager child must carry a Tiktok2Adapter.ViewHolder as its tag. A child without
            // one makes this cast throw.
            val viewHolder = itemView.tag as Tiktok2Adapter.ViewHolder
            if (viewHolder.position != position) continue
            // The player is released and removed from its old page first because a View can have
            // only one parent. Adding it to the new container while it is still attached elsewhere
            // would throw.
            mVideoView?.release()
            WebLinkOpener.detachFromParent(mVideoView)
            val data = mTiktok2Adapter.getData(position)
            // With no data or no URL, the player stays released and detached, nothing plays, and
            // mCurPos is not updated.
            if (data == null || data.video_url == null) break
            val playUrl = mPreloadManager.getPlayUrl(data.video_url)
            L.i("startPlay: position: $position  url: $playUrl")
            mVideoView?.setUrl(playUrl)
            mController?.addControlComponent(viewHolder.tikTokView, true)
            // Index 0 puts the video first in the container's drawing order, beneath the page's
            // answer choices and overlays.
            viewHolder.container.addView(mVideoView, 0)
            // Unanswered pages redraw both choices with the current red-pack flag. Any hand
            // animation that showHandGuide started on this page is stopped.
            if (!data.isAnswer) {
                viewHolder.choice1.showAnswer(data.answer_list?.get(0), data.isAnswerRed)
                viewHolder.choice2.showAnswer(data.answer_list?.get(1), data.isAnswerRed)
                viewHolder.hand1?.stopHandAnim()
                viewHolder.hand2?.stopHandAnim()
            }
            mVideoView?.start()
            // mCurPos is assigned only after a successful start. That makes it the marker that
            // onResume, onPageSelected and the posted retry in showQuestions compare against.
            mCurPos = position
            break
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPreloadManager.release()
    }

    /**
     * Registers the presenter callbacks with the activity, then starts loadData and the config
     * load, then starts a tick every 1000 ms. Each callback calls its super implementation before
     * updating this fragment's views.
     */
    private fun initMgrListener() {
        moneyMgr.addListener(requireActivity(), object : VideoView2 {
            override fun showAwardDraw(bean: AwardDrawResultBean) {
                super.showAwardDraw(bean)
            }

            // The sound depends on whether this is the first answer red pack. The toast text is
            // chosen by type: 1, 2 or anything else. In branch 1 the info!! cannot throw, because
            // info?.type equal to 1 implies that info is non-null.
            override fun showRedPack(info: AnswerRedPackInfo?) {
                super.showRedPack(info)
                if (info?.is_first_answer_redpackage == 1) {
                    soundMgr.play("sound_withdraw_now")
                } else {
                    soundMgr.play("sound_back_reward")
                }
                when (info?.type) {
                    1 -> {
                        ToastUtils.show(
                            requireActivity(), HtmlUtils.fromHtml(
                                String.format(
                                    ResourceUtils.getStringById(R.string.toast_text_2),
                                    info!!.max_money.toString()
                                )
                            ), Toast.LENGTH_LONG
                        )
                    }

                    2 -> {
                        ToastUtils.show(
                            requireActivity(), HtmlUtils.fromHtml(
                                java.lang.String.format(
                                    ResourceUtils.getStringById(R.string.toast_text_6),
                                    info?.cashout_progress?.tip_cashout_diff.toString(),
                                    info?.cashout_progress?.tip_cashout_next.toString()
                                )
                            ), Toast.LENGTH_LONG
                        )
                    }

                    else -> {
                        ToastUtils.show(
                            requireActivity(), HtmlUtils.fromHtml(
                                String.format(
                                    ResourceUtils.getStringById(R.string.toast_text_7),
                                    info?.max_money.toString()
                                )
                            ), Toast.LENGTH_LONG
                        )
                    }
                }
            }

            // Only reward type "2" changes the stored balance. It animates from lastMoney, and the
            // balance text is refreshed in setTopInfoUserBalance.
            override fun showReward(type: String, lastMoney: Float, money: Float) {
                super.showReward(type, lastMoney, money)
                if (type == "2") {
                    userMgr.balance = money
                    setTopInfoUserBalance(lastMoney)
                }

            }

            // The page at mCurPos is marked unanswered again and the adapter is told to rebind its
            // pages, so the question on that page can be answered again.
            override fun onReset() {
                super.onReset()
                ToastUtils.show(
                    requireActivity(),
                    HtmlUtils.fromHtml(ResourceUtils.getStringById(R.string.toast_text_1))
                )
                val data = mTiktok2Adapter.getData(mCurPos)
                data?.isAnswer = false
                mTiktok2Adapter.notifyDataSetChanged()
            }

            // The daily panel shows timeLeft against score, and its callback reloads the award.
            // When the two counts are equal, the progress is reported and, if repeat cashout is
            // enabled in the config, the daily dialog opens.
            override fun showDailyCashout(mData: DailyCashoutAward) {
                super.showDailyCashout(mData)
                viewBinding.everydayLuckyDrawLayout.updateStatus(
                    moneyMgr.timeLeft,
                    moneyMgr.score,
                    mData
                ) {
                    moneyMgr.loadDailyCashoutAward()
                }
                if (moneyMgr.timeLeft == moneyMgr.score) {
                    ActionReporter.reportDailyProgress(moneyMgr.timeLeft)
                    if (TaskFactory.sInstance.createInstance(AppConfig::class.java).isRepeatCashOut) {
                        showDailyInfoDialog()
                    }
                }
            }

            // Progress from the result is stored in both mDataConfig and the cashoutProgress
            // field, because the timer tick reads the field. The tip texts are refreshed with
            // isAnswer true, so this path updates the numbers but never reveals a hidden tip
            // layout.
            override fun showAnswerResult(type: String, flag: Int, mData: AnswerResultBean) {
                super.showAnswerResult(type, flag, mData)
                addLottieView()
                setTopShowNumber(
                    mData.answer_progress?.correct_answer_num ?: 0,
                    mData.answer_progress?.total_answer_num ?: 0
                )
                mDataConfig?.cashout_progress = mData.cashout_progress
                this@VideoListFragment2.cashoutProgress = mData.cashout_progress
                setTopWhiteBgLayout(mData.cashout_progress, true)

                // On a correct answer the balance is always updated, but the balance animation
                // only plays when flag is 1. loadDailyCashoutAward leads to showDailyCashout, and
                // notifyPendingReward lets the task manager react to the new answer.
                if (mData.is_answer_correct == 1) {
                    TaskReporter.reportAnswerRight()
                    userMgr.balance = mData.balance_money
                    if (flag == 1) {
                        setTopInfoUserBalance(mData.money)
                    }
                    moneyMgr.round = mData.answer_progress?.daily_correct_answer_num ?: 0
                    moneyMgr.loadDailyCashoutAward()
                    moneyMgr.setProgress(mData.answer_progress?.correct_answer_num ?: 0)
                    viewBinding.answerLuckyDrawLayout.updateProgress(
                        mData.answer_progress?.correct_answer_num ?: 0,
                        moneyMgr.answerCount
                    )
                    moneyMgr.setAnswerCount(mData.answer_progress?.continuity_answer_num ?: 0)
                    viewBinding.connectRightShowLayout.showData(
                        moneyMgr.round,
                        mData.answer_progress?.continuity_answer_addition ?: "4%"
                    )
                    TaskFactory.sInstance.createInstance(TaskManager::class.java).notifyPendingReward()
                    // Counts correct answers toward answerCash. When the type is "2", which
                    // setAnswerRedPack submits for red-pack questions, the counter starts again
                    // from 0. With answerCash 3, three normal correct answers reach 3, the next
                    // forward page turns red, and a correct "2" answer there resets the count.
                    currentRightNumberTemp++
                    if (type == "2") {
                        currentRightNumberTemp = 0
                    }

                    // The congratulation dialog appears when the small-cashout alert is enabled
                    // and the correct count equals its answer_num. It stores
                    // isAlreadyShowDrawDialog, which stops showAnswerAndWithDrawDialog from
                    // opening later. Its button switches to the cash tab.
                    mDataConfig?.let {
                        if (it.small_cashout?.is_alert == 1) {
                            if ((mData.answer_progress?.correct_answer_num
                                    ?: 0) == it.small_cashout?.answer_num
                            ) {
                                MmkvUtils.put("isAlreadyShowDrawDialog", true)
                                RedEnvelopeBigDialog.showCongratsDialog(
                                    activity as AppCompatActivity,
                                    mData.money.toString(),
                                    "${userMgr.balance}"
                                ) {
                                    CashReporter.reportCashClick()
                                    EventBus.post(
                                        "event_change_tab",
                                        ChangeTabBean(TabType.cash, "money")
                                    )
                                }
                            }
                        }
                    }

                    // The lottery opens automatically only on an exact match of coinCount and
                    // answerCount, and only while the stored auto-show count is below 2.
                    // showLotteryDialog(true) increments that count, so it goes 0 to 1, then 1 to
                    // 2, and then stops.
                    if (moneyMgr.coinCount == moneyMgr.answerCount && MmkvUtils.getInt("autoShowLotteryNumber") < 2) {
                        showLotteryDialog(true)
                    }
                } else {
                    // A wrong answer still refreshes the streak count and the addition label,
                    // because the streak comes from continuity_answer_num in the result.
                    soundMgr.play("sound_answer_error")
                    TaskReporter.reportAnswerWrong()
                    moneyMgr.setAnswerCount(mData.answer_progress?.continuity_answer_num ?: 0)
                    viewBinding.connectRightShowLayout.showData(
                        moneyMgr.round,
                        mData.answer_progress?.continuity_answer_addition ?: "4%"
                    )
                }


                // The doubling panel is shown only when double cash is enabled and the current
                // adapter page is not in red-pack mode. Its first callback moves the pager to the
                // page after mCurPos. In the second callback, 1 takes the double-reward path and
                // any other value takes the revive path.
                if (TaskFactory.sInstance.createInstance(AppConfig::class.java).isDoubleCash) {
                    val data = mTiktok2Adapter.getData(mTiktok2Adapter.currentPageNumer)
                    if (data != null) {
                        if (!data.isAnswerRed) {
                            viewBinding.rewardFlagLayout.show(mData.is_answer_correct,
                                (mData.money * 2).toString(),
                                {
                                    viewBinding.viewPager.currentItem = mCurPos + 1
                                }, {
                                    if (it == 1) {
                                        ToastUtils.show(
                                            requireActivity(), HtmlUtils.fromHtml(
                                                String.format(
                                                    ResourceUtils.getStringById(R.string.toast_text_2),
                                                    (mData.money * 2).toString()
                                                )
                                            )
                                        )

                                        soundMgr.play("sound_back_reward")
                                        getMediationManager().reportClick(
                                            "page_ad_double",
                                            "button_click"
                                        )
                                        // The doubled amount shown is mData.money times 2. If
                                        // isAdSkip is set, the award is requested whatever the ad
                                        // reports; otherwise it is requested only when
                                        // isPlayReward is true.
                                        TaskFactory.sInstance.createInstance(RewardAd::class.java)
                                            .showReward(
                                                activity as AppCompatActivity,
                                                "page_ad_double",
                                                "button_click",
                                                "button_click"
                                            ) { isPlayReward ->
                                                if (TaskFactory.sInstance
                                                        .createInstance(AppConfig::class.java).isAdSkip
                                                ) {
                                                    moneyMgr.receiveAward(
                                                        "2",
                                                        mTiktok2Adapter.getData(mCurPos)?.video_id.toString()
                                                    )
                                                } else {
                                                    if (isPlayReward) {
                                                        moneyMgr.receiveAward(
                                                            "2",
                                                            mTiktok2Adapter.getData(mCurPos)?.video_id.toString()
                                                        )
                                                    }

                                                }


                                            }

                                    } else {
                                        ToastUtils.show(
                                            requireActivity(), HtmlUtils.fromHtml(
                                                ResourceUtils.getStringById(R.string.toast_text_4)
                                            )
                                        )

                                        soundMgr.play("sound_resurrection")
                                        getMediationManager().reportClick(
                                            "page_ad_revive",
                                            "button_click"
                                        )

                                        // The revive path follows the same rule as the double
                                        // path. It revives the answer at mCurPos, either
                                        // regardless of the ad result when isAdSkip is set, or
                                        // only when the ad reports true.
                                        TaskFactory.sInstance.createInstance(RewardAd::class.java)
                                            .showReward(
                                                activity as AppCompatActivity,
                                                "page_ad_revive",
                                                "button_click",
                                                "button_click"
                                            ) {
                                                if (TaskFactory.sInstance
                                                        .createInstance(AppConfig::class.java).isAdSkip
                                                ) {
                                                    moneyMgr.reviveAnswer(
                                                        mTiktok2Adapter.getData(mCurPos)?.video_id.toString()
                                                    )
                                                } else {
                                                    if (it) {
                                                        moneyMgr.reviveAnswer(
                                                            mTiktok2Adapter.getData(
                                                                mCurPos
                                                            )?.video_id.toString()
                                                        )
                                                    }
                                                }


                                            }
                                    }
                                })
                        }
                    }
                }


            }

            // New questions are appended. When the view is resumed, startPlay(0) is posted so the
            // pager can lay out its children first. On the first load this is what attaches the
            // player to page 0.
            override fun showQuestions(mData: List<QuestionBean>) {
                super.showQuestions(mData)
                mTiktok2Adapter.addData(mData)
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    viewBinding.viewPager.post { startPlay(0) }
                }
                // An empty list switches to the error state, whose retry reloads currentPage. A
                // null list compares unequal to 0 and therefore shows the data state.
                if (mTiktok2Adapter.getmVideoBeans()?.size == 0) {
                    stateView.setState(StateView.State.STATE_ERROR)
                } else {
                    stateView.setState(StateView.State.STATE_DATA)
                }
            }

            // Caches the config and shows the withdraw dialog when the small-cashout alert is on.
            // That dialog opens only if the congratulation flag has not been stored. The tip texts
            // are refreshed with isAnswer false, so the tip layout can be revealed here. The
            // bullet chats and the lottery progress are rebuilt from the presenter's counts.
            override fun showMainConfig(mData: MainConfigBean) {
                mDataConfig = mData
                this@VideoListFragment2.cashoutProgress = mData.cashout_progress
                if (mData.small_cashout?.is_alert == 1) showAnswerAndWithDrawDialog()
                requireView().findViewById<TextView>(R.id.userinfo_balance_text).text =
                    "${userMgr.balance}元"

                setTopWhiteBgLayout(mData.cashout_progress, false)
                setTopShowNumber(
                    mData.answer_progress?.correct_answer_num ?: 0,
                    mData.answer_progress?.total_answer_num ?: 0
                )

                //弹幕
                setBarrageViewData()
                //答题抽奖进度
                moneyMgr.loadDailyCashoutAward()
                viewBinding.answerLuckyDrawLayout.updateProgress(
                    moneyMgr.coinCount,
                    moneyMgr.answerCount
                )

            }
        })
        moneyMgr.loadData()
        TaskFactory.sInstance.createInstance(ConfigContract::class.java).loadConfig()
        // Each tick adds elapsedMillis to both runTime and noActionTimer. Both checks below
        // compare for exact equality, so they fire only on a tick where a sum lands exactly on
        // 150000 or 6000.
        mTimer?.start(0, 1000) { elapsedMillis ->
            runTime += elapsedMillis
            noActionTimer += elapsedMillis
            // At 150 seconds the tip layout is revealed when either tip value is non-zero and the
            // balance is non-zero. A null cashoutProgress makes both comparisons true.
            if (runTime == 150000L) {
                if (cashoutProgress?.tip_cashout != 0.0f || cashoutProgress?.tip_cashout_diff != 0.0f) {
                    if (userMgr.balance != 0.0f) {
                        view?.findViewById<LinearLayoutCompat>(R.id.tip_cashout_layout)?.let {
                            ViewUtils.show(it)
                        }
                    }
                }
            }
            // While resumed, the guide runs when noActionTimer hits 6000, and on every tick while
            // page 0 is current. Both branches show the guide; the first also stores isGuideHand
            // the first time it runs on page 0.
            if (!isPause && (noActionTimer == 6000L || mTiktok2Adapter.currentPageNumer == 0)) {
                if (mTiktok2Adapter.currentPageNumer == 0 && !MmkvUtils.getBoolean("isGuideHand")) {
                    showHandGuide()
                    MmkvUtils.put("isGuideHand", true)
                } else {
                    showHandGuide()
                }

            }
        }
    }

    /**
     * The cash button switches to the cash tab, resets runTime so the 150-second tip count starts
     * again, and hides the tip layout. The lottery and daily entries are shown, and their
     * listeners registered, only when their config switches are on.
     */
    private fun initListener() {
        viewBinding.apply {
            tiXianImage.setOnClickListener {
                EventBus.post(
                    "event_change_tab",
                    ChangeTabBean(TabType.cash, "money")
                )
                TaskReporter.reportCashOutClick()
                runTime = 0
                requireView().findViewById<LinearLayoutCompat>(R.id.tip_cashout_layout).let {
                    ViewUtils.hide(it)
                }
            }
            danmuSwitchImage.setOnClickListener {
                barrageViewIsShow = !barrageViewIsShow
                if (barrageViewIsShow) {
                    TaskReporter.reportBarrageOn()
                    ViewUtils.show(barrageview)
                    danmuSwitchImage.setImageResource(R.drawable.money_ic_danmukaiguan_x)
                } else {
                    TaskReporter.reportBarrageOff()
                    ViewUtils.hide(barrageview)
                    danmuSwitchImage.setImageResource(R.drawable.money_ic_danmukaiguan_w)
                }
            }
            // The addition dialog opens on every tap and is not limited by the streak count.
            connectRightShowLayout.setOnClickListener {
                TaskReporter.reportAdditionClick()
                AdditionDialog(activity as AppCompatActivity).show()
            }
            if (TaskFactory.sInstance.createInstance(AppConfig::class.java).isTopicCashOut) {
                ViewUtils.show(answerLuckyDrawLayout)
                MoneyReporter.reportLotteryEntry()
                answerLuckyDrawLayout.setOnClickListener {
                    TaskReporter.reportLotteryClick()
                    showLottery(false)
                }
                // Refreshes the lottery progress from the presenter's counts whenever the
                // event_change_answer event is posted.
                EventBus.register(this@VideoListFragment2, "event_change_answer") {
                    answerLuckyDrawLayout.updateProgress(
                        moneyMgr.coinCount,
                        moneyMgr.answerCount
                    )
                }
            }
            if (TaskFactory.sInstance.createInstance(AppConfig::class.java).isRepeatCashOut) {
                ActionReporter.reportDailyEntry()
                ViewUtils.show(viewBinding.everydayLuckyDrawLayout)
                viewBinding.everydayLuckyDrawLayout.setOnClickListener {
                    TaskReporter.reportDailyClick()
                    showDailyInfoDialog()
                }
            }
        }
    }

    /**
     * Stopping the timer here ends the ticks that read views and adapter state. The barrage view
     * is released along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.barrageview.release()
        mTimer?.stop()
    }


    /**
     * Preloads the three placements that are used later: page_ad_double and page_ad_revive for the
     * reward panel, and page_ad_answer for red-pack answers.
     */
    private fun initAd() {
        RequestUtils.mediationMgr.preloadAd(
            "page_ad_double",
            "main_create"
        )
        RequestUtils.mediationMgr.preloadAd(
            "page_ad_revive",
            "main_create"
        )
        RequestUtils.mediationMgr.preloadAd(
            "page_ad_answer",
            "main_create"
        )
    }

    /**
     * A correct pick on a red-pack page requests the red pack, shows the reward ad, and submits
     * type "2" from the ad callback. The flag is 1 when isAdSkip is set or the ad reports true,
     * and 2 otherwise. Every other case, including a wrong pick on a red-pack page, submits type
     * "1" with flag 1.
     */
    private fun setAnswerRedPack(bean: QuestionBean, position: Int) {
        TaskReporter.reportAnswerClick()
        if (bean.isAnswerRed) {
            if (bean.answer_list?.get(position)?.is_correct == 1) {
                TaskReporter.reportRedPackAnswer()
                // The red-pack request is sent before the ad is shown. Its result arrives through
                // showRedPack, independently of the ad outcome.
                moneyMgr.loadAnswerRedPack(bean.video_id.toString())
                getMediationManager().reportClick(
                    "page_ad_answer",
                    "button_click"
                )
                TaskFactory.sInstance.createInstance(RewardAd::class.java).showReward(
                    activity as AppCompatActivity,
                    "page_ad_answer",
                    "button_click",
                    "button_click"
                ) {
                    val flag = if (TaskFactory.sInstance
                            .createInstance(AppConfig::class.java).isAdSkip
                    ) {
                        1
                    } else {
                        if (it) 1 else 2
                    }
                    moneyMgr.submitAnswer(
                        "2", bean.video_id.toString(),
                        bean.answer_list?.get(position)?.answer_id.toString(), flag
                    )
                }
                // The return keeps the red-pack path from also making the type "1" submission
                // below.
                return
            }
        }
        moneyMgr.submitAnswer(
            "1",
            bean.video_id.toString(),
            bean.answer_list?.get(position)?.answer_id.toString(),
            1
        )
    }

    /**
     * Copies the config's bullet chats into a new list, which is empty when the config or its
     * chats are null. Each entry is built by BarrageItemFactory together with its index. Because
     * showMainConfig calls this, every config delivery restarts the barrage.
     */
    private fun setBarrageViewData() {
        val list = mutableListOf<BulletChat>()
        mDataConfig?.let {
            it.bullet_chats?.let { chats -> list.addAll(chats) }
        }
        viewBinding.barrageview.apply {
            this.setData(list) { _, item, index ->
                BarrageItemFactory.createBarrageItem(requireActivity(), item as BulletChat, index)
            }
            start()
        }
    }

    /**
     * 设置答对答错数据
     */
    private fun setTopShowNumber(rightNumber: Int, totalNumber: Int) {
        // The right-answer count is highlighted in a fixed orange. The second text receives
        // totalNumber and no colour argument.
        requireView().findViewById<TextView>(R.id.right_question_number_text).apply {
            HighlightUtils.setHighlightedText(
                this, ResourceUtils.getStringById(
                    R.string.right_count
                ), rightNumber.toString(), Color.parseColor("#FE8C00")
            )
        }

        requireView().findViewById<TextView>(R.id.error_question_number_text).apply {
            HighlightUtils.setHighlightedText(
                this, ResourceUtils.getStringById(R.string.error_count), totalNumber.toString()
            )
        }
    }

    /**
     * 显示提现达标弹框
     */
    private fun showAnswerAndWithDrawDialog() {
        if (!MmkvUtils.getBoolean("isAlreadyShowDrawDialog")) {
            AnswerAndWithdrawDialog(activity as AppCompatActivity).apply {
                this.show()
            }
        }
    }

    /**
     * 设置余额数据
     */
    private fun setTopInfoUserBalance(money: Float) {
        // Plays the reward animation from money. The top layout pulse and the balance text update
        // happen in the callback passed to showReward, so the displayed balance changes only when
        // that callback runs.
        viewBinding.toastView2?.showReward(money) {
            viewBinding.topRedpackLayout.pulseScale()
            if (userMgr != null) {
                userMgr.balance
                requireView().findViewById<TextView>(R.id.userinfo_balance_text).text =
                    "${userMgr.balance}元"

            } else {
                requireView().findViewById<TextView>(R.id.userinfo_balance_text).text = "0.0元"

            }
        }
    }

    /**
     * 提现进度数据显示
     */
    private fun setTopWhiteBgLayout(cashoutProgress: CashoutProgress?, isAnswer: Boolean) {
        // Nothing changes when the balance is 0. A non-zero tip_cashout, or a null progress, since
        // null is not equal to 0, shows only the next-target text. Otherwise both the difference
        // and the next-target texts are shown. The layout itself is revealed only when isAnswer is
        // false.
        if (userMgr.balance == 0.0f) {
            return
        }
        if (cashoutProgress?.tip_cashout != 0.0f) {
            if (!isAnswer) {
                requireView().findViewById<LinearLayoutCompat>(R.id.tip_cashout_layout).let {
                    ViewUtils.show(it)
                }
            }
            requireView().findViewById<TextView>(R.id.tip_cashout_diff_text).let {
                ViewUtils.hide(it)
            }
            requireView().findViewById<TextView>(R.id.tip_cashout_text).apply {
                HighlightUtils.setHighlightedText(
                    this,
                    ResourceUtils.getStringById(R.string.cashout_next),
                    "${cashoutProgress?.tip_cashout}元",
                    UiUtils.getColor2(R.color.theme_red)
                )
            }
        } else {
            if (!isAnswer) {
                if (cashoutProgress?.tip_cashout_diff != 0.0f) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.tip_cashout_layout).let {
                        ViewUtils.show(it)
                    }
                }

            }
            requireView().findViewById<TextView>(R.id.tip_cashout_diff_text).let {
                ViewUtils.show(it)
            }
            requireView().findViewById<TextView>(R.id.tip_cashout_diff_text).apply {
                HighlightUtils.setHighlightedText(
                    this,
                    ResourceUtils.getStringById(R.string.cashout_diff),
                    "${cashoutProgress?.tip_cashout_diff}元",
                    UiUtils.getColor2(R.color.theme_red)
                )
            }
            requireView().findViewById<TextView>(R.id.tip_cashout_text).apply {
                HighlightUtils.setHighlightedText(
                    this,
                    ResourceUtils.getStringById(R.string.cashout_next),
                    "${cashoutProgress?.tip_cashout_next}元",
                    UiUtils.getColor2(R.color.theme_red)
                )
            }
        }
    }

    private fun addLottieView() {
        // Runs on every answer result until the guide is tapped once. Each call sets the animation
        // again and plays it in an endless loop, and the tap stores a flag so it never appears
        // again.
        if (!MmkvUtils.getBoolean("isAlreadyShowLottieGuide")) {
            viewBinding.lottieAnimationView.let { lottieView ->
                ViewUtils.show(lottieView)
                lottieView.setAnimation("guide_data.json")
                lottieView.repeatMode = LottieDrawable.RESTART
                lottieView.repeatCount = Int.MAX_VALUE
                lottieView.playAnimation()
                lottieView.setOnClickListener {
                    MmkvUtils.put("isAlreadyShowLottieGuide", true)
                    lottieView.cancelAnimation()
                    ViewUtils.hide(lottieView)
                }
            }
        }
    }


    /**
     * Finds the attached child for the adapter's current page. On an unanswered question it
     * animates the hand over each choice marked correct, and startPlay stops these animations when
     * a page next plays.
     */
    private fun showHandGuide() {
        for (i in 0 until viewBinding.viewPager.childCount) {
            val itemView = viewBinding.viewPager.getChildAt(i)
            val viewHolder = itemView.tag as Tiktok2Adapter.ViewHolder
            if (viewHolder.position != mTiktok2Adapter.currentPageNumer) continue
            val data = mTiktok2Adapter.getData(mTiktok2Adapter.currentPageNumer)
            if (data != null) {
                if (!data.isAnswer) {
                    if (data.answer_list?.get(0)?.is_correct == 1) {
                        viewHolder.hand1.startHandAnimator()
                    }
                    if (data.answer_list?.get(1)?.is_correct == 1) {
                        viewHolder.hand2.startHandAnimator()
                    }
                }
            }
            break
        }
    }

    /**
     * Opens the lottery once coinCount reaches answerCount. Otherwise it toasts how many are
     * missing: with answerCount 10 and coinCount 7, the toast shows 3.
     */
    private fun showLottery(isAutoShow: Boolean) {
        if (TaskFactory.sInstance.createInstance(AppConfig::class.java).isTopicCashOut) {
            if (moneyMgr.coinCount >= moneyMgr.answerCount) {
                showLotteryDialog(isAutoShow)
            } else {
                MoneyReporter.reportLotteryProgress(moneyMgr.coinCount)
                ToastUtils.show(
                    requireActivity(), HtmlUtils.fromHtml(
                        String.format(
                            ResourceUtils.getStringById(R.string.toast_text_8),
                            (moneyMgr.answerCount - moneyMgr.coinCount).toString()
                        )
                    )
                )

            }
        }
    }

    /**
     * The auto-show count is incremented before the activity check, so it rises even when the
     * dialog cannot open. The callback refreshes the lottery progress view from the presenter's
     * counts.
     */
    private fun showLotteryDialog(isAutoShow: Boolean) {
        if (isAutoShow) {
            MmkvUtils.put("autoShowLotteryNumber", MmkvUtils.getInt("autoShowLotteryNumber") + 1)
        }
        if (activity != null) {
            TaskFactory.sInstance.createInstance(LotteryLauncher::class.java).show(
                requireActivity() as AppCompatActivity,
                "money",
                "1",
                mDataConfig?.answer_cashout_award?.award_list
            ) {
                requireView().findViewById<AnswerLuckyDrawLayout>(R.id.answerLuckyDrawLayout)
                    .updateProgress(moneyMgr.coinCount, moneyMgr.answerCount)
            }
        }
    }

    /**
     * The dialog is shown before setData fills it with timeLeft and the daily award. Its click
     * opens the lottery with "2" and the daily award list, and then reloads the daily award.
     */
    private fun showDailyInfoDialog() {
        val everyDayWithDrawDialog = EveryDayWithDrawDialog(requireActivity() as AppCompatActivity)
        everyDayWithDrawDialog.show()
        everyDayWithDrawDialog.setData(moneyMgr.timeLeft, moneyMgr.dailyAward)
        everyDayWithDrawDialog.setClickListener {
            if (activity != null) {
                TaskFactory.sInstance.createInstance(LotteryLauncher::class.java).show(
                    requireActivity() as AppCompatActivity,
                    "money",
                    "2",
                    moneyMgr.dailyAward?.award_list
                ) {
                    moneyMgr.loadDailyCashoutAward()
                }
            }
        }

    }

}
