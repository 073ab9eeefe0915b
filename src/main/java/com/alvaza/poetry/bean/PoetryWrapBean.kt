package com.alvaza.poetry.bean

/**
 * One row of the details list; [type] picks its holder: 0 the poem, 1 the translation, 2 the notes.
 */
class PoetryWrapBean(
    val poetry: PoetryBean? = null,
    poetryTranslationBean: PoetryTranslationBean? = null,
    poetryAnnotation: PoetryAnnotation? = null
) {
    val translation: PoetryTranslationBean? = poetryTranslationBean
    val annotation: PoetryAnnotation? = poetryAnnotation

    private var itemType = 0
    val type: Int
        get() = itemType

    fun setType(type: Int) {
        itemType = type
    }
}
