/*
 * Installs a process-wide uncaught exception handler once, guarded by installed. It reports the
 * throwable and then passes it to the handler that was set before.
 */
package cm.lib.utils;

import android.content.Context;

/**
 * Reports uncaught exceptions to the crash URL before the default handler ends the process.
 */
public class AppMonitor {
    private static boolean installed;

    public static synchronized void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                // Reporting failures are swallowed so the previous handler still runs.
                LogUtils.crash(throwable);
            } catch (RuntimeException ignore) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
