package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.CoreService;

/**
 * One ad source entry for a scene, as returned by IMediationConfig.getAdItem for an ad point.
 */
public interface AdInfo extends Configurable, CoreService {

    String getAdType();
    String getPlacement();

    String getPlatform();

    String getAdUnitId();

    int getPriority();

    boolean isEnabled();

    /** 广告是否允许点击 */
    boolean isClickable();

    boolean isVideo();

    boolean isTestMode();

    long getExpireTime();
    public long getLoadTime();
}
