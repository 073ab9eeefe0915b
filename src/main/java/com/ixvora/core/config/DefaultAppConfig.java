/*
 * Holds the app's money and feature switches, read from the "money" object of the config that
 * ConfigModule keeps. The constructor fetches that object and runs Deserialization once, which
 * sets each field from its own key. The getters then only return the fields, so a later config
 * change takes effect only through another Deserialization call.
 */
package com.ixvora.core.config;

import android.util.Log;

import cm.lib.core.im.BaseManager;
import cm.lib.utils.JsonUtils;
import cm.logic.core.config.module.ConfigModule;
import cm.logic.utils.ServiceLocator;

import org.json.JSONObject;

public class DefaultAppConfig extends BaseManager implements AppConfig{
    /**
     * These initializers are what the fields hold until Deserialization runs; each field's current
     * value is then handed to JsonUtils.getValue beside its key.
     */
    private int cash = 1; // 现金 配置
    /**
     * Kept as an int rather than a boolean, read from "cash_out", and starting at 1.
     */
    private int cashOut = 1; // 是否开放提现
    private boolean signInWx = false; // 是否微信号 登录
    private boolean doubleCash = false; // 是否 双倍
    private int answerCash = 0; // 答题 现金配置
    private boolean topicCashOut = false; // 是不是 按题目 提现
    private boolean repeatCashOut = false; // 是不是重复 提现
    private boolean virtualEnabled = true; // 是否虚拟模式
    private boolean adSkip = false;

    /** Starts from the "money" section of the cloud config kept from the last fetch, if any. */
    public DefaultAppConfig() {
        // optJSONObject gives null when the config has no "money" object, and that null goes
        // straight into Deserialization.
        Deserialization(ServiceLocator.getService(ConfigModule.class).getConfig().optJSONObject("money"));
    }

    /**
     * Reads nine snake_case keys, one per field: for example "sign_in_wx" feeds signInWx and
     * "virtual" feeds virtualEnabled. The key names must match the ones the config source uses.
     */
    @Override
    public void Deserialization(JSONObject src) {
        cash = JsonUtils.getValue(src, "cash", cash);
        cashOut = JsonUtils.getValue(src, "cash_out", cashOut);
        signInWx = JsonUtils.getValue(src, "sign_in_wx", signInWx);
        doubleCash = JsonUtils.getValue(src, "double_cash", doubleCash);
        answerCash = JsonUtils.getValue(src, "answer_cash", answerCash);
        topicCashOut = JsonUtils.getValue(src, "topic_cash_out", topicCashOut);
        repeatCashOut = JsonUtils.getValue(src, "repeat_cash_out", repeatCashOut);
        virtualEnabled = JsonUtils.getValue(src, "virtual", virtualEnabled);
        adSkip = JsonUtils.getValue(src, "ad_skip", adSkip);
    }

    @Override
    public int getCash() {
        return cash;
    }

    @Override
    public int getCashOut() {
        return cashOut;
    }

    @Override
    public boolean isRepeatCashOut() {
        return repeatCashOut;
    }

    @Override
    public boolean isSignInWx() {
        return signInWx;
    }

    @Override
    public boolean isDoubleCash() {
        return doubleCash;
    }

    @Override
    public int getAnswerCash() {
        return answerCash;
    }

    @Override
    public boolean isTopicCashOut() {
        return topicCashOut;
    }

    @Override
    public boolean isVirtual() {
        // Writes the value to the debug log under tag "devlog" on every read.
        Log.d("devlog", "getVirtual: " +virtualEnabled);
        return virtualEnabled;
    }

    @Override
    public boolean isAdSkip() {
        return adSkip;
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }
}
