/*
 * Shows the current physical power and a countdown, and lets the user start the answer challenge,
 * open settings or ask for the font size dialog. Data flows in a loop: onResume asks the
 * RankingPresenter to load power, and the presenter answers through the RankingView registered in
 * initListener. Each callback rewrites the power text and restarts the countdown view.
 * TimerChangeListener renders each tick and, when the countdown ends, asks for another load.
 */
package com.alvaza.answer.ui

import android.view.LayoutInflater
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.core.AnswerFactory
import com.alvaza.answer.core.ranking.RankingPresenter
import com.alvaza.answer.core.ranking.RankingView
import com.alvaza.answer.databinding.FragmentIdiomBinding
import com.model.base.base.BaseLazyFragment
import com.model.base.utils.FontSizeUtils
import cm.lib.utils.EventBus
import cm.lib.utils.hide
import cm.lib.utils.navigate
import cm.lib.utils.setShown
import cm.lib.utils.setVisible
import cm.logic.utils.ToastUtil

class RankingListFragment : BaseLazyFragment<FragmentIdiomBinding>() {

    /**
     * Obtained from AnswerFactory rather than constructed here; internal so TimerChangeListener
     * can read its power flags and trigger reloads when the countdown ends.
     */
    internal val physicalMgr = AnswerFactory.getAnswerFactory().createInstance(RankingPresenter::class.java)

    override fun initViewBinding(inflater: LayoutInflater): FragmentIdiomBinding =
        FragmentIdiomBinding.inflate(inflater)

    override fun init() {
        super.init()
        // initView must run before initDefaultValue, because it installs the tick listener and
        // lifecycle hook on the countdown view that initDefaultValue then starts.
        initView()
        initDefaultValue()
        initListener()
    }


    private fun initDefaultValue() {
        // Shows 0 power and starts the countdown from 0 until the presenter's first callback
        // supplies real values.
        changeCurrentPhysicalPower(0)
        changeCurrentCountdown(0)
    }

    private fun initView() {
        viewBinding.tvFontSize.setVisible(FontSizeUtils.isZoomedTextEnabled())
        viewBinding.tvTitle.text = resources.getString(R.string.idiom_title)
        // Ties the countdown view to viewLifecycleOwner, so its timer follows the fragment's view
        // rather than the fragment instance.
        viewBinding.physicalPowerCountDown.addLifecycleListener(viewLifecycleOwner)
        viewBinding.physicalPowerCountDown.setOnTimerChangeListener(
            TimerChangeListener(viewBinding, this)
        )
        viewBinding.startChallenge.setOnClickListener {
            // The challenge opens only when isPowerLow is true; otherwise the hint toast is shown.
            // activity?.let skips the launch if the fragment has no activity at click time.
            if (physicalMgr.isPowerLow) {
                activity?.let { AnswerChallengeActivity.start(requireActivity()) }
            } else {
                ToastUtil.showToast(R.string.answer_challenge_hyposthenia_hint)
            }
        }
    }

    private fun initListener() {
        viewBinding.ivSetting.setOnClickListener {
            navigate("/app/SettingActivity")
        }
        viewBinding.tvFontSize.setOnClickListener {
            EventBus.post("event_type_show_font_size_dialog")
        }
        // Registered with this fragment as owner. Both data callbacks set the power text first and
        // then restart the countdown from the value they receive.
        physicalMgr.addListener(this, object : RankingView {
            override fun showPhysicalPower(physical: PhysicalBean) {
                changeCurrentPhysicalPower(physical.physicalStrength)
                changeCurrentCountdown(physical.physical_time!!)
            }

            override fun showStrength(physical: StrengthBean) {
                super.showStrength(physical)
                changeCurrentPhysicalPower(physical.cur_strength);
                changeCurrentCountdown(physical.countdown!!)
            }

            override fun onEnabledChanged(enabled: Boolean) {
                // Swaps the consume-strength control for the video ad view.
                viewBinding.consumeStrength.hide()
                viewBinding.videoAd.setShown(true)
            }
        })
    }


    /**
     * Public so TimerChangeListener can restart the timer; the start value is set before
     * startCountDown so the new count is the one that runs.
     */
    fun changeCurrentCountdown(currentCountDown: Int) {
        viewBinding.physicalPowerCountDown.setStartValue(currentCountDown)
        viewBinding.physicalPowerCountDown.startCountDown()
    }

    private fun changeCurrentPhysicalPower(currentValue: Int) {
        viewBinding.currentPhysicalPower.text = String.format(
            getString(R.string.ranking_list_current_physical_power), currentValue
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so power is refreshed after returning from the challenge or
        // settings screens launched here.
        physicalMgr.loadPhysicalPower()
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        FontSizeUtils.setTextSizeRes(viewBinding.physicalPowerCountDown, R.dimen.text_size_rank_count_down)
        FontSizeUtils.setTextSizeRes(viewBinding.currentPhysicalPower, R.dimen.text_size_rank_power)
    }

    override fun lazyInit() {}

}
