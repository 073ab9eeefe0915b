/*
 * Keeps one AppHolder, built when the class loads. Its constructor fills the inherited
 * mCMFactoryInterfaceMap with one Entry per service interface, naming that interface's
 * implementation class. init stores the Application, and all four context getters return it, so
 * they return null before init. The three instance getters are aliases of each other, as are the
 * four context getters.
 */
package cm.lib;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import cm.lib.core.api.AbTestProvider;
import cm.lib.core.api.ApplicationManager;
import cm.lib.core.api.CoreService;
import cm.lib.core.api.CountdownTimer;
import cm.lib.core.api.HttpClient;
import cm.lib.core.api.SplashReporter;
import cm.lib.core.api.StartupManager;
import cm.lib.core.api.TaskExecutor;
import cm.lib.core.im.CountdownTimerImpl;
import cm.lib.core.im.FactoryManager;
import cm.lib.core.im.HttpClientImpl;
import cm.lib.core.im.LibServices;
import cm.lib.core.im.TaskExecutorImpl;

/**
 * The library's factory and the application it runs in. init must run first (the Application
 * does it through AppConfig.init). Timers are not shared: each createInstance gives a new one.
 */
public class AppHolder extends FactoryManager {
    /**
     * Created eagerly, so the factory map exists before init runs; only the Application waits for
     * init.
     */
    private static final AppHolder instance = new AppHolder();
    private static Application application;

    private AppHolder() {
        // Each interface except CountdownTimer gets a one-element CoreService array, while
        // CountdownTimer alone gets null. That null is the difference the class comment ties to
        // timers not being shared.
        HashMap<Class, Entry> map = new HashMap<>();
        map.put(HttpClient.class, new Entry(new Class[]{HttpClientImpl.class}, new CoreService[1]));
        map.put(TaskExecutor.class, new Entry(new Class[]{TaskExecutorImpl.class}, new CoreService[1]));
        map.put(CountdownTimer.class, new Entry(new Class[]{CountdownTimerImpl.class}, null));
        map.put(AbTestProvider.class, new Entry(new Class[]{LibServices.AbTest.class}, new CoreService[1]));
        map.put(ApplicationManager.class, new Entry(new Class[]{LibServices.Activities.class}, new CoreService[1]));
        map.put(StartupManager.class, new Entry(new Class[]{LibServices.Startup.class}, new CoreService[1]));
        map.put(SplashReporter.class, new Entry(new Class[]{LibServices.Splash.class}, new CoreService[1]));
        mCMFactoryInterfaceMap = map;
    }

    /**
     * A later call replaces the stored Application, and every getter below reads this one field.
     */
    public static void init(Application app) {
        application = app;
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public static AppHolder getFactory() {
        return instance;
    }

    public static AppHolder getLibMgr() {
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }
}
