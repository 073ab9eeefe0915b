package com.ixvora.adapter

object WithdrawListConstants {
    private val firstValue = 0
    private val secondValue = 1
    private val thirdValue = 2


    @JvmStatic
    fun getFirstValue(): Int {
        return firstValue
    }

    @JvmStatic
    fun getSecondValue(): Int {
        return secondValue
    }

    @JvmStatic
    fun getThirdValue():Int{
        return thirdValue
    }
}
