/*
 * Plain data holder for one draw result; unlike the classes around it, it does not implement
 * Parcelable.
 */
package com.ixvora.bean

data class AwardDrawResultBean(val id: Int, //id
                               val type: Int,
                               val money: Float, //金额
                               val surplus_time: Long, // 到账预览时间（秒）
                               val goal_num: Int //红包编号
)
