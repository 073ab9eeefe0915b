/*
 * Implements the library's service interfaces with small stand-alone helpers: an A/B bucket
 * derived from the stored device id, logging of activity creation and destruction, a persistent
 * start counter that reports each launch, and a splash event reporter. Only Activities hooks into
 * the app, and only after its init registers it with the Application. The others act on each call
 * and share state only through AppInfo's device id and SpUtils storage.
 */
package cm.lib.core.im;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import cm.lib.AppHolder;
import cm.lib.core.api.AbTestProvider;
import cm.lib.core.api.ApplicationManager;
import cm.lib.core.api.SplashReporter;
import cm.lib.core.api.StartupManager;
import cm.lib.utils.AppInfo;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.lib.utils.SpUtils;

/**
 * The library's small services, registered in AppHolder.
 */
public final class LibServices {
    private LibServices() {
    }

    /** Bucket 0..99, fixed per device id. */
    public static class AbTest implements AbTestProvider {
        @Override
        public int index() {
            // floorMod keeps the bucket in 0..99 even for a negative hash: a hash of -7 gives 93,
            // where % would give -7. The device id is stored once, so the bucket stays the same
            // across starts.
            return Math.floorMod(AppInfo.getDeviceId(AppHolder.getContext()).hashCode(), 100);
        }
    }

    /** Logs each activity's creation and destruction. */
    public static class Activities implements ApplicationManager, Application.ActivityLifecycleCallbacks {
        @Override
        public void init(Context context) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.d("activity", "create " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.d("activity", "destroy " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /** Counts starts and reports each one with its number. */
    public static class Startup implements StartupManager {
        @Override
        public void start() {
            // Reads, adds one and writes back, so the first start ever reads the default 0 and
            // reports count 1.
            int count = SpUtils.getInt("start_count", 0) + 1;
            SpUtils.putInt("start_count", count);
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "count", count);
            LogUtils.logEvent("app", "start", data);
        }
    }

    public static class Splash implements SplashReporter {
        @Override
        public void report(String action, String value) {
            JSONObject data = new JSONObject();
            JsonUtils.put(data, "value", value);
            LogUtils.logEvent("splash", action, data);
        }
    }
}
