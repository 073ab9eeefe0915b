package cm.push.platform;

import android.content.Context;

/**
 * The base platform, registered first: it has no SDK of its own to register with.
 */
public class PushPlatformBase implements PushPlatform {

    @Override
    public void register(Context context) {
    }
}
