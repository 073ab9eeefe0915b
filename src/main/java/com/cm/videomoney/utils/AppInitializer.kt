package com.cm.videomoney.utils

import android.content.Context

object AppInitializer {
    private var initialized = false

    fun init(context: Context) {
        // The flag is set only after both steps return. If one throws, the next call runs both
        // again.
        if (!initialized) {
            initBase(context)
            initExtras(context)
            initialized = true
        }
    }

    fun initBase(context: Context) {

    }

    fun initExtras(context: Context) {

    }
}
