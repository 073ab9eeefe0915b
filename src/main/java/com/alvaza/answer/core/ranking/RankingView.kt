/*
 * Callbacks have empty default bodies, so a view overrides only the ones it uses.
 * PhysicalPowerPresenter passes its low-power flag to onEnabledChanged.
 */
package com.alvaza.answer.core.ranking

import com.alvaza.answer.bean.PhysicalBean
import com.alvaza.answer.bean.StrengthBean

/**
 * 排行页面接口对应的View回调列表
 *
 */
interface RankingView {
    fun onEnabledChanged(enabled: Boolean) {}

    /**
     * 体力值
     */
    fun showPhysicalPower(physical: PhysicalBean) {}

    /**
     * 体力值
     */
    fun showStrength(physical: StrengthBean) {}
}
