package cm.push.initializer;

import android.content.Context;

import cm.lib.core.api.CoreService;

/**
 * Registers the app with its push platforms; PushFactory hands out the implementation.
 */
public interface PushInitializer extends CoreService {
    void initialize(Context context);
}
