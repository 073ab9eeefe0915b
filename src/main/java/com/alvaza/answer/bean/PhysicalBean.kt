/*
 * A strength count and an optional time value.
 */
package com.alvaza.answer.bean

data class PhysicalBean(val physicalStrength: Int, val physical_time: Int?)
