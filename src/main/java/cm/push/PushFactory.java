/*
 * Registers the push module's implementation classes and gives out one shared factory for them.
 * The constructor maps each interface, PushInitializer and PushPlatform, to an Entry that holds
 * its implementation classes next to a CoreService array of the same length, filled with null. It
 * then stores the map in mCMFactoryInterfaceMap so the inherited FactoryManager code can use it.
 * DefaultPushInitializer reaches this map through getInstance.
 */
package cm.push;

import android.content.Context;

import cm.lib.core.api.CoreModule;
import cm.lib.core.api.CoreService;
import cm.lib.core.im.FactoryManager;
import cm.push.initializer.DefaultPushInitializer;
import cm.push.initializer.PushInitializer;
import cm.push.platform.JPushRegistrar;
import cm.push.platform.PushPlatform;
import cm.push.platform.PushPlatformBase;
import cm.push.platform.XGPushRegistrar;

import java.util.HashMap;

public class PushFactory extends FactoryManager {
    /**
     * volatile makes sure that a thread which skips the lock in getInstance sees a fully built
     * factory, never a half-published reference.
     */
    private static volatile CoreModule instance;
    private static Context appContext;

    public PushFactory() {
        HashMap<Class, Entry> objectObjectHashMap = new HashMap<>();

        objectObjectHashMap.put(PushInitializer.class,
                new Entry(
                        new Class[]{
                                DefaultPushInitializer.class
                        },
                        new CoreService[]{
                                null
                        }));

        // Three implementation classes sit beside three null CoreService slots, one slot for each
        // class, in the same order.
        objectObjectHashMap.put(PushPlatform.class,
                new Entry(
                        new Class[]{
                                PushPlatformBase.class,
                                JPushRegistrar.class,
                                XGPushRegistrar.class
                        },
                        new CoreService[]{
                                null,
                                null,
                                null
                        }));

        mCMFactoryInterfaceMap = objectObjectHashMap;
    }


    /**
     * Double-checked locking. The outer null test avoids taking the lock once the factory exists.
     * The inner test, made under the lock, stops two racing threads from each building a factory.
     */
    public static CoreModule getInstance() {
        if (instance == null) {
            synchronized (PushFactory.class) {
                if (instance == null) {
                    instance = new PushFactory();
                }
            }
        }
        return instance;
    }

    public static void setContext(Context context) {
        appContext = context;
    }
}
