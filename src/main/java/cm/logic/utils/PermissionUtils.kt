package cm.logic.utils

import cm.lib.AppHolder
import cm.lib.utils.PermissionHelper

/**
 * The splash screen's permission state.
 */
class PermissionUtils private constructor() {
    /** Whether the permissions were checked in this start; the splash screen clears it. */
    private var checked = false

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    companion object {
        @JvmStatic
        val instance = PermissionUtils()

        @JvmStatic
        fun hasPermissions(permissions: List<String>): Boolean =
            PermissionHelper.getDeniedPermissions(AppHolder.getContext(), permissions).isEmpty()
    }
}
