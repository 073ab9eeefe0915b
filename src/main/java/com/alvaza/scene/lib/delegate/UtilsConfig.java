/*
 * Gives static access to the config module's JSON config and icon display time, and forwards its
 * config-request completion to the app's own listeners. The static block runs once, when the class
 * is first initialized, and registers a single ConfigCallback with the module. From then on, each
 * completed config request calls onConfigLoaded on every listener added through addListener.
 * Nothing here removes a listener.
 */
package com.alvaza.scene.lib.delegate;

import cm.logic.core.config.api.ConfigCallback;
import cm.logic.core.config.api.ConfigModule;
import cm.logic.utils.ServiceLocator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UtilsConfig {

    /**
     * 监听配置加载完成
     */
    public interface IConfigListener {
        void onConfigLoaded();
    }

    private static List<IConfigListener> callbackList = new CopyOnWriteArrayList<>();

    public static JSONObject getConfig() {
        return ServiceLocator.getService(ConfigModule.class).getConfig();
    }

    /**
     * 返回icon显示时间
     * */
    public static long getIconTime() {
        return ServiceLocator.getService(ConfigModule.class).getIconTime();
    }

    public static void addListener(IConfigListener callback) {
        // The contains check keeps a listener from being added twice, and null is ignored.
        if (!callbackList.contains(callback) && callback != null) {
            callbackList.add(callback);
        }
    }

    static {
        final ConfigModule configModule = ServiceLocator.getService(ConfigModule.class);
        configModule.addCallback(new ConfigCallback() {
            private void notify(Action<IConfigListener> action) {
                if (callbackList != null) {
                    for (IConfigListener callback : callbackList) {
                        action.action(callback);
                    }
                }
            }

            public void onLoadConfigAsyncComplete(boolean success) {
            }

            @Override
            public void onRequestConfigAsyncComplete(boolean success) {
                // Listeners are notified whether or not the request succeeded, because the success
                // flag is not checked.
                notify(IConfigListener::onConfigLoaded);
            }
        });
    }
}
