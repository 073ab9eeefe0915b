package cm.push.platform;

import android.content.Context;

import cm.push.PushFactory;

/**
 * Registered first: hands the push library the application context.
 */
public class PushPlatformBase implements PushPlatform {

    @Override
    public void register(Context context) {
        PushFactory.setContext(context.getApplicationContext());
    }
}
