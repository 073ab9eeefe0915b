/*
 * Holds a private callback for the permissions in PrivacyDialogHelper.VALUE_PERMISSIONS. On invoke
 * it asks PermissionHelper whether the lacking permissions can still be requested. If they cannot,
 * it opens the app's system settings page. Otherwise it requests the whole list and, when the
 * result is granted, passes that list to the caller's block. The lacking list is read through a
 * Ref.ObjectRef, so its value at invoke time is used.
 */
package com.cm.videomoney.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.PermissionHelper
import com.cm.videomoney.PrivacyDialogHelper
import kotlin.jvm.internal.Ref

class PermissionUtils {
    companion object {
        private class PermissionRequest(
            private val activity: AppCompatActivity,
            private val lackedPermissions: Ref.ObjectRef<List<String>>,
            private val block: (List<String>) -> Unit
        ) : () -> Unit  {

            /**
             * z is the grant result, and the two lists go unused. PermissionHelper.reset() runs
             * whether or not access was granted.
             */
            private fun onPermissionResult(
                block: (List<String>) -> Unit, z: Boolean, list: List<String?>?,
                list1: List<String?>?
            ) {
                if (z) {
                    // Hands over the whole requested list as a new mutable list, not just the
                    // lacking permissions.
                    block(mutableListOf(*PrivacyDialogHelper.VALUE_PERMISSIONS))
                }
                PermissionHelper.reset()
            }

            override fun invoke() {
                if (!PermissionHelper.canRequestPermissions(activity, lackedPermissions.element)) {
                    // Permissions can no longer be requested, so open the app's settings page
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + activity.getPackageName())
                    activity.startActivity(intent)
                } else {
                    // Requests every permission in VALUE_PERMISSIONS, not only those in
                    // lackedPermissions.
                    PermissionHelper.requestPermissions(activity, PrivacyDialogHelper.VALUE_PERMISSIONS) { z: Boolean, list: List<String?>?, list1: List<String?>? ->
                        onPermissionResult(
                            block,
                            z,
                            list,
                            list1
                        )
                    }
                }
            }
        }
    }
}
