/*
 * Counts activities between onStart and onStop through one lifecycle callback registered on the
 * Application. init registers it only once, and isForeground reads the count.
 */
package cm.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Whether the app is in the foreground: one of its activities is started.
 */
public class AppStateUtils {
    private static int started;
    private static boolean installed;

    public static synchronized void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Switching activities keeps the count above zero because the new activity starts
                // before the old one stops: A started gives 1, B started gives 2, A stopped gives
                // 1.
                started++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static boolean isForeground() {
        // Only activities started after init are counted, so init must run before the first
        // activity starts.
        return started > 0;
    }
}
