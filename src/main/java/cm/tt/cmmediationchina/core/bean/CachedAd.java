/*
 * Wraps one loaded ad together with the config item, key, scene and callback it was requested
 * with, and decides whether the ad may still be used.
 */
package cm.tt.cmmediationchina.core.bean;

import android.text.TextUtils;

import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdInfo;

import java.io.Serializable;

public class CachedAd implements Serializable {
    public String adKey = null;
    public Object ad;//缓存的具体广告实例
    public String sceneName = null;//请求广告使用的场景
    public AdInfo adItem;//广告配置具体的广告
    public long loadTime = -1L;//广告加载成功时间戳
    public boolean reusable;
    public AdCallback callback;

    public CachedAd(AdInfo item, Object ad, String adKey, String sceneName, boolean reusable, AdCallback callback) {
        this.adItem = item;
        this.ad = ad;
        this.adKey = adKey;
        this.sceneName = sceneName;
        this.reusable = reusable;
        this.callback = callback;
    }

    public Object getAd() {
        return ad;
    }

    public long getExpireDuration() {
        if (adItem != null) {
            return adItem.getValidDuration();//缓存的广告的有效时长
        }
        // Without a config item, an ad stays valid for 30 minutes (1,800,000 ms).
        return 1000 * 60 * 30;
    }

    public boolean isReusable() {
        return reusable;
    }

    //广告已加载且未超过有效时长
    public boolean isValid() {
        // loadTime starts at -1 and must be set once loading succeeds. With validDuration 600000,
        // an ad loaded 700000 ms ago fails, and a validDuration of 0 is never valid.
        return !TextUtils.isEmpty(adKey) && adItem != null && ad != null && loadTime != -1 && (System.currentTimeMillis() - loadTime) < getExpireDuration();
    }

    public String getAdKey() {
        return adKey;
    }
}
