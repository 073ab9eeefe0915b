package cm.lib.utils;

import android.content.Context;

/**
 * Whether an SDK may be initialised here: only in the app's main process.
 */
public class InitChecker {

    public static boolean canInit(Context context) {
        return context != null && ProcessUtils.isMainProcess(context);
    }
}
