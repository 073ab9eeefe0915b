package cm.push.initializer;

import android.content.Context;

import cm.lib.core.api.CoreService;

/**
 * Registers the app with every push platform.
 */
public interface PushInitializer extends CoreService {
    void initialize(Context context);
}
