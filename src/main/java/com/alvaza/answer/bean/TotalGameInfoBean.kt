/*
 * Overall progress, which can be updated, and an untyped data list.
 */
package com.alvaza.answer.bean

data class TotalGameInfoBean(var totalProgress: Int?, val data: List<Any>?)
