/*
 * Holds a user's profile fields and balance, with no parcel support.
 */
package com.ixvora.bean

data class UserInfoBean(
    var avatar: String?,
    val nickname: String?,
    val uuid: String?,
    val balance_money: Float,
    val level: Int
)
