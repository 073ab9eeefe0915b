/*
 * A poem's full details: title, author, lines, translation, notes, all nullable.
 */
package com.alvaza.poetry.bean

data class PoetryDetailsBean(
    val id: Int,
    val title: String?,
    val author_name: String?,
    val content: List<String?>?,
    val translation: List<String?>?,
    val notes: List<String?>?
)
