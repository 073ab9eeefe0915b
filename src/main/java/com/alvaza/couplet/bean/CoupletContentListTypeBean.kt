/*
 * One couplet row: its up and down lines and like_couplet.
 */
package com.alvaza.couplet.bean

data class CoupletContentListTypeBean(val up_couplet: String, val down_couplet: String, val like_couplet: Int)
