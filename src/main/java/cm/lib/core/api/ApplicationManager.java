package cm.lib.core.api;

import android.content.Context;

/**
 * Follows the app's activities from start-up on.
 */
public interface ApplicationManager extends CoreService {
    void init(Context context);
}
