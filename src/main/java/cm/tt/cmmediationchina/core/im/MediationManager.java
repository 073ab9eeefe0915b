/*
 * Mediates ad loading and display across several ad SDKs, driven by per-key configs parsed from
 * JSON in Deserialization. Each config is a grid of ad slots. A preload walks it one row at a
 * time, asks the matching AdPlatformManager to load every slot in that row that has no valid
 * cached ad, and moves to later rows when nothing in a row can be requested. One AdRequestCallback
 * per request stores the loaded ad in pendingResults under its slot, keeps the in-flight count in
 * impressionCounts, and on failure moves the search to the next row. Show calls take the first
 * valid cached ad in row-major order, move it into cachedResults and hand it to an ad activity or
 * a container view according to its ad type, while load, failure, impression, click, reward and
 * close events reach listeners through notifyListeners.
 */
package cm.tt.cmmediationchina.core.im;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import cm.lib.core.im.BaseManager;
import cm.lib.core.api.ListenerRegistry.ResultCallback;
import cm.lib.utils.AppInfo;
import cm.lib.utils.HashUtils;
import cm.lib.utils.JsonUtils;
import cm.lib.utils.LogUtils;
import cm.lib.utils.ScreenUtils;
import cm.logic.tool.TransparentActivity;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdSdkHelper;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.BaiduAds;
import cm.tt.cmmediationchina.ads.GdtAdHelper;
import cm.tt.cmmediationchina.ads.GroMoreHelper;
import cm.tt.cmmediationchina.ads.MintegralSdkInitializer;
import cm.tt.cmmediationchina.ads.SdkManager;
import cm.tt.cmmediationchina.ads.ShowReporter;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.core.api.AdInfo;
import cm.tt.cmmediationchina.core.api.AdListener;
import cm.tt.cmmediationchina.core.api.AdPlatformManager;
import cm.tt.cmmediationchina.core.api.AdPointConfig;
import cm.tt.cmmediationchina.core.api.IMediationConfig;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.bean.MutableAdPoint;
import cm.tt.cmmediationchina.core.bean.MutableConfigPoint;
import cm.tt.cmmediationchina.core.bean.UnModifyConfigPoint;
import cm.tt.cmmediationchina.core.impl.MediationConfig;
import cm.tt.cmmediationchina.view.BaiduInterstitialActivity;
import cm.tt.cmmediationchina.view.CMSplashAdActivity;
import cm.tt.cmmediationchina.view.GdtInterstitialActivity;
import cm.tt.cmmediationchina.view.InterstitialTransparentAdActivity;
import cm.tt.cmmediationchina.view.KsInterstitialActivity;
import cm.tt.cmmediationchina.view.NativeInterstitialAdActivity;
import cm.tt.cmmediationchina.view.PageViewAdActivity;
import cm.tt.cmmediationchina.view.TTInterstitialActivity;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.baidu.mobads.sdk.api.BdShellActivity;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.core.fragment.KsFragmentActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.qq.e.ads.ADActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationManager extends BaseManager<AdListener> implements cm.tt.cmmediationchina.core.api.MediationManager {
    /**
     * Raw config JSON from the last Deserialization call; parseConfigs writes an "ad_key" field
     * into each entry inside it.
     */
    private JSONObject configJson;
    /**
     * Platform managers keyed by getPlatformName(), filled once in initPlatforms. Every load,
     * show, validity check and release finds its manager here by AdInfo.getPlatform().
     */
    private Map<String,AdPlatformManager> platformMap = null;
    /**
     * Configs by ad key. Deserialization replaces this map, so configs from an earlier call can no
     * longer be looked up.
     */
    private Map<String, IMediationConfig> configMap = null;
    /**
     * Loaded ads not yet shown, keyed by the slot (config plus x, y) they were requested for.
     * onAdLoaded adds entries, pickAdResult removes the one it picks, and the readiness scans drop
     * entries that are missing or no longer valid.
     */
    private Map<AdPointConfig,CachedAd> pendingResults = null;
    /**
     * The row a preload is working through for each config. preloadAdWithExtras resets it to
     * (0,0), tryShowAdPoint advances it, and onAdFailed reads it to choose the next row.
     */
    private Map<IMediationConfig, MutableAdPoint> adPointStates = null;
    /**
     * Ads handed out for a show, per config. They stay here until releaseShownAds passes them back
     * to their platform managers and clears the list.
     */
    private Map<IMediationConfig,List<CachedAd>> cachedResults = null;
    /**
     * Despite its name, this holds the number of load requests still outstanding per config, as
     * tryShowAdPoint and markClosed keep it.
     */
    private Map<IMediationConfig,Integer> impressionCounts = null;
    private String lastShownAdKey;
    /**
     * Main-thread handler, used only to post the 10-second request timeouts.
     */
    private Handler mainHandler;
    /**
     * Set by showInContainer when a clickable splash ad is shown.
     */
    private CachedAd lastFullscreenResult;

    private boolean adEnabled = true;
    /**
     * SDK initialisations from initSdks still waiting for a callback. Only the two SDKs started
     * with a callback are counted.
     */
    int pendingSdkInitCount = 0;
    /**
     * Time of the last TransparentActivity start. Starting at 0 lets the first check pass at once.
     */
    private long lastTransparentActivityTime = 0;

    /**
     * All maps and platform managers exist after construction. No configs exist until
     * Deserialization runs, so every key lookup fails before then.
     */
    public MediationManager() {
        initFields();
    }

    @Override
    public JSONObject Serialization() {
        return null;
    }

    @Override
    public void Deserialization(JSONObject json) {
        // A null argument is ignored and the previous configs stay in place.
        if(json == null){
            return;
        }
        configJson = json;
        // Only configMap is rebuilt. The cache, row, shown and count maps keep their entries,
        // which are keyed by the previous config objects.
        configMap = new HashMap<>();
        parseConfigs(configJson);
    }

    /**
     * False turns ads off: preloads and shows are then refused.
     */
    @Override
    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    @Override
    public boolean isAdActivity(Activity activity) {
        // True when the activity is one of this library's ad screens or one of the listed SDK
        // activity classes.
        return activity instanceof BaiduInterstitialActivity ||
                activity instanceof NativeInterstitialAdActivity ||
                activity instanceof CMSplashAdActivity ||
                activity instanceof GdtInterstitialActivity ||
                activity instanceof KsInterstitialActivity ||
                activity instanceof TTNativeVerticalVideoActivity ||
                activity instanceof PageViewAdActivity ||
                activity instanceof TTInterstitialActivity ||
                activity instanceof InterstitialTransparentAdActivity ||
                activity instanceof MBRewardVideoActivity ||
                activity instanceof MobRewardVideoActivity ||
                activity instanceof BdShellActivity ||
                activity instanceof GenerateProxyActivity ||
                activity instanceof BaseProxyActivity ||
                activity instanceof KsFragmentActivity ||
                activity instanceof ADActivity;

    }

    /**
     * A non-empty show scene is required here, unlike showBannerWithExtras, which passes none.
     * pickAdResult takes the ad out of the cache before showInActivity runs, so a failed show does
     * not put it back.
     */
    @Override
    public boolean showAd(Activity activity, String key, String strScene) {
        if(TextUtils.isEmpty(strScene)){
            ShowReporter.reportShow(key,false,"strScene is null");
            return false;
        }
        CachedAd result = pickAdResult(key, strScene);
        return showInActivity(activity,result);
    }

    @Override
    public boolean showBanner(String key, ViewGroup container) {
        return showBannerWithExtras(key,container,null);
    }

    /**
     * Requests are sized to the full screen width in dp with height 0. requestAdWithExtra below does the
     * same, but also passes its extra on.
     */
    @Override
    public boolean requestAd(String key, String scene) {
        Context context = MediationFactory.getContext();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int width = ScreenUtils.pxToDp(context,screenWidth);
        int height = 0;
        return preloadAdWithExtras(key,scene,width,height,null);
    }

    /**
     * Each top-level key other than "ids" is an ad key, and its value is parsed into a
     * MediationConfig. Keys that fail to parse are skipped. Returns false only for null input, and
     * relies on configMap already existing.
     */
    public boolean parseConfigs(JSONObject jsonObject){
        if(jsonObject == null){
            return false;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()){
            String key = keys.next();
            if("ids".equals(key))
                continue;
            MediationConfig config = (MediationConfig) JsonUtils.getObject(jsonObject,key, IMediationConfig.class, MediationConfig.class);
            if(config == null){
                continue;
            }
            config.setAdKey(key);
            try {
                JSONObject jsonObject2 = jsonObject.getJSONObject(key);
                // The key is written into the nested object itself, so configJson carries it too.
                // If getJSONObject throws, the stack trace is printed and the config is still
                // stored below.
                JsonUtils.put(jsonObject2,"ad_key",key);
                LogUtils.log(jsonObject2.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            configMap.put(key,config);
        }
        return true;
    }

    /**
     * Each SDK is started only if its helper reports it is not yet initialised. The last two are
     * counted in pendingSdkInitCount, and listeners get onAdInit once both of their callbacks have
     * come back. If neither of those two needs starting, this call sends no onAdInit.
     */
    @Override
    public void initSdks() {
        Context context = MediationFactory.getContext();
        if(!BaiduAds.isInitialized()){
            BaiduAds.initBaidu(context);
        }
        if(!AdSdkHelper.isInitialized()){
            AdSdkHelper.init(context);
        }
        if(!GdtAdHelper.isGdtInitialized()){
            GdtAdHelper.initGdt(context);
        }
        if(!GroMoreHelper.isInitialized()){
            GroMoreHelper.initGroMore(context);
        }
        if(!SdkManager.isInitialized()){
            pendingSdkInitCount++;
            SdkManager.init(context, new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    LogUtils.e("mediation","tt init fail:"+code+" "+msg);
                    // A failure also counts as finished, so one failing SDK does not hold back
                    // onAdInit.
                    onSdkInitFinished();
                }

                @Override
                public void success() {
                    onSdkInitFinished();
                }
            });
        }
        if(!MintegralSdkInitializer.isInitialized()){
            pendingSdkInitCount++;
            MintegralSdkInitializer.init(context, new SDKInitStatusListener() {
                @Override
                public void onInitFail(String s) {
                    LogUtils.e("mediation","Mintegral init fail:"+s);
                    onSdkInitFinished();
                }

                @Override
                public void onInitSuccess() {
                    onSdkInitFinished();
                }
            });
        }
    }

    @Override
    public boolean isRewardVideoActivity(Activity activity) {
        // Only the MobRewardVideoActivity class counts here, although isAdActivity matches other
        // video activities too.
        return activity instanceof  MobRewardVideoActivity;
    }

    /**
     * Checks only the preferred region of the grid: rows 0 to getPreferredY()-1 and, in each of
     * them, columns 0 to getPreferredX(y)-1. An unknown key gives false.
     */
    public boolean isAdReady(String key){
        if(TextUtils.isEmpty(key)){
            return false;
        }
        IMediationConfig config = configMap.get(key);
        return isPreferredReady(config);
    }

    @Override
    public String getLastShownAdKey() {
        return lastShownAdKey;
    }
    /**
     * Works like isAdReady but scans every slot, so an ad cached outside the preferred region also
     * counts. Invalid entries met before the first valid slot are removed; entries after it stay
     * until a later scan.
     */
    @Override
    public boolean isSceneReady(String key) {
        if(TextUtils.isEmpty(key)){
            return false;
        }
        IMediationConfig config = configMap.get(key);
        if(config == null)
            return false;
        final MutableConfigPoint point = new MutableConfigPoint(config);
        for(int y = 0; y < config.getYSize(); y++){
            for(int x = 0; x < config.getXSize(y); x++){
                point.setPosition(x,y);
                boolean ready = isCachedAdValid(point);
                if(ready){
                    return true;
                }
                removeCachedAd(point);
            }
        }
        return false;
    }

    /**
     * True while at least one load request for the key has not yet loaded, failed or timed out.
     * preloadAdWithExtras refuses to start while this holds, and AdRequestCallback uses it to wait
     * for the last request of a row.
     */
    @Override
    public boolean isRequestInFlight(String key) {
        if(TextUtils.isEmpty(key))
            return false;
        IMediationConfig config = getConfig(key);
        if(config == null)
            return false;
        // A config that never had a request has no entry and counts as idle.
        if(!impressionCounts.containsKey(config)){
            return false;
        }
        Integer count = impressionCounts.get(config);
        if(count != null && count > 0){
            return true;
        }
        return false;
    }

    /**
     * False when no ad for the key has ever been handed out for a show. Otherwise it returns true,
     * even when the list is already empty.
     */
    @Override
    public boolean releaseShownAds(String key) {
        if(TextUtils.isEmpty(key))
            return false;
        IMediationConfig config = getConfig(key);
        if(config == null)
            return false;
        List<CachedAd> cachedAds = cachedResults.get(config);
        if(cachedAds == null)
            return false;
        return releaseAds(cachedAds);
    }

    /**
     * Starts TransparentActivity when no activity is current, at most once per 10,000 ms. With a
     * start at 20 s, a call at 25 s is skipped and a call at 31 s starts it again.
     */
    private void checkTransparentActivity(){
        if(MediationFactory.currentActivity == null &&
                System.currentTimeMillis() - lastTransparentActivityTime > 10000){
            TransparentActivity.start(MediationFactory.getContext());
            lastTransparentActivityTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean showBannerWithExtras(String key, ViewGroup container, Bundle extras) {
        if(container == null){
            ShowReporter.reportShow(key,false,"container is null");
            return false;
        }
        // No scene is passed, so pickAdResult skips its show-scene check for container ads.
        CachedAd result = pickAdResult(key,null);
        return showInContainer(result,container,extras);
    }

    /**
     * Creates one AdPlatformManager for each type the factory lists. A later manager with the same
     * platform name replaces an earlier one.
     */
    private void initPlatforms(){
        MediationFactory factory = MediationFactory.getInstance();
        Class[] classes = factory.getSupportedTypes();
        for(Class clazz : classes){
            AdPlatformManager manager = factory.createInstance(AdPlatformManager.class,clazz);
            // Managers are keyed by getPlatformName(), but every lookup uses AdInfo.getPlatform().
            // The two strings must match, or that ad type is treated as unsupported.
            platformMap.put(manager.getPlatformName(),manager);
        }
    }

    /**
     * Each SDK callback takes one off the count, and listeners get onAdInit once the count is no
     * longer positive. With both SDKs pending, the first callback leaves 1 and returns; the second
     * leaves 0 and notifies.
     */
    private void onSdkInitFinished(){
        pendingSdkInitCount--;
        if(pendingSdkInitCount>0)
            return;
        notifyListeners(new ResultCallback<AdListener>() {
            @Override
            public void onResult(AdListener adListener) {
                adListener.onAdInit();
            }
        });
    }

    /**
     * platformMap must exist before initPlatforms fills it. The other maps only need to exist
     * before the first config or request.
     */
    private void initFields(){
        platformMap = new HashMap<String,AdPlatformManager>();
        initPlatforms();
        configMap = new HashMap<String, IMediationConfig>();
        impressionCounts = new HashMap<IMediationConfig, Integer>();
        mainHandler = new Handler(Looper.getMainLooper());
        pendingResults = new HashMap<AdPointConfig, CachedAd>();
        adPointStates = new HashMap<IMediationConfig, MutableAdPoint>();
        cachedResults = new HashMap<IMediationConfig, List<CachedAd>>();
    }

    @Override
    public boolean preloadAd(String key, String scene, int width, int height) {
        return preloadAdWithExtras(key,scene,width,height,null);
    }

    @Override
    public boolean requestAdWithExtra(String key, String strScene, Object extra) {
        Context context = MediationFactory.getContext();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int width = ScreenUtils.pxToDp(context,screenWidth);
        int height = 0;
        return preloadAdWithExtras(key,strScene,width,height,extra);
    }

    /**
     * Walks the preferred region row by row and returns at the first slot with a valid ad. Invalid
     * slots met on the way are removed from pendingResults.
     */
    private boolean isPreferredReady(IMediationConfig config){
        if(config == null)
            return false;
        int preferredY = config.getPreferredY();
        final MutableConfigPoint point = new MutableConfigPoint(config);
        for(int y = 0; y < preferredY; y++){
            int preferredX = config.getPreferredX(y);
            for(int x = 0; x< preferredX; x++){
                point.setPosition(x,y);
                boolean isReady = isCachedAdValid(point);
                if(isReady)
                    return true;
                removeCachedAd(point);
            }
        }
        return false;
    }

    /**
     * Runs the same check on the single row y, limited to its first getPreferredX(y) columns.
     * onAdFailed uses it on the row after the failing one, to report a load without requesting
     * that row.
     */
    private boolean isPreferredRowReady(final IMediationConfig config,int y){
        if(config == null)
            return false;
        int preferredX = config.getPreferredX(y);
        final MutableConfigPoint point = new MutableConfigPoint(config,0,0);
        for(int x = 0; x< preferredX; x++){
            point.setPosition(x,y);
            boolean isReady = isCachedAdValid(point);
            if(isReady)
                return true;
            removeCachedAd(point);
        }
        return false;
    }

    /**
     * Refuses the request, in this order, for: an empty key or scene, ads turned off, an unknown
     * key, a scene the config does not allow for requests, a request still in flight, or a
     * preferred ad already cached. The return value says whether any load request was sent, not
     * whether an ad loaded.
     */
    @Override
    public boolean preloadAdWithExtras(String key, String scene, int imgWidth, int rootHeight, Object extra) {
        if(TextUtils.isEmpty(key))
            return false;
        if(TextUtils.isEmpty(scene)){
            return false;
        }
        if(!adEnabled){
            return false;
        }
        // This runs before the key is looked up, so even a request later refused for an unknown
        // key may start the transparent activity.
        checkTransparentActivity();
        IMediationConfig config = getConfig(key);
        if(config == null)
            return false;
        if(!config.isSupportRequestScene(scene))
            return false;
        if(isRequestInFlight(key))
            return false;
        if(isAdReady(key)){
            return false;
        }
        // Each new preload restarts at row 0 and discards the row where a previous preload had
        // stopped.
        MutableAdPoint mutableAdPoint = new MutableAdPoint(0,0);
        adPointStates.put(config,mutableAdPoint);
        return tryShowAdPoint(config,imgWidth,rootHeight,extra);
    }

    public AdPlatformManager getPlatform(String type){
        return platformMap.get(type);
    }

    /**
     * Sends a load request for every slot in the current row that lacks a valid cached ad and has
     * an AdInfo. Returns true if at least one platform accepted. If none did, the row moves to y+1
     * and the method recurses, ending with false once isAdPointExist rejects the position. A row
     * whose slots are all cached requests nothing, so it also moves on. With rows of 2 and 1 slots
     * and both row-0 requests refused, row 1 is tried; if that one is refused too, the search
     * stops at row 2.
     */
    private boolean tryShowAdPoint(IMediationConfig config,int width,int height,Object extra){
        if(config == null)
            return false;
        MutableAdPoint adPoint = adPointStates.get(config);
        if(adPoint == null)
            return false;
        if(!config.isAdPointExist(adPoint))
            return false;
        int y = adPoint.getY();
        int xSize = config.getXSize(y);
        boolean ret = false;
        // One mutable point is reused for lookups, while entries are stored under
        // UnModifyConfigPoint keys. Both kinds of point must therefore compare equal for the same
        // config and position.
        final MutableConfigPoint point = new MutableConfigPoint(config,adPoint);
        for (int i = 0; i < xSize; i++) {
            adPoint.setPosition(i,y);
            point.setPosition(i,y);
            boolean isReady = isCachedAdValid(point);
            if(isReady){
                continue;
            }
            removeCachedAd(point);
            // A slot with no AdInfo is skipped and sends nothing.
            AdInfo adItem = config.getAdItem(point);
            if(adItem != null){
                UnModifyConfigPoint pointConfig = new UnModifyConfigPoint(config,point);
                AdRequestCallback callback = new AdRequestCallback(pointConfig,adItem,width,height,extra);
                boolean requested = loadFromPlatform(adItem, callback, width, height);
                if(requested){
                    // Each accepted request adds 1 to impressionCounts, and markClosed takes it
                    // away again. The map therefore counts requests still in flight, not shown
                    // impressions. isRequestInFlight reads it as "a request is outstanding".
                    addImpression(config,1);
                    // onAdRequest sets the request id before scheduleTimeout starts the 10-second
                    // countdown. Events reported after this point carry that id.
                    callback.onAdRequest();
                    callback.scheduleTimeout();
                    ret = true;
                }
            }
        }
        if(ret){
            return true;
        }else{
            adPoint.setPosition(0,y+1);
            return tryShowAdPoint(config,width,height,extra);
        }
    }

    /**
     * Removes and returns the cached ad for the slot; a null point gives null.
     */
    private CachedAd takeCachedAd(AdPointConfig pointConfig){
        if(pointConfig == null)
            return null;
        return pendingResults.remove(pointConfig);
    }

    /**
     * Drops a size suffix only when the scene contains a dash. "native_2-3" becomes "native",
     * while "h_interstitial" has no dash and is returned whole.
     */
    private String stripSceneSuffix(String scene){
        if(!TextUtils.isEmpty(scene) && scene.contains("-")){
            return scene.substring(0,scene.lastIndexOf("_"));
        }
        return scene;
    }

    /**
     * A cached entry counts only if it is valid and the platform manager for its ad type also
     * accepts the ad object. This requires a manager registered under adItem.getPlatform().
     */
    private boolean isCachedAdValid(AdPointConfig pointConfig){
        if(pointConfig == null)
            return false;
        CachedAd cachedAd = pendingResults.get(pointConfig);
        if(cachedAd == null || !cachedAd.isValid())
            return false;

        return platformMap.get(cachedAd.adItem.getPlatform()).showAd(cachedAd.ad);
    }

    /**
     * Works like isPreferredRowReady but covers every slot of row y. onAdFailed calls it on the
     * failing request's own row to see whether another slot there has already loaded.
     */
    private boolean tryShowColumn(IMediationConfig config,int y){
        if(config == null)
            return false;
        int xSize = config.getXSize(y);
        final MutableConfigPoint point = new MutableConfigPoint(config,0,0);
        for(int i = 0; i < xSize; i++){
            point.setPosition(i,y);
            boolean isReady = isCachedAdValid(point);
            if(isReady){
                return true;
            }
            removeCachedAd(point);
        }
        return false;
    }

    private IMediationConfig getConfig(String key){
        if(TextUtils.isEmpty(key))
            return null;
        return configMap.get(key);
    }

    /**
     * Drops the entry without handing it back to its platform manager. The readiness scans call
     * this for slots whose entry is missing or no longer valid.
     */
    private void removeCachedAd(AdPointConfig pointConfig){
        pendingResults.remove(pointConfig);
    }

    /**
     * Adds num, which this class passes as 1 or -1, to the config's count. A missing entry counts
     * as 0.
     */
    private void addImpression(IMediationConfig config, int num){
        Integer value = impressionCounts.get(config);
        if(value == null){
            value = Integer.valueOf(0);
        }
        impressionCounts.put(config,num+value.intValue());
    }


    /**
     * Turns an AdInfo into a load call on its platform manager and returns that call's answer. It
     * refuses when the ad id is empty, no manager is registered or initialised for the platform,
     * or the ad type names no known format. The type string is first mapped to a number, and the
     * number picks the load method. This numbering belongs to this method only; showInContainer
     * uses its own.
     */
    private boolean loadFromPlatform(AdInfo adInfo, AdRequestCallback callback, int imageWidth, int rootHeight){
        if(adInfo == null){
            return false;
        }
        String adId = adInfo.getAdId();
        if(TextUtils.isEmpty(adId)){
            return false;
        }
        String strScene = adInfo.getAdType();
        // a suffix such as "_2-3" gives the aspect ratio of the requested size
        if(!TextUtils.isEmpty(strScene) && strScene.contains("-")){
            int lastLineIndex = strScene.lastIndexOf("_");
            Context context = MediationFactory.getContext();
            int screenWidth = ScreenUtils.getScreenWidth(context);
            // Any dash suffix sets the width to five sixths of the screen width in dp. This
            // overrides the passed width even when the ratio below matches none of the three
            // cases.
            imageWidth = ScreenUtils.pxToDp(context,5*screenWidth/6f);
            if(lastLineIndex > 0 && lastLineIndex < strScene.length()){
                String ratio = strScene.substring(lastLineIndex + 1);
                // If the width comes out at 300 dp, "1-1" gives a height of 300, "2-3" gives 450
                // and "3-2" gives 200. Any other ratio keeps the passed height.
                switch (ratio) {
                    case "1-1":
                        rootHeight = imageWidth;
                        break;
                    case "2-3":
                        rootHeight = (int)(imageWidth * 1.5f);
                        break;
                    case "3-2":
                        rootHeight = (int)(imageWidth * 2 / 3f);
                        break;
                    default:
                        break;
                }
                // The suffix is cut off so the switch below sees the bare format; "native_2-3"
                // becomes "native".
                strScene = strScene.substring(0,lastLineIndex);
            }
        }

        AdPlatformManager platformManager = platformMap.get(adInfo.getPlatform());
        if(platformManager == null || !platformManager.isInitialized()){
            return false;
        }
        boolean ret = false;
        int type = -1;
        // Ads of type "baidu_ad" call initBaidu before every load, whatever BaiduAds.isInitialized
        // reports.
        if(TextUtils.equals(adInfo.getPlatform(),"baidu_ad")){
            BaiduAds.initBaidu(MediationFactory.getContext());
        }
        switch (strScene){
            case "splash":
                type = 0;
                break;
            case "banner":
                type = 1;
                break;
            case "native":
                type = 2;
                break;
            case "interstitial":
                type = 3;
                break;
            case "h_interstitial":
                type = 4;
                break;
            case "interstitial_full":
                type = 5;
                break;
            case "rewarded_video":
                type = 6;
                break;
            case "fullscreen_video":
                type = 7;
                break;
            case "nativevertical_video":
                type = 8;
                break;
            case "custom_splash":
                type = 9;
                break;
            case "custom_native":
                type = 10;
                break;
            case "fox_wall":
                type = 11;
                break;
            case "fox_wall2":
                type = 12;
                break;
            case "native_banner":
                type = 13;
                break;
            case "draw_ad":
                type = 14;
                break;
            // An unknown format leaves type at -1. No case below matches it, so the method returns
            // false.
            default:
                break;
        }
        switch (type){
            case 0:
                ret = platformManager.loadSplash(adId,callback);
                break;
            case 1:
                ret = platformManager.loadBanner(adId,adInfo.getRefreshInterval(),adInfo.getBannerSize(),imageWidth,rootHeight,callback);
                break;
            case 2:
                ret = platformManager.loadNative(adId,imageWidth,rootHeight,callback);
                break;
            case 3:
                ret = platformManager.loadInterstitial(adId,imageWidth,rootHeight,callback);
                break;
            case 4:
                ret = platformManager.loadHalfInterstitial(adId,imageWidth,rootHeight,callback);
                break;
            case 5:
                ret = platformManager.loadFullInterstitial(adId,imageWidth,rootHeight,callback);
                break;
            case 6:
                // Video formats pass isVideo() instead of a size. Splash, vertical video, custom
                // and the first wall format pass no size at all.
                ret = platformManager.loadRewardVideo(adId,callback,adInfo.isVideo());
                break;
            case 7:
                ret = platformManager.loadFullscreenVideo(adId,callback,adInfo.isVideo());
                break;
            case 8:
                ret = platformManager.loadNativeVerticalVideo(adId,callback);
                break;
            case 9:
                ret = platformManager.loadCustomSplash(adId,callback);
                break;
            case 10:
                ret = platformManager.loadCustomNative(adId,callback);
                break;
            case 11:
                ret = platformManager.loadFoxWall(adId,callback);
                break;
            case 12:
                ret = platformManager.loadFoxWall2(adId,adInfo.getRefreshInterval(),callback);
                break;
            case 13:
                ret = platformManager.loadNativeBanner(adId,adInfo.getRefreshInterval(),false,callback);
                break;
            case 14:
                ret = platformManager.loadDrawAd(adId,imageWidth,rootHeight,callback);
                break;
        }
        return ret;
    }



    /**
     * Returns a fixed copy of the first slot, row by row, that holds a valid cached ad, or null if
     * there is none. As in the other scans, invalid entries met before it are removed.
     */
    private UnModifyConfigPoint findCachedPoint(IMediationConfig config){
        if(config == null){
            return null;
        }
        int ySize = config.getYSize();
        final MutableConfigPoint point = new MutableConfigPoint(config,0,0);
        for(int y = 0; y < ySize; y++){
            int xSize = config.getXSize(y);
            for(int x = 0; x < xSize ; x++){
                point.setPosition(x,y);
                boolean isReady = isCachedAdValid(point);
                if(isReady){
                    return new UnModifyConfigPoint(config,x,y);
                }
                removeCachedAd(point);
            }
        }
        return null;
    }

    /**
     * Shows an already picked ad inside rootView, choosing the platform's show method from the ad
     * type with its size suffix removed. Formats that need an activity, such as rewarded_video,
     * match no case, so nothing is shown and false is reported. An exception from the platform is
     * caught, and its message goes into the show report. The report is sent for every result that
     * gets past the platform lookup.
     */
    public boolean showInContainer(CachedAd result, ViewGroup rootView, Bundle extras){
        if(result == null){
            return false;
        }
        boolean ret = false;
        String exceptionMessage = "";
        AdInfo adInfo = result.adItem;
        String platform = adInfo.getPlatform();
        AdPlatformManager platformManager = platformMap.get(platform);
        if(platformManager == null){
            return false;
        }
        String strScene = adInfo.getAdType();
        int type = -1;
        try{
            switch (stripSceneSuffix(strScene)) {
                case "splash":
                    type = 0;
                    break;
                case "banner":
                    type = 1;
                    break;
                case "native":
                    type = 2;
                    break;
                case "fox_wall":
                    type = 3;
                    break;
                case "native_banner":
                    type = 4;
                    break;
                case "nativevertical_video":
                    type = 5;
                    break;
                case "interstitial":
                    type = 6;
                    break;
                case "custom_splash":
                    type = 7;
                    break;
                case "custom_native":
                    type = 8;
                    break;
                case "draw_ad":
                    type = 9;
                    break;
                case "fox_wall2":
                    type = 10;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    ret = platformManager.showSplash(result, rootView);
                    if(adInfo.isClickable()){
                        lastFullscreenResult = result;
                    }
                    break;
                case 1:
                    ret = platformManager.showBanner(result, rootView);
                    break;
                case 2:
                    ret = platformManager.showNative(result, rootView);
                    break;
                case 3:
                    ret = platformManager.showFoxWall(result, rootView);
                    break;
                case 4:
                    ret = platformManager.showNativeBanner(result, rootView, extras);
                    break;
                case 5:
                    ret = platformManager.showNativeVerticalVideo(result, rootView);
                    break;
                case 6:
                    ret = platformManager.showInterstitial(result, rootView);
                    break;
                case 7:
                    ret = platformManager.showCustomSplash(result, rootView);
                    break;
                case 8:
                    ret = platformManager.showCustomNative(result, rootView, extras);
                    break;
                case 9:
                    ret = platformManager.showDrawAd(result, rootView);
                    break;
                case 10:
                    ret = platformManager.showFoxWall2(result, rootView);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            exceptionMessage = e.getMessage();
        }

        // The report carries the full type string, suffix included.
        ShowReporter.reportShowDetailed(result.adKey,ret,"detail result",platform,strScene,exceptionMessage);
        return ret;
    }

    /**
     * Finds the ad a show should use and removes it from the cache. Each refusal is reported
     * through ShowReporter with its reason and returns null. A null scene skips the scene check.
     * The impression limit is checked only after a cached ad is found, so a key with no cache
     * reports "no cache" even when it is also over its limit.
     */
    private CachedAd pickAdResult(String key, String strScene){
        if(!adEnabled){
            ShowReporter.reportShow(key,false,"adEnable is false");
            return null;
        }
        if(TextUtils.isEmpty(key)){
            ShowReporter.reportShow(key,false,"key is null");
            return null;
        }
        IMediationConfig config = getConfig(key);
        if(config == null){
            ShowReporter.reportShow(key,false,"config of key:"+key+" is null");
            return null;
        }
        if(!TextUtils.isEmpty(strScene) && !config.isSupportShowScene(strScene)){
            ShowReporter.reportShow(key,false,"dont support scene:"+strScene);
            return null;
        }
        // findCachedPoint has already removed the invalid entries ahead of the chosen slot.
        UnModifyConfigPoint pointConfig = findCachedPoint(config);
        if(pointConfig == null){
            ShowReporter.reportShow(key,false,"no cache");
            return null;
        }
        CachedAd result = pendingResults.get(pointConfig);
        if(result == null || result.adItem == null){
            ShowReporter.reportShow(key,false,"ad item is null");
            return null;
        }

        String platform = result.adItem.getPlatform();
        if(TextUtils.isEmpty(platform)){
            ShowReporter.reportShow(key,false,"platform is null");
            return null;
        }
        AdPlatformManager platformManager = platformMap.get(platform);
        if(platformManager == null){
            ShowReporter.reportShow(key,false,"not support this platform :"+platform);
            return null;
        }
        if(!config.canShowAd()){
            ShowReporter.reportShow(key,false,"impression limit");
            return null;
        }
        // The ad is removed only once every check has passed. A refusal above leaves it cached for
        // a later show.
        takeCachedAd(pointConfig);
        // Shown ads are kept per config until releaseShownAds releases them.
        cachedResults.computeIfAbsent(config, k -> new ArrayList<>()).add(result);
        return result;
    }

    /**
     * Launches the picked ad from the given activity. Splash, interstitial, native and
     * custom_native start this library's own activities, and the other full-screen formats go to
     * the platform manager. Unknown formats show nothing, and an exception is caught and printed.
     * The result is reported in every case that gets past the platform lookup.
     */
    public boolean showInActivity(Activity activity, CachedAd result){
        if(result == null){
            return false;
        }
        // The key of the last ad handed to an activity is what getLastShownAdKey returns afterwards.
        lastShownAdKey = result.adKey;
        boolean ret = false;
        AdInfo adInfo = result.adItem;
        String platform = adInfo.getPlatform();
        AdPlatformManager platformManager = platformMap.get(platform);
        if(platformManager == null){
            return false;
        }
        String strScene = adInfo.getAdType();
        // The stripped scene picks the branch, while strScene is kept unchanged for the report.
        String scene = stripSceneSuffix(strScene);
        String exceptionMessage = "";
        try{
            switch (scene) {
                case "splash":
                    ret = CMSplashAdActivity.start(activity, result, platformManager);
                    break;
                case "interstitial":
                    ret = InterstitialTransparentAdActivity.start(activity, result);
                    break;
                case "native":
                    ret = PageViewAdActivity.start(activity, result);
                    break;
                case "h_interstitial":
                    ret = platformManager.showHalfInterstitial(result, activity);
                    break;
                case "interstitial_full":
                    ret = platformManager.showFullInterstitial(result, activity);
                    break;
                case "rewarded_video":
                    ret = platformManager.showRewardVideo(result, activity, adInfo.isVideo());
                    break;
                case "fullscreen_video":
                    ret = platformManager.showFullscreenVideo(result, activity, adInfo.isVideo());
                    break;
                case "nativevertical_video":
                    ret = platformManager.showNativeVerticalVideo(result, activity);
                    break;
                case "custom_native":
                    ret = PageViewAdActivity.start(activity, result);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            exceptionMessage = e.getMessage();
            e.printStackTrace();
        }

        ShowReporter.reportShowDetailed(result.adKey,ret,"detail result",platform,strScene,exceptionMessage);
        return ret;
    }

    /**
     * Passes each handed-out ad to its platform manager's showAd, skipping entries with no ad
     * info, no platform or no manager. The list is then emptied so the same ads are not passed
     * again. Returns true for any non-null list.
     */
    private boolean releaseAds(List<CachedAd> ads){
        if(ads == null){
            return false;
        }
        for (CachedAd ad : ads){
            if(ad == null)
                continue;
            AdInfo adInfo = ad.adItem;
            if(adInfo == null)
                continue;
            String platform = adInfo.getPlatform();
            if(TextUtils.isEmpty(platform)){
                continue;
            }
            AdPlatformManager platformManager = platformMap.get(platform);
            if(platformManager == null){
                continue;
            }
            platformManager.showAd(ad);
        }
        ads.clear();
        return true;
    }


    /**
     * One instance per load request, bound to one slot. It turns platform events into report
     * events and listener calls, keeps the in-flight count in step through markClosed, and caches
     * the loaded ad. On failure it decides whether to report a load, request the next row or
     * report the failure.
     */
    private class AdRequestCallback implements AdCallback{
        private final IMediationConfig adConfig;
        private UnModifyConfigPoint adPoint;
        private AdInfo adItem;
        private int requestWidth;
        private int requestHeight;
        private String requestId;
        private Object extraData = null;
        /**
         * Network id from an eCPM callback. When set, reportEvent appends it to the reported ad
         * id.
         */
        private String ecpmNetworkId = "";
        /**
         * Guards markClosed so the count drops once per request, whichever of load, failure or
         * timeout comes first.
         */
        private boolean closeNotified = false;
        /**
         * Set by the first failure or the first non-null load. After that, a load no longer caches
         * an ad and a failure no longer starts a fallback.
         */
        private boolean failureHandled = false;
        /**
         * Rolled once per request by AdInfo.rollMaskRate; it decides which extra impression event
         * is reported.
         */
        private boolean isMaskRate;
        private long maskTime;

        public AdRequestCallback(UnModifyConfigPoint point, AdInfo info, int width, int height, Object extra){
            this.adPoint = point;
            this.adItem = info;
            // The request width and height are reused when a failure requests the next row.
            this.requestWidth = width;
            this.requestHeight = height;
            this.extraData = extra;
            this.adConfig = point.getMediationConfig();

            isMaskRate = info.rollMaskRate();
            maskTime   = info.getMaskTime();
        }

        /**
         * Close, reward, click and impression each call the short listener form and then the form
         * that also carries the ad info and slot. Failure, completion and load use only the short
         * form.
         */
        private void dispatchClosed(AdListener listener){
            listener.onAdClosed(adConfig, extraData);
            listener.onAdClosed(adConfig, adItem,adPoint, extraData);
        }

        private void dispatchFailed(int error, AdListener listener){
            listener.onAdFailed(adConfig, error, extraData);
        }

        private void dispatchReward(AdListener listener){
            listener.onAdReward(adConfig, extraData);
            listener.onAdReward(adConfig, adItem,adPoint, extraData);
        }

        private void dispatchClicked(AdListener listener){
            listener.onAdClicked(adConfig, extraData);
            listener.onAdClicked(adConfig, adItem,adPoint, extraData);
        }

        private void dispatchComplete(AdListener listener){
            listener.onAdComplete(adConfig, extraData);
        }

        private void dispatchImpression(AdListener listener){
            listener.onAdImpression(adConfig, extraData);
            listener.onAdImpression(adConfig, adItem,adPoint, extraData);
        }

        /**
         * The three load dispatches are identical; they differ only in which path in onAdFailed or
         * onAdLoaded uses them.
         */
        private void dispatchNextRowLoaded(AdListener listener){
            listener.onAdLoaded(adConfig, extraData);
        }

        private void dispatchRowLoaded(AdListener listener){
            listener.onAdLoaded(adConfig, extraData);
        }

        private void dispatchLoaded(AdListener listener){
            listener.onAdLoaded(adConfig, extraData);
        }

        /**
         * Takes this request off the in-flight count once. Later calls do nothing, so a load
         * arriving after the timeout leaves the count unchanged.
         */
        private void markClosed(){
            if(!closeNotified){
                addImpression(adConfig, -1);
                closeNotified = true;
            }
        }

        /**
         * True once no request for the config is still in flight, meaning this was the last
         * outstanding request of its row.
         */
        private boolean isNotLimited(){
            boolean supported = isRequestInFlight(adConfig.getAdKey());
            return !supported;
        }

        /**
         * Ends the request's in-flight time after 10,000 ms even if the platform never calls back,
         * so isRequestInFlight cannot stay true for it. The timer is not cancelled when the
         * request finishes; markClosed's flag makes the late call do nothing.
         */
        public void scheduleTimeout(){
            final AdRequestCallback self = this;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    self.markClosed();
                }
            }, 10000);
        }

        /**
         * Row 0 has slots A and B, so the count is 2. A fails: the count is 1 and requests remain,
         * so it returns. B fails: the count is 0, so the fallback runs. If either slot has a
         * cached ad by then, tryShowColumn finds it and listeners hear a load. Otherwise a valid
         * ad in row 1's preferred slots is reported as a load; failing that, row 1 is requested.
         * Only when no later row can be requested do listeners get onAdFailed with B's code.
         */
        @Override
        public void onAdFailed(int errorCode, String message) {
            Bundle bundle = new Bundle();
            bundle.putInt("code",errorCode);
            bundle.putString("msg",message);
            reportEvent("failed",bundle);
            // The count drops before the checks below, so isNotLimited already leaves this request
            // out.
            markClosed();
            if(failureHandled){
                return;
            }
            failureHandled = true;
            if(!isNotLimited())
                return;
            MutableAdPoint point = adPointStates.get(adConfig);
            if(point == null)
                return;
            boolean shown = tryShowColumn(adConfig,point.getY());
            final AdRequestCallback self = this;
            if(shown){
                notifyListeners(new ResultCallback<AdListener>() {
                    @Override
                    public void onResult(AdListener adListener) {
                        self.dispatchRowLoaded(adListener);
                    }
                });
                return;
            }
            int nextY = point.getY()+1;
            boolean cached = isPreferredRowReady(adConfig,nextY);
            if(cached){
                notifyListeners(new ResultCallback<AdListener>() {
                    @Override
                    public void onResult(AdListener adListener) {
                        self.dispatchNextRowLoaded(adListener);
                    }
                });
                return;
            }
            // The shared row state moves on before the request, so later failures continue from
            // the new row.
            point.setPosition(0,nextY);
            boolean requestNext = tryShowAdPoint(adConfig,requestWidth,requestHeight,extraData);
            if(requestNext)
                return;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchFailed(errorCode, adListener);
                }
            });
        }

        @Override
        public void onEcpmInfo(GMAdEcpmInfo info) {
            if(info != null){
                ecpmNetworkId = info.getAdNetworkRitId();
            }
        }

        /**
         * The first non-null load caches the ad under this slot with its load time and request id,
         * then ends the in-flight time. If other requests of the row are still out, listeners hear
         * of the load only when one of them ends in a load or failure callback. A null ad or a
         * repeated call skips caching and notifies listeners directly.
         */
        @Override
        public void onAdLoaded(Object ad) {
            reportEvent("loaded",null);
            if(!failureHandled && ad != null){
                failureHandled = true;
                CachedAd ad0 = new CachedAd(adItem,ad,adConfig.getAdKey(),requestId,isMaskRate,this);
                ad0.loadTime = System.currentTimeMillis();
                pendingResults.put(adPoint,ad0);
                markClosed();
                if(!isNotLimited())
                    return;
            }
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchLoaded(adListener);
                }
            });
        }

        /**
         * tryShowAdPoint calls this right after the platform accepts the load. The id made here
         * links all later events of this request, and the CachedAd copies it when the ad loads.
         */
        @Override
        public void onAdRequest() {
            requestId = generateRequestId();
            reportEvent("request",null);
        }

        /**
         * Counts the impression on the config, then reports a plain impression event. If this
         * request rolled the mask rate it adds a mask-rate impression; otherwise it adds a
         * mask-time impression when the mask time is positive.
         */
        @Override
        public void onAdImpression() {
            if(adConfig != null){
                adConfig.recordImpression();
            }
            reportEvent("impression",null);
            if(isMaskRate){
                reportEvent("mask_rate_impression",null);
            }else if(maskTime > 0){
                reportEvent("mask_time_impression",null);
            }
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchImpression(adListener);
                }
            });
        }

        @Override
        public void onAdComplete() {
            reportEvent("complete",null);
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchComplete(adListener);
                }
            });
        }

        @Override
        public void onAdClick() {
            reportEvent("clicked",null);
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchClicked(adListener);
                }
            });
        }

        @Override
        public void onAdReward() {
            reportEvent("reward",null);
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchReward(adListener);
                }
            });
        }

        @Override
        public void onAdClose() {
            reportEvent("close",null);
            final AdRequestCallback self = this;
            notifyListeners(new ResultCallback<AdListener>() {
                @Override
                public void onResult(AdListener adListener) {
                    self.dispatchClosed(adListener);
                }
            });
        }

        /**
         * Hashes the device id, the current time in milliseconds and this object's default string
         * form.
         */
        protected String generateRequestId() {
            String deviceId = AppInfo.getDeviceId(MediationFactory.getContext());
            String hash = HashUtils.hash(deviceId + System.currentTimeMillis() + this);
            return hash;
        }

        /**
         * Every event carries the ad key, ad id, request id, ad type, event name and the slot as
         * "(x,y)", plus any bundle values as strings. When an eCPM network id is known and is
         * neither "-3" nor "-1", ad_id is rewritten as the ad id and network id joined by "__";
         * "A" and "N" give "A__N".
         */
        protected void reportEvent(String eventName,Bundle bundle) {
            final JSONObject jsonObject = AdViewUtils.buildEventJson(adConfig.getAdKey(), adItem.getAdId(), requestId, adItem.getAdType(), eventName);
            JsonUtils.put(jsonObject,"point","("+ adPoint.getX()+","+ adPoint.getY()+")");
            if(bundle != null) {
                for(String key : bundle.keySet()) {
                    JsonUtils.put(jsonObject, key, "" + bundle.get(key));
                }
            }
            if(!TextUtils.isEmpty(ecpmNetworkId) &&
                    !TextUtils.equals(ecpmNetworkId, "-3") &&
                    !TextUtils.equals(ecpmNetworkId, "-1")){
                JsonUtils.put(jsonObject,"ad_id",""+ adItem.getAdId()+"__"+ecpmNetworkId);

            }
            AdViewUtils.reportEvent(adItem.getPlatform(), jsonObject);
        }
    }
}
