/*
 * Shows an ad through a MediationManager from MediationFactory; tryShowAd, getMediationManager and
 * the mediationManager property all fetch it through the same createInstance lookup on every call.
 */
package com.ixvora.utils

import android.app.Activity
import cm.tt.cmmediationchina.MediationFactory
import cm.tt.cmmediationchina.core.api.MediationManager

fun tryShowAd(activity: Activity, adKey: String, showScene: String): Boolean {
    return getMediationManager().showAd(activity, adKey, showScene)
}

fun getMediationManager():MediationManager {
    return MediationFactory.getInstance().createInstance(MediationManager::class.java)
}

@get:JvmName("mediationManagerValue")
val mediationManager: MediationManager
    get() = getMediationManager()
