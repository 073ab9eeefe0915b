package cm.push.platform;

import android.content.Context;

import cm.lib.core.api.CoreService;

/**
 * One push platform the app registers with.
 */
public interface PushPlatform extends CoreService {
    void register(Context context);
}
