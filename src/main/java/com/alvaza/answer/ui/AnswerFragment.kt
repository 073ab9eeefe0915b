/*
 * Shows the answer tab: a title, settings and font-size buttons, a start button and two power text
 * views, all fed by one RankingPresenter taken from AnswerFactory. init wires the views, fills
 * default texts and then registers a RankingView whose power callbacks rewrite both texts. The
 * start button asks the presenter's isPowerLow before opening the challenge entry screen.
 * consumePower runs once during init and again on every resume.
 */
package com.alvaza.answer.ui

import android.content.Intent
import android.view.LayoutInflater
import cm.lib.utils.EventBus
import cm.lib.utils.navigate
import cm.lib.utils.ViewUtils
import cm.logic.utils.ToastUtil
import com.alvaza.answer.R
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.core.AnswerFactory
import com.alvaza.answer.core.ranking.RankingPresenter
import com.alvaza.answer.core.ranking.RankingView
import com.alvaza.answer.databinding.FragmentAnswerBinding
import com.model.base.base.BaseLazyFragment
import com.model.base.utils.FontSizeUtils

class AnswerFragment : BaseLazyFragment<FragmentAnswerBinding>() {

    /**
     * Created with the fragment; every presenter call here (consumePower, isPowerLow,
     * physicalPower, addListener) goes to this single instance.
     */
    private val physicalMgr: RankingPresenter =
        AnswerFactory.getAnswerFactory().createInstance(RankingPresenter::class.java)

    override fun initViewBinding(inflater: LayoutInflater): FragmentAnswerBinding {
        return FragmentAnswerBinding.inflate(inflater)
    }

    /**
     * Order matters: views and click handlers first, then default texts, then the presenter
     * listener that later overwrites them.
     */
    override fun init() {
        super.init()
        initView()
        initDefaultValue()
        initListener()
    }

    private fun initDefaultValue() {
        // Fills both text views before any presenter data arrives.
        changeCurrentPhysicalPower(0)
        changeCurrentCountdown(0)
    }

    private fun initView() {
        viewBinding.apply {
            ViewUtils.show(tvFontSize)
            // 设置标题
            tvTitle.text = resources.getString(R.string.answer_title)

            physicalMgr.consumePower()
            // Opens EnterPageQuestionActivity only when isPowerLow is true and the fragment still
            // has an activity; otherwise shows the low-strength toast.
            startChallenge.setOnClickListener {
                if (physicalMgr.isPowerLow) {
                    activity?.let {
                        startActivity(
                            Intent(context, EnterPageQuestionActivity::class.java),
                        )
                    }
                } else {
                    ToastUtil.showToast(R.string.answer_challenge_hyposthenia_hint)
                }
            }
        }
    }

    private fun initListener() {
        viewBinding.apply {
            ivSetting.setOnClickListener {
                navigate("/app/SettingActivity")
            }

            tvFontSize.setOnClickListener {
                EventBus.post("event_type_show_font_size_dialog")
            }
        }

        // Both power callbacks feed the same two setters, so either a PhysicalBean or a
        // StrengthBean updates the shown count and countdown; a null time becomes 0.
        physicalMgr.addListener(this, object : RankingView {
            override fun showPhysicalPower(physical: PhysicalBean) {
                changeCurrentPhysicalPower(physical.physicalStrength)
                changeCurrentCountdown(physical.physical_time ?: 0)
            }

            override fun showStrength(physical: StrengthBean) {
                super.showStrength(physical)
                changeCurrentPhysicalPower(physical.cur_strength)
                changeCurrentCountdown(physical.countdown ?: 0)
            }

            // Shows consumeStrength and animates videoAd into view on any call, whichever flag
            // value arrives.
            override fun onEnabledChanged(enabled: Boolean) {
                ViewUtils.show(viewBinding.consumeStrength)
                ViewUtils.show(viewBinding.videoAd, anim = true)
            }
        })
    }

    /**
     * Fills the format string with 2 - physicalPower / 5 from the presenter, using integer
     * division: physicalPower 7 gives 2 - 1 = 1, and 12 gives 2 - 2 = 0.
     */
    private fun changeCurrentCountdown(currentCountDown: Int) {
        viewBinding.physicalPowerCountDown.text =
            String.format(
                getString(R.string.ranking_list_current_physical_power_2),
                (
                    2 -
                        physicalMgr.physicalPower / 5
                    ),
            )
    }

    /**
     * Sets the fixed leave_count string.
     */
    private fun changeCurrentPhysicalPower(currentValue: Int) {
        viewBinding.apply {
            currentPhysicalPower.text =
                getString(R.string.leave_count)
        }
    }

    override fun lazyInit() {
    }

    override fun onResume() {
        super.onResume()
        // Calls consumePower again each time the fragment resumes.
        physicalMgr.consumePower()
    }

    /**
     * After the base class handles the change, reapplies the dimension resources for the two power
     * text views.
     */
    override fun fontSizeChange() {
        super.fontSizeChange()
        viewBinding.apply {
            FontSizeUtils.setTextSizeRes(physicalPowerCountDown, R.dimen.text_size_rank_count_down)
            FontSizeUtils.setTextSizeRes(currentPhysicalPower, R.dimen.text_size_rank_power)
        }
    }
}
