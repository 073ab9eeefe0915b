/*
 * Registers the device with every push platform listed in the factory, in a fixed order: the base
 * platform first, then JPush, then XG.
 */
package cm.push.initializer;

import android.content.Context;

import cm.push.PushFactory;
import cm.push.platform.JPushRegistrar;
import cm.push.platform.PushPlatform;
import cm.push.platform.PushPlatformBase;
import cm.push.platform.XGPushRegistrar;

public class DefaultPushInitializer implements PushInitializer {
    @Override
    public void initialize(Context context) {
        // Each line asks the same factory for a different PushPlatform class. Nothing here catches
        // exceptions, so if one register call throws, the calls after it never run.
        PushFactory.getInstance().createInstance(PushPlatform.class, PushPlatformBase.class).register(context);
        PushFactory.getInstance().createInstance(PushPlatform.class, JPushRegistrar.class).register(context);
        PushFactory.getInstance().createInstance(PushPlatform.class, XGPushRegistrar.class).register(context);
    }
}
