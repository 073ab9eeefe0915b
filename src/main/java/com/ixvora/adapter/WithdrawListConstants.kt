package com.ixvora.adapter

/** The states of a task's task_status: not yet reached, reward to claim, claimed. */
object WithdrawListConstants {
    const val unfinished = 0
    const val claimable = 1
    const val claimed = 2


    @JvmStatic
    fun getUnfinished(): Int {
        return unfinished
    }

    @JvmStatic
    fun getClaimable(): Int {
        return claimable
    }

    @JvmStatic
    fun getClaimed():Int{
        return claimed
    }
}
