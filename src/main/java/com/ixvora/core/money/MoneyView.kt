package com.ixvora.core.money

import com.ixvora.bean.WithdrawRecordBean

/** Receives money and withdraw record updates; every callback defaults to doing nothing. */
interface MoneyView {
    /**
     * money arrives as a String, so formatting belongs to the sender.
     */
    fun showMoney(money: String, isRefresh: Boolean) {}
    fun showRecords(mData: List<WithdrawRecordBean>, isRefresh: Boolean) {}
    fun refresh() {}
}
