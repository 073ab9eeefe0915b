/*
 * Forwards to ActivityUtils and AgreementNavigator for status-bar set-up and the two agreement
 * pages.
 */
package com.cm.videomoney.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.model.base.utils.ActivityUtils

object WebLinkOpener {
    fun setStatusBarTransparent(activity: Activity) = ActivityUtils.setTransparentStatusBar(activity)

    /**
     * A null activity (a detached fragment) opens nothing.
     */
    fun openPrivacyPolicy(activity: Activity?) {
        activity?.let { AgreementNavigator.openPrivacyPolicy(it) }
    }

    fun openUserAgreement(activity: Activity?) {
        activity?.let { AgreementNavigator.openUserAgreement(it) }
    }

    /**
     * A null view, or a parent that is not a ViewGroup, leaves the view as it is. Removing it lets
     * it be added to a new parent without the already-has-a-parent error.
     */
    fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
