/*
 * Defines the power state a ranking screen relies on: a read-only value, empty and low flags, and
 * calls to consume, restore or reload it. It also covers RankingView listener registration and
 * disposal.
 */
package com.alvaza.answer.core.ranking

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry

/**
 * 排行页面获取数据、加载数据
 *
 */
interface RankingPresenter : Disposable, ListenerRegistry<RankingView> {
    /**
     * 获取体力
     */
    val physicalPower: Int

    /**
     * 体力耗尽
     */
    val isPowerEmpty: Boolean

    /**
     * 体力低
     */
    val isPowerLow: Boolean

    fun consumePower()

    fun restorePower()

    /**
     * 刷新体力值
     */
    fun loadPhysicalPower()

    companion object
}
