/*
 * A poem's translation lines; content joins them into one string.
 */
package com.alvaza.poetry.bean

import com.alvaza.poetry.text.join

class PoetryTranslationBean(val translation: List<String>) {
    val content: String
        get() = join(translation, null)
}
