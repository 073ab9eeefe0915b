/*
 * Reads two global system settings. Each is 0 when off or unset (the passed default), and any
 * other value counts as on.
 */
package cm.lib.utils

import android.content.Context
import android.provider.Settings

/** Device settings the withdraw checks read. */
object DeviceUtils {
    fun isDeveloperMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0
}
