package cm.logic.core.startup;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import cm.lib.core.api.CoreService;

/**
 * Start-up work of the logic layer, run once from AppConfig.init in the main process.
 */
public interface AppInitService extends CoreService {
    void init(Context context);

    /** Opens the key-value storage the app's parts share. */
    class Impl implements AppInitService {
        @Override
        public void init(Context context) {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(context);
            }
        }
    }
}
