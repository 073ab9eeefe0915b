/*
 * Wires up the ad mediation layer and serves it as one process-wide instance through getInstance.
 * The constructor maps each API interface to its implementation classes: the manager, config, ad
 * info, string config, scene handler and the six ad platforms. Call init with a context first;
 * until then getContext returns null. When init gets the Application, it also installs a tracker
 * that keeps currentActivity pointing at the resumed activity. In a non-main process on Android P
 * or later, init also gives WebView a data directory suffix for that process. Other code reads the
 * public static flags enabled, debug and currentActivity directly.
 */
package cm.tt.cmmediationchina;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import cm.lib.core.api.CoreService;
import cm.lib.core.im.FactoryManager;
import cm.lib.utils.ProcessUtils;
import cm.tt.cmmediationchina.core.bean.AdItemConfig;
import cm.tt.cmmediationchina.core.impl.AppIdConfig;
import cm.tt.cmmediationchina.core.impl.BaiduAdPlatform;
import cm.tt.cmmediationchina.core.impl.BaiduAdapter;
import cm.tt.cmmediationchina.core.impl.EmptyMediationCallback;
import cm.tt.cmmediationchina.core.impl.GdtAdPlatform;
import cm.tt.cmmediationchina.core.impl.KuaishouAdapter;
import cm.tt.cmmediationchina.core.impl.MediationConfig;
import cm.tt.cmmediationchina.core.impl.TTAdProvider;
import cm.tt.cmmediationchina.core.impl.ToutiaoAdPlatform;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.AdSceneHandler;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.api.MediationManager;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import java.util.HashMap;

public class MediationFactory extends FactoryManager {
    /**
     * Typed as MediationFactory, not CoreModule, so callers can reach getSupportedTypes without a
     * cast.
     */
    private static volatile MediationFactory instance;
    private static Context appContext;

    /**
     * Public mutable statics with no synchronization. Both default to false, and nothing in this
     * class changes them.
     */
    public static boolean enabled = false;
    public static boolean debug = false;
    /**
     * Written only by ActivityTracker. It is null before init, when init was given a context that
     * is not the Application, and while no activity is resumed.
     */
    public static Activity currentActivity = null;
    /**
     * The same array is placed in the AdPlatformManager entry. getSupportedTypes returns this
     * array itself, not a copy, so a caller that writes into it changes the field.
     */
    private final Class<?>[] supportedTypes;

    public MediationFactory() {
        HashMap<Class, Entry> map = new HashMap<>();
        // The API MediationManager, which is imported, maps to the core.im class of the same
        // simple name. That class is written fully qualified so the two stay apart.
        map.put(MediationManager.class,
                new Entry(
                        new Class[]{
                                cm.tt.cmmediationchina.core.im.MediationManager.class
                        },
                        new CoreService[]{
                                null
                        }));
        map.put(IMediationConfig.class,
                new Entry(
                        new Class[]{
                                MediationConfig.class
                        },
                        new CoreService[]{
                                null
                        }));
        map.put(AdInfo.class,
                new Entry(
                        new Class[]{
                                AdItemConfig.class
                        },
                        new CoreService[]{
                                null
                        }));
        map.put(StringConfigProvider.class,
                new Entry(
                        new Class[]{
                                AppIdConfig.class
                        },
                        new CoreService[]{
                                null
                        }));
        map.put(AdSceneHandler.class,
                new Entry(
                        new Class[]{
                                EmptyMediationCallback.class
                        },
                        new CoreService[]{
                                null
                        }));
        // Six platform classes. The CoreService array below has six null slots, one beside each
        // class, in the same order.
        supportedTypes = new Class<?>[]{BaiduAdPlatform.class, TTAdProvider.class, KuaishouAdapter.class, BaiduAdapter.class, ToutiaoAdPlatform.class, GdtAdPlatform.class};
        map.put(AdPlatformManager.class,
                new Entry(
                        supportedTypes,
                        new CoreService[]{
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                        }));
        mCMFactoryInterfaceMap = map;
    }

    /**
     * Double-checked locking on a volatile field.
     */
    public static MediationFactory getInstance() {
        if (instance == null) {
            synchronized (MediationFactory.class) {
                if (instance == null) {
                    instance = new MediationFactory();
                }
            }
        }
        return instance;
    }


    public static void init(Context context) {
        // appContext keeps whatever context is passed in. Only an Application also gets the
        // tracker, so with an Activity or any other context currentActivity stays null.
        appContext = context;
        // currentActivity follows the activity in front, so the manager knows when there is none.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        // From Android P on, WebView will not share one data directory across processes of the
        // same app. Each non-main process therefore uses its process name as a suffix, and the
        // suffix must be set before that process creates any WebView.
        if (!ProcessUtils.isMainProcess(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(ProcessUtils.getProcessName(context));
        }
    }

    public Class<?>[] getSupportedTypes() {
        return supportedTypes;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Only resume and pause events matter here; the other callbacks are empty.
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The field is cleared only when the paused activity is the recorded one. A late pause
            // from an old activity, arriving after a new one resumed, therefore leaves the new one
            // in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
