package cm.tt.cmmediationchina.core.api;

import cm.lib.core.api.Configurable;
import cm.lib.core.api.CoreService;

/**
 * One ad source entry for a scene, as returned by IMediationConfig.getAdItem for an ad point.
 */
public interface AdInfo extends Configurable, CoreService {

    String getPlatform();
    String getBannerSize();

    String getAdId();

    String getAdType();

    int getRefreshInterval();

    boolean rollMaskRate();

    /** 广告是否允许点击 */
    boolean isClickable();

    boolean isVideo();

    boolean isActionEnabled();

    long getMaskTime();
    public long getValidDuration();

    /** Splash ads with "splash_eye" set have their exposure tracked. */
    default boolean shouldTrackExposure() {
        return isClickable();
    }

    default boolean isSoundEnabled() {
        return isVideo();
    }

    /** Called once a native view has been bound to this item's ad, before it is shown. */
    default void prepareView() {
    }
}
