package com.ixvora.adapter

object WithdrawListConstants {
    const val firstValue = 0
    const val secondValue = 1
    const val thirdValue = 2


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
