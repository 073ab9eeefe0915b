/*
 * Holds one ad item's settings parsed from JSON and exposes them through AdInfo; MediationConfig
 * builds the rows of its grid from these objects. Until Deserialization runs, the fields keep
 * their declared defaults. The id handed out is resolved on each getAdId call, not fixed at parse
 * time.
 */
package cm.tt.cmmediationchina.core.bean;

import cm.lib.utils.JsonUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdSdkHelper;
import cm.tt.cmmediationchina.ads.GdtAdHelper;
import cm.tt.cmmediationchina.ads.SdkManager;
import cm.tt.cmmediationchina.core.api.AdInfo;

import org.json.JSONObject;

public class AdItemConfig implements AdInfo {

    private String adId = null;
    private String adType = "unknown";
    private String platform = "unknown";
    private String bannerSize = null;
    private double maskRate = 0;
    private long maskTime = 0;
    private int refreshInterval = 0;
    private long validDuration;
    private boolean splashEye = false;
    private boolean soundEnable = true;
    private boolean actionEnabled = false;

    public AdItemConfig() {

    }

    @Override
    public void Deserialization(JSONObject json) {
        if (null == json) {
            return;
        }

        // A missing key keeps the field's current value, except id and banner_size, which fall
        // back to empty strings.
        adId = JsonUtils.getValue(json,"id","");
        adType = JsonUtils.getValue(json,"type",adType);
        platform = JsonUtils.getValue(json,"platform",platform);
        bannerSize = JsonUtils.getValue(json,"banner_size","");
        maskRate = JsonUtils.getValue(json,"mask_rate",maskRate);
        maskTime = JsonUtils.getValue(json,"mask_time",maskTime);
        refreshInterval = JsonUtils.getValue(json,"refresh_interval",refreshInterval);
        validDuration = JsonUtils.getValue(json,"valid_duration",validDuration);
        splashEye = JsonUtils.getValue(json,"splash_eye",splashEye);
        soundEnable = JsonUtils.getValue(json,"sound_enable",soundEnable);
        actionEnabled = JsonUtils.getValue(json,"action",actionEnabled);
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }

    @Override
    public String getAdId() {
        // When MediationFactory.enabled is set, the id comes from the helper matching the platform
        // field ("tt", "ks" or "gdt"), looked up by adType. Any other platform, and the disabled
        // case, use the parsed id.
        if(MediationFactory.enabled){
            switch (this.platform){
                case "tt":return SdkManager.getPlacementId(adType);
                case "ks":return AdSdkHelper.getPlacementId(adType);
                case "gdt":return GdtAdHelper.getPlacementId(adType);
                default: return adId;
            }
        }else{
            return adId;
        }

    }

    @Override
    public String getAdType() {
        return adType;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getBannerSize() {
        return bannerSize;
    }

    @Override
    public int getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public boolean rollMaskRate() {
        // Returns true with probability maskRate, since Math.random lies in [0, 1). A rate of 0.25
        // gives true on about one call in four. A rate of 1 or more always gives true, and a rate
        // of zero or less never does.
        if(maskRate<=0){
            return  false;
        }else if(Math.random()<=maskRate){
            return true;
        }else{
            return  false;
        }
    }

    @Override
    public long getMaskTime() {
        return maskTime;
    }

    @Override
    public long getValidDuration() {
        return validDuration;
    }

    @Override
    public boolean isClickable() {
        return splashEye;
    }

    @Override
    public boolean isVideo() {
        return soundEnable;
    }

    @Override
    public boolean isActionEnabled() {
        return actionEnabled;
    }
}
