package cm.logic.tool

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Confirming asks again while the system still may (rationable), otherwise opens the app's
 * settings page; either cancel or the settings page lets the splash go on.
 */
class PermissionDialogListener(private val rationable: Boolean, private val activity: CMSplashActivity) {
    fun onConfirm() {
        if (rationable) {
            activity.requestPermission()
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
            activity.onSplashPermissionGet()
        }
    }

    fun onCancel() {
        activity.onSplashPermissionGet()
    }
}
