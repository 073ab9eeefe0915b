/*
 * Stores the policy-consent flag in MMKV and wraps the AndroidX permission checks and the Activity
 * Result API. requestPermissions registers a one-shot launcher under a new key and launches it.
 * When the result arrives, it checks each permission again instead of reading the result map. It
 * then splits the list into granted and denied for the callback.
 */
package cm.lib.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * The policy consent and the runtime permissions the splash screen asks for.
 */
object PermissionHelper {
    private const val KEY_POLICY_AGREED = "cmlib_policy_agreed"
    /**
     * Gives each registration its own key, so requests that overlap do not replace each other's
     * launcher in the registry.
     */
    private val requestCount = AtomicInteger()

    /**
     * Returns false when the flag was never stored.
     */
    @JvmStatic
    fun isPolicyAgreed(): Boolean = MmkvUtils.getBoolean(KEY_POLICY_AGREED, false)

    @JvmStatic
    fun setPolicyAgreed(agreed: Boolean) = MmkvUtils.putBoolean(KEY_POLICY_AGREED, agreed)

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getDeniedPermissions(context: Context, permissions: List<String>): List<String> =
        permissions.filterNot { isGranted(context, it) }

    /**
     * True as soon as any one permission calls for a rationale.
     */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: List<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Asks for the permissions not yet granted; [callback] gets (all granted, granted, denied).
     */
    @JvmStatic
    fun requestPermissions(
        activity: ComponentActivity,
        permissions: List<String>,
        callback: (Boolean, List<String>, List<String>) -> Unit
    ) {
        // lateinit lets the result callback refer to the launcher it is registered with.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "cm_permissions_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Registering on the registry directly, rather than through registerForActivityResult,
            // is not tied to the lifecycle, so the launcher is unregistered here by hand.
            launcher.unregister()
            val denied = getDeniedPermissions(activity, permissions)
            // Subtracting keeps the input order. For example, [CAMERA, LOCATION] with LOCATION
            // denied gives (false, [CAMERA], [LOCATION]).
            callback(denied.isEmpty(), permissions - denied.toSet(), denied)
        }
        launcher.launch(permissions.toTypedArray())
    }
}
