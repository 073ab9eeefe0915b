/*
 * A poem's notes; content joins them into one string.
 */
package com.alvaza.poetry.bean

import com.alvaza.poetry.text.join

class PoetryAnnotation(val notes: List<String>) {
    val content: String
        get() = join(notes, null)
}
