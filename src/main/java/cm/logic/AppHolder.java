package cm.logic;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import cm.lib.core.api.CoreService;
import cm.lib.core.im.FactoryManager;
import cm.logic.core.config.module.ConfigModule;
import cm.logic.core.log.AdLogService;
import cm.logic.core.startup.AppInitService;

/**
 * The logic layer's factory and the application it runs in; AppConfig.init sets it up.
 */
public class AppHolder extends FactoryManager {
    private static final AppHolder instance = new AppHolder();
    private static Application application;

    private AppHolder() {
        HashMap<Class, Entry> map = new HashMap<>();
        map.put(AppInitService.class, new Entry(new Class[]{AppInitService.Impl.class}, new CoreService[1]));
        map.put(ConfigModule.class, new Entry(new Class[]{ConfigModule.Impl.class}, new CoreService[1]));
        map.put(AdLogService.class, new Entry(new Class[]{AdLogService.Impl.class}, new CoreService[1]));
        mCMFactoryInterfaceMap = map;
    }

    public static void init(Application app) {
        application = app;
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public static Context getContext() {
        return application;
    }
}
