package com.ixvora.core.config;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.Disposable;
import cm.lib.core.api.ListenerRegistry;

/**
 * Remote switches and cash amounts. getCashOut returns an int although its comment reads as a
 * yes/no flag.
 */
public interface AppConfig extends Configurable, Disposable, ListenerRegistry {
    /**
     * 是否开放提现
     */
    int getCashOut();

    /**
     * 是否微信号 登录
     */
    boolean isSignInWx();

    /**
     * 是否 双倍
     */
    boolean isDoubleCash();

    /**
     * 答题 现金配置
     */
    int getAnswerCash();

    /**
     * 是不是 按题目 提现
     */
    boolean isTopicCashOut();

    /**
     * 是不是重复 提现
     */
    boolean isRepeatCashOut();

    /**
     * 现金 配置
     */
    int getCash();

    /**
     * 是否虚拟模式
     */
    boolean isVirtual();

    /**
     * 是否跳过广告
     */
    boolean isAdSkip();
}
