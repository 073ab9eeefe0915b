/*
 * Gives a store key to subclasses; save here only logs the key, entry key and JSON value.
 */
package com.model.base.base

import cm.lib.utils.LogUtils
import org.json.JSONObject

abstract class JsonStorage {
    abstract fun getStoreKey(): String

    fun save(key2: String, value: JSONObject?) {
        LogUtils.log(getStoreKey(), key2, value)
    }

    /**
     * 移除value设为空
     */
    fun remove(key2: String) {
        // Removal is a save with a null value.
        save(key2, null)

    }
}
