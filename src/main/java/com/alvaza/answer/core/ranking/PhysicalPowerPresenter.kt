/*
 * Treats a per-day counter stored in MMKV, keyed by the current day through TimeFormatUtils, as
 * the power value and pushes it to RankingView listeners. Each method that changes power just
 * rereads that counter; ChallengePresenter raises it by 5 when daily questions load.
 */
package com.alvaza.answer.core.ranking

import android.util.Log
import cm.lib.core.im.BaseManager
import cm.lib.utils.MmkvUtils
import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean
import com.alvaza.answer.utils.TimeFormatUtils

/**
 * 体力相关逻辑，通知体力更新
 *
 */
class PhysicalPowerPresenter : BaseManager<RankingView>(), RankingPresenter {
    override var physicalPower = 0
        private set

    /**
     * 获取余量数据
     *
     *
     */
    override fun loadPhysicalPower() {
        physicalPower = MmkvUtils.getInt(TimeFormatUtils.getDayAnswerTime(System.currentTimeMillis()))
        notifyListeners { manager: RankingView ->
            manager.onEnabledChanged(isPowerLow)
            manager.showPhysicalPower(PhysicalBean(physicalPower, 0))
        }
    }

    /**
     * 重新读取当日体力值并通知
     */
    fun refreshDayPower(integer: Int?) {
        physicalPower = MmkvUtils.getInt(TimeFormatUtils.getDayAnswerTime(System.currentTimeMillis()))
        Log.i("xxx", "getDayPhysicalPower=========$physicalPower")
        notifyListeners { manager: RankingView ->
            manager.onEnabledChanged(isPowerLow)
            manager.showStrength(StrengthBean(physicalPower,0))
        }
    }

    override fun consumePower() {
        // refreshDayPower ignores its argument, so consuming and restoring power both just reread
        // the stored value.
        refreshDayPower(0)
    }

    override fun restorePower() {
        refreshDayPower(1)
    }

    /**
     * Uses the cached field, so it reflects the last load or refresh rather than current storage.
     */
    override val isPowerEmpty: Boolean
        get() = physicalPower == 0

    /**
     * Reads storage directly each time: a stored 9 counts as low, but 10 does not.
     */
    override val isPowerLow: Boolean
        get() = MmkvUtils.getInt(TimeFormatUtils.getDayAnswerTime(System.currentTimeMillis())) < 10
}
