/*
 * Holds a list of poems; the list itself may be null.
 */
package com.alvaza.poetry.bean

data class SampleReelsBean(val list: List<PoetryBean>?)
