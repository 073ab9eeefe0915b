/*
 * Connects the countdown view back to RankingListFragment. Each tick writes the seconds, formatted
 * by TimeFormatUtils, into that view, and on finish it restarts the timer and reloads power unless
 * power is reported empty.
 */
package com.alvaza.answer.ui

import com.alvaza.answer.databinding.FragmentIdiomBinding
import com.alvaza.answer.utils.TimeFormatUtils
import com.alvaza.answer.view.CountDownView

class TimerChangeListener(
    private val binding: FragmentIdiomBinding, private val fragment: RankingListFragment
) : CountDownView.CountDownListener {
    override fun onTick(seconds: Int) {
        binding.physicalPowerCountDown.text = TimeFormatUtils.formatTime(seconds)
    }

    override fun onFinish() {
        // Restart a one-minute countdown and refresh the power state
        if (!fragment.physicalMgr.isPowerEmpty) {
            fragment.changeCurrentCountdown(60)
            fragment.physicalMgr.loadPhysicalPower()
        }
    }
}
