/*
 * Connects the mediation layer's load and show hooks to the Kuaishou SDK. Each load method turns
 * the slot id into a numeric KsScene and passes it to KsLoadManager together with a listener
 * object that holds the caller's AdCallback. When the SDK answers, the listener takes the first
 * ad, attaches an interaction listener that forwards clicks, shows and closes to the same
 * callback, and hands the ad to callback.onLoaded, either as it came or wrapped in a holder. A
 * show method later receives that object as CachedAd.ad. It then either builds a view and attaches
 * it with AdViewUtils.bindMaskView, or starts playback in an Activity. The only shared state
 * written here is the static TTNativeVerticalVideoActivity.sAdBean, which the Activity-based
 * vertical video show sets before it starts that activity.
 */
package cm.tt.cmmediationchina.core.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cm.lib.utils.ScreenUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.ads.AdSdkHelper;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.CollectionUtils;
import cm.tt.cmmediationchina.callback.AdInteractionCallback;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.bean.AdValueHolder;
import cm.tt.cmmediationchina.core.bean.CachedAd;
import cm.tt.cmmediationchina.core.bean.KsFeedAdHolder;
import cm.tt.cmmediationchina.core.bean.KsNativeAdHolder;
import cm.tt.cmmediationchina.core.api.AdCallback;
import cm.tt.cmmediationchina.view.FeedAdInteractionListener;
import cm.tt.cmmediationchina.view.NativeAdLayout;
import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * Adapts BaseAdapter's hooks to the Kuaishou SDK's KsLoadManager. Each load method requests one ad
 * format, and the show or bind method that later receives the cached ad casts it to that format.
 * The pairs must stay matched or the cast throws: reward video goes to showRewardVideo, full-screen
 * video to showFullscreenVideo, interstitial to showAdInActivity, draw to showNativeVerticalVideo and
 * showCustomSplash, splash to showSplash, the plain native holder to showBanner and
 * showCustomNative, the AdValueHolder to showNativeBanner, and feed to
 * showNative.
 */
public class KuaishouAdapter extends BaseAdapter {

	/**
	 * Reports AdSdkHelper's initialization state; the adapter keeps no flag of its own.
	 */
	@Override
	public boolean isInitialized() {
		return AdSdkHelper.isInitialized();
	}

	/**
	 * Requests one native ad. The flag travels through NativeSlotLoadListener into
	 * AdValueHolder.count, so showNativeBanner receives it along with the ad. True only means the
	 * request was handed to the SDK; the result arrives later through the callback. Any exception
	 * thrown while building the scene or calling the load manager is printed and returns false.
	 */
	@Override
	public boolean loadNativeBanner(final String slotId, int flag, boolean expressAd, AdCallback callback) {
		try {
			final KsScene scene = new KsScene.Builder(toLong(slotId)).adNum(1).build();
			KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeSlotLoadListener(this, callback, slotId, flag));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Every load method passes its slot id through here. A decimal string parses directly, e.g.
	 * "12345" gives 12345L, while null, empty, non-numeric or out-of-range text such as "abc" is
	 * caught and gives 0 instead of throwing.
	 */
	public long toLong(String slotId) {
		try {
			return Long.parseLong(slotId);
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public boolean loadSplash(String slotId, AdCallback callback) {
		// A null or empty slot id is rejected before any SDK call, so no callback fires for it.
		if (TextUtils.isEmpty(slotId)) {
			return false;
		}

		try {
			KsScene scene = new KsScene.Builder(toLong(slotId)).build();
			// The callback is captured by the anonymous listener. Unlike the other formats, no
			// interaction listener is attached here, because splash events are wired only when
			// showSplash builds the view.
			KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
				@Override
				public void onError(int i, String s) {
					if (callback != null) {
						callback.onError(i, s);
					}
				}

				@Override
				public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
					// With no callback the loaded splash ad is dropped. Otherwise it is wrapped
					// with the callback in AdRequestParams so that showSplash can recover both
					// when the view is built.
					if (callback != null) {
						AdRequestParams requestParams = new AdRequestParams(KuaishouAdapter.this, "splash");
						requestParams.setData(ksSplashScreenAd);
						requestParams.setCallback(callback);
						requestParams.setExtras(new Bundle());
						callback.onLoaded(requestParams);
					}
				}

				// The request-result count is ignored; only load and error reach the callback.
				@Override
				public void onRequestResult(int i) {

				}
			});
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses a default scene with no ad count or size. The listener attaches playback forwarding
	 * before it reports the load.
	 */
	@Override
	public boolean loadRewardVideo(String slotId, AdCallback callback, boolean featureParam) {
		try {
			KsScene scene = new KsScene.Builder(toLong(slotId)).build();
			KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Keeps the caller's callback, so the load result and the later playback events of the same ad
	 * all reach one object.
	 */
	private static class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

		private final AdCallback callback;

		public RewardVideoLoadListener(KuaishouAdapter adapter, AdCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onRequestResult(int i) {

		}

		@Override
		public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
			// Only the first ad is used. A null or empty list produces neither onLoaded nor
			// onError.
			if (list != null && !list.isEmpty()) {
				KsRewardVideoAd ksRewardVideoAd = list.get(0);
				// The interaction listener is attached before onLoaded, so a show started from
				// inside onLoaded already has its events forwarded.
				ksRewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
				if (callback != null) {
					callback.onLoaded(ksRewardVideoAd);
				}
			}
		}

		/**
		 * Reads the callback through the load listener's field. Click goes to onClicked, page
		 * dismiss to onClose, play start to onShow, play end to onVideoEnd and reward verify to
		 * onRewardVerify; play errors, skips and step rewards are dropped.
		 */
		private static class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

			private final RewardVideoLoadListener loadListener;

			public RewardVideoInteractionListener(RewardVideoLoadListener vrewardVideoLoadListene) {
				this.loadListener = vrewardVideoLoadListene;
			}

			@Override
			public void onAdClicked() {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onPageDismiss() {
				if (loadListener.callback != null) {
					loadListener.callback.onClose();
				}
			}

			@Override
			public void onVideoPlayError(int i, int i1) {

			}

			@Override
			public void onVideoPlayEnd() {
				if (loadListener.callback != null) {
					loadListener.callback.onVideoEnd();
				}
			}

			@Override
			public void onVideoSkipToEnd(long l) {

			}

			@Override
			public void onVideoPlayStart() {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}

			@Override
			public void onRewardVerify() {
				if (loadListener.callback != null) {
					loadListener.callback.onRewardVerify();
				}
			}

			@Override
			public void onRewardStepVerify(int i, int i1) {

			}
		}
	}

	/**
	 * Unlike loadNativeVerticalVideo, this puts the requested width and height into the scene. Its
	 * listener also reports an empty result as an error instead of staying silent.
	 */
	@Override
	public boolean loadDrawAd(String slotId, int imageWidth, int imageHeight, AdCallback callback) {
		try {
			KsScene scene = new KsScene.Builder(toLong(slotId)).adNum(1).width(imageWidth).height(imageHeight).build();
			KsAdSDK.getLoadManager().loadDrawAd(scene, new SizedDrawLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static class SizedDrawLoadListener implements KsLoadManager.DrawAdListener {

		private final AdCallback callback;

		public SizedDrawLoadListener(KuaishouAdapter adapter, AdCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int i, String s) {
			if (callback != null) {
				callback.onError(i, s);
			}
		}

		@Override
		public void onDrawAdLoad(List<KsDrawAd> list) {
			// A null or empty list becomes onError with code 0 and a fixed message.
			if (list != null && !list.isEmpty()) {
				KsDrawAd ksDrawAd = list.get(0);
				ksDrawAd.setAdInteractionListener(new SizedDrawInteractionListener(this));
				if (callback != null) {
					callback.onLoaded(ksDrawAd);
				}
			} else if (callback != null) {
				callback.onError(0, "返回的广告数据为空");
			}
		}

		/**
		 * Only click and show are forwarded; all five video playback callbacks are ignored.
		 */
		private static class SizedDrawInteractionListener implements KsDrawAd.AdInteractionListener {
			private final SizedDrawLoadListener loadListener;

			public SizedDrawInteractionListener(SizedDrawLoadListener submitAdEx) {
				this.loadListener = submitAdEx;
			}

			@Override
			public void onAdClicked() {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow() {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}

			@Override
			public void onVideoPlayStart() {

			}

			@Override
			public void onVideoPlayPause() {

			}

			@Override
			public void onVideoPlayResume() {

			}

			@Override
			public void onVideoPlayEnd() {

			}

			@Override
			public void onVideoPlayError() {

			}
		}
	}

	/**
	 * The loaded ad arrives as a KsNativeAdHolder whose interaction listener, on bindView,
	 * detaches the view and reports close, unlike the other native listeners here.
	 */
	@Override
	public boolean loadCustomNative(String slotId, AdCallback callback) {
		try {
			KsScene scene = new KsScene.Builder(toLong(slotId)).adNum(1).build();
			KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeSimpleLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Requests a full-screen video ad; its playback is started later by showFullscreenVideo.
	 */
	@Override
	public boolean loadFullscreenVideo(String slotId, AdCallback callback, boolean featureParam) {
		// A thrown exception is printed and falls through to the final false.
		try {
			KsScene scene = new KsScene.Builder(toLong(slotId)).build();
			KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * A null or empty slot id is rejected before any SDK call. The callback must be non-null,
	 * because InterstitialLoadListener and its interaction listener call it without checking.
	 */
	@Override
	public boolean loadInterstitial(final String slotId, int adCount, int imageWidth, AdCallback callback) {
		if (TextUtils.isEmpty(slotId)) {
			return false;
		}
		try {
			final KsScene scene = new KsScene.Builder(toLong(slotId)).build();
			KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Playback is portrait only, and the sound setting is taken from the argument. True means
	 * playback was requested, not that it finished; its events flow through the listener attached
	 * at load time.
	 */
	@Override
	public boolean showFullscreenVideo(CachedAd cachedAd, Activity activity, boolean videoSoundEnable) {
		if (cachedAd == null || cachedAd.ad == null) {
			return false;
		}
		KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
				.showLandscape(false)
				.videoSoundEnable(videoSoundEnable).build();
		((KsFullScreenVideoAd) cachedAd.ad).showFullScreenVideoAd(activity, videoPlayConfig);
		return true;
	}

	/**
	 * Same portrait config as showFullscreenVideo. Reward and close events come from
	 * RewardVideoInteractionListener, set when the ad loaded.
	 */
	@Override
	public boolean showRewardVideo(CachedAd cachedAd, Activity activity, boolean videoSoundEnable) {
		if (cachedAd == null || cachedAd.ad == null) {
			return false;
		}
		KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
				.showLandscape(false)
				.videoSoundEnable(videoSoundEnable).build();
		((KsRewardVideoAd) cachedAd.ad).showRewardVideoAd(activity, videoPlayConfig);
		return true;
	}

	/**
	 * Holds the callback for both the load result and the playback events of the full-screen ad.
	 */
	private static class FullScreenVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {

		private final AdCallback callback;

		public FullScreenVideoLoadListener(KuaishouAdapter adapter, AdCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onRequestResult(int i) {

		}

		@Override
		public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
			// Only the first ad is used. A null or empty list produces no callback at all.
			if (list != null && !list.isEmpty()) {
				KsFullScreenVideoAd fullScreenVideoAd = list.get(0);
				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
				if (callback != null) {
					callback.onLoaded(fullScreenVideoAd);
				}
			}
		}

		/**
		 * Click goes to onClicked, page dismiss to onClose, play start to onShow and play end to
		 * onVideoEnd; play errors and skips are dropped.
		 */
		private static class FullScreenVideoInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

			private final FullScreenVideoLoadListener loadListener;

			public FullScreenVideoInteractionListener(FullScreenVideoLoadListener loadListener) {
				this.loadListener = loadListener;
			}

			@Override
			public void onAdClicked() {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onPageDismiss() {
				if (loadListener.callback != null) {
					loadListener.callback.onClose();
				}
			}

			@Override
			public void onVideoPlayError(int i, int i1) {

			}

			@Override
			public void onVideoPlayEnd() {
				if (loadListener.callback != null) {
					loadListener.callback.onVideoEnd();
				}
			}

			@Override
			public void onVideoPlayStart() {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}

			@Override
			public void onSkippedVideo() {

			}
		}
	}

	/**
	 * This is the only load listener here that calls its callback without a null check.
	 */
	private static class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {

		private final AdCallback callback;

		public InterstitialLoadListener(KuaishouAdapter adapter, AdCallback vadCallback) {
			this.callback = vadCallback;
		}

		@Override
		public void onError(int code, String msg) {
			callback.onError(code, msg);
		}

		@Override
		public void onRequestResult(int i) {

		}

		@Override
		public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
			// A list the helper reports as null or empty becomes onError(-1, "list is empty")
			// instead of passing silently.
			if (CollectionUtils.isNullOrEmpty(list)) {
				callback.onError(-1, "list is empty");
				return;
			}
			KsInterstitialAd ad = list.get(0);
			ad.setAdInteractionListener(new InterstitialInteractionListener(this));
			callback.onLoaded(ad);
		}

		/**
		 * Close is reported from onAdClosed, while onPageDismiss is ignored, so each close reaches
		 * onClose once through that path. Video events are dropped.
		 */
		private static class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

			private final InterstitialLoadListener loadListener;

			public InterstitialInteractionListener(InterstitialLoadListener loadListener) {
				this.loadListener = loadListener;
			}

			@Override
			public void onPageDismiss() {
			}

			@Override
			public void onAdClicked() {
				loadListener.callback.onClicked();
			}

			@Override
			public void onAdShow() {
				loadListener.callback.onShow();
			}

			@Override
			public void onAdClosed() {
				loadListener.callback.onClose();
			}

			@Override
			public void onVideoPlayStart() {
			}

			@Override
			public void onVideoPlayEnd() {
			}

			@Override
			public void onVideoPlayError(int i, int i1) {

			}

			@Override
			public void onSkippedAd() {
			}
		}
	}


	/**
	 * Unlike the video show methods, this checks the ad's type and returns false for anything
	 * other than an interstitial. Sound comes from cachedAd.adItem, so adItem must be non-null
	 * when the ad is an interstitial.
	 */
	@Override
	public boolean showAdInActivity(CachedAd cachedAd, Activity activity) {
		if (cachedAd == null || cachedAd.ad == null) {
			return false;
		}
		if (cachedAd.ad instanceof KsInterstitialAd) {
			KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
					.showLandscape(false)
					.videoSoundEnable(cachedAd.adItem.isSoundEnabled()).build();
			((KsInterstitialAd) cachedAd.ad).showInterstitialAd(activity, videoPlayConfig);
			return true;
		}
		return false;
	}


	@Override
	public String getPlatformName() {
		return "ks";
	}

	/**
	 * Loads one native ad using the key as the slot id. The result is a KsNativeAdHolder like
	 * loadCustomNative's, but its interaction listener's bindView does nothing.
	 */
	@Override
	public boolean loadFoxWall(String key, AdCallback callback) {
		try {
			final KsScene scene = new KsScene.Builder(toLong(key)).adNum(1).build();
			KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Wraps the first native ad with NativeInteractionListener in a KsNativeAdHolder. A null or
	 * empty list produces no callback.
	 */
	private static class NativeLoadListener implements KsLoadManager.NativeAdListener {

		private final AdCallback callback;

		public NativeLoadListener(KuaishouAdapter adapter, AdCallback loadAd) {
			this.callback = loadAd;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onNativeAdLoad(List<KsNativeAd> list) {
			if (list != null && !list.isEmpty()) {
				KsNativeAd ksNativeAd = list.get(0);
				NativeInteractionListener listener = new NativeInteractionListener(this);
				KsNativeAdHolder holder = new KsNativeAdHolder(ksNativeAd, listener);
				if (callback != null) {
					callback.onLoaded(holder);
				}
			}
		}

		/**
		 * handleDownloadDialog always returns false and bindView is empty, so only click and show
		 * reach the callback.
		 */
		private static class NativeInteractionListener implements AdInteractionCallback {

			private final NativeLoadListener loadListener;

			public NativeInteractionListener(NativeLoadListener feedLoadListener) {
				this.loadListener = feedLoadListener;
			}

			@Override
			public boolean handleDownloadDialog(DialogInterface.OnClickListener cb) {

				return false;
			}

			@Override
			public void bindView(View view) {

			}

			@Override
			public void onAdClicked(View view, KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow(KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}
		}
	}

	/**
	 * The same listener instance is set on the feed ad and also stored in KsFeedAdHolder. That
	 * lets the view-building code reach its dislike handling.
	 */
	private static class FeedLoadListener implements KsLoadManager.FeedAdListener {

		private final AdCallback callback;

		public FeedLoadListener(KuaishouAdapter adapter, AdCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onFeedAdLoad(List<KsFeedAd> list) {
			// Only the first feed ad is used. An empty or null list becomes onError(-1, "no ad").
			if (list != null && !list.isEmpty()) {
				KsFeedAd ksFeedAd = list.get(0);
				FeedInteractionListener listener = new FeedInteractionListener(this, ksFeedAd);
				ksFeedAd.setAdInteractionListener(listener);
				if (callback != null) {
					callback.onLoaded(new KsFeedAdHolder(ksFeedAd, listener));
				}
			} else if (callback != null) {
				callback.onError(-1, "no ad");
			}
		}

		private static class FeedInteractionListener implements FeedAdInteractionListener {

			private final FeedLoadListener loadListener;
			private final KsFeedAd feedAd;

			public FeedInteractionListener(FeedLoadListener feedLoadListener, KsFeedAd ksFeedAd) {
				this.loadListener = feedLoadListener;
				this.feedAd = ksFeedAd;
			}

			/**
			 * Detaches the view that getFeedView returns for the application context, then reports
			 * close. An exception during removal is printed and onClose still runs.
			 */
			@Override
			public void onDislikeClicked() {
				try {
					AdViewUtils.removeFromParent(feedAd.getFeedView(MediationFactory.getContext()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (loadListener.callback != null) {
					loadListener.callback.onClose();
				}
			}

			@Override
			public void onAdClicked() {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow() {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}
		}
	}

	/**
	 * imageWidth is converted from dp to pixels before it goes into the scene. loadConfigFeedAd
	 * yields a KsFeedAd, which showNative expects inside a KsFeedAdHolder.
	 */
	@Override
	public boolean loadNative(String slotId, int imageWidth, int imageHeight, AdCallback callback) {
		try {
			final KsScene scene = new KsScene.Builder(toLong(slotId)).width(ScreenUtils.dpToPx(MediationFactory.getContext(), imageWidth)).adNum(1).build();
			KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListener(this, callback));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Builds the draw view with the application context rather than the container's, and returns
	 * whatever bindMaskView reports.
	 */
	@Override
	public boolean showNativeVerticalVideo(CachedAd cachedAd, ViewGroup container) {
		if (cachedAd == null || cachedAd.ad == null) {
			return false;
		}
		Context context = MediationFactory.getContext();
		View v1 = ((KsDrawAd) cachedAd.ad).getDrawView(context);
		return AdViewUtils.bindMaskView(v1, container, cachedAd);
	}

	@Override
	public boolean showCustomSplash(CachedAd cachedAd, ViewGroup container) {
		if (cachedAd == null) {
			return false;
		}
		Object o = cachedAd.ad;
		// Unlike showNativeVerticalVideo, this checks the type and adItem first and builds the view with the
		// container's context.
		if (o instanceof KsDrawAd && cachedAd.adItem != null) {
			View v1 = ((KsDrawAd) o).getDrawView(container.getContext());
			return AdViewUtils.bindMaskView(v1, container, cachedAd);
		}
		return false;
	}

	/**
	 * Expects the AdRequestParams that loadSplash produced, holding a KsSplashScreenAd; anything
	 * else returns false.
	 */
	@Override
	public boolean showSplash(CachedAd cachedAd, ViewGroup container) {
		if (cachedAd == null) {
			return false;
		}

		Object o = cachedAd.ad;
		if (o instanceof AdRequestParams) {
			AdRequestParams requestParams = (AdRequestParams) o;
			if (requestParams.getData() == null) {
				return false;
			}
			if (requestParams.getData() instanceof KsSplashScreenAd) {
				KsSplashScreenAd vdata = (KsSplashScreenAd) requestParams.getData();
				// The callback comes from the params instead of a listener set at load time, so
				// splash events reach it only once this view exists.
				AdCallback callback = ((AdRequestParams) o).getCallback();
				// The splash view is built with the application context. Both a skip and the
				// natural end of the ad report onClose, and show errors and download-dialog events
				// are dropped.
				View v1 = vdata.getView(MediationFactory.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
					@Override
					public void onAdClicked() {
						if (callback != null) {
							callback.onClicked();
						}
					}

					@Override
					public void onAdShowError(int i, String s) {

					}

					@Override
					public void onAdShowEnd() {
						if (callback != null) {
							callback.onClose();
						}
					}

					@Override
					public void onAdShowStart() {
						if (callback != null) {
							callback.onShow();
						}
					}

					@Override
					public void onSkippedAd() {
						if (callback != null) {
							callback.onClose();
						}
					}

					@Override
					public void onDownloadTipsDialogShow() {

					}

					@Override
					public void onDownloadTipsDialogDismiss() {

					}

					@Override
					public void onDownloadTipsDialogCancel() {

					}
				});
				return AdViewUtils.bindMaskView(v1, container, cachedAd);
			}
		}
		return false;
	}


	/**
	 * Requires adItem and a KsNativeAdHolder, and builds the view with null extras;
	 * showCustomNative differs by passing extras and adjusting layout.
	 */
	@Override
	public boolean showBanner(CachedAd cachedAd, ViewGroup container) {
		if (cachedAd == null) {
			return false;
		}
		Object o = cachedAd.ad;
		if (o == null) {
			return false;
		}
		if (cachedAd.adItem != null && cachedAd.ad instanceof KsNativeAdHolder) {
			View v1 = AdSdkHelper.createKsNativeView(container.getContext(), ((KsNativeAdHolder) cachedAd.ad), null);
			return AdViewUtils.bindMaskView(v1, container, cachedAd);
		}
		return false;
	}

	@Override
	public boolean showCustomNative(CachedAd cachedAd, ViewGroup container, Bundle extras) {
		if (cachedAd == null) {
			return false;
		}
		Object o = cachedAd.ad;
		if (o == null) {
			return false;
		}
		if (cachedAd.adItem != null && cachedAd.ad instanceof KsNativeAdHolder) {
			View v1 = AdSdkHelper.createKsNativeView(container.getContext(), ((KsNativeAdHolder) cachedAd.ad), extras);
			boolean isBind = AdViewUtils.bindMaskView(v1, container, cachedAd);
			// The layout is changed only when binding succeeded and the container has a child;
			// child 0 is the one resized.
			if (isBind && container.getChildCount() > 0) {
				// let the bound ad view fill the width and wrap its height
				View child = container.getChildAt(0);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				// -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
				params.width = -1;
				params.height = -2;
				child.setLayoutParams(params);
			}
			return isBind;
		}
		return false;
	}

	/**
	 * Expects the AdValueHolder built by NativeSlotLoadListener, whose value is cast to
	 * KsNativeAdHolder. The native view is nested inside a NativeAdLayout that also receives the
	 * holder, adKey, adItem, this adapter and extras, and that wrapper, not the raw view, is what
	 * gets bound.
	 */
	@Override
	public boolean showNativeBanner(CachedAd cachedAd, ViewGroup container, Bundle extras) {
		if (cachedAd == null) {
			return false;
		}
		Object o = cachedAd.ad;
		if (o == null) {
			return false;
		}
		if (cachedAd.adItem != null && cachedAd.ad instanceof AdValueHolder) {
			AdValueHolder holder = ((AdValueHolder) cachedAd.ad);
			View v1 = AdSdkHelper.createKsNativeView(container.getContext(), ((KsNativeAdHolder) holder.value), extras);
			FrameLayout view = new NativeAdLayout(MediationFactory.getContext(), holder, cachedAd.adKey, cachedAd.adItem, this, extras);
			view.addView(v1);
			return AdViewUtils.bindMaskView(view, container, cachedAd);
		}
		return false;
	}

	/**
	 * Requires adItem and a KsFeedAdHolder, and builds the feed view with the container's context.
	 */
	@Override
	public boolean showNative(CachedAd cachedAd, ViewGroup container) {
		if (cachedAd == null) {
			return false;
		}
		Object o = cachedAd.ad;
		if (o == null) {
			return false;
		}
		if (cachedAd.adItem != null && o instanceof KsFeedAdHolder) {
			View v1 = ((KsFeedAdHolder) o).feedAd.getFeedView(container.getContext());
			// The white background is set only when the SDK returned a view; the result of
			// getFeedView goes to bindMaskView either way.
			if (v1 != null) {
				v1.setBackgroundColor(Color.WHITE);
			}
			return AdViewUtils.bindMaskView(v1, container, cachedAd);
		}
		return false;
	}

	/**
	 * Returns false for every input.
	 */
	@Override
	public boolean showFoxWall(CachedAd cachedAd, ViewGroup container) {
		return false;
	}

	/**
	 * Wraps the first native ad with NativeSimpleInteractionListener in a KsNativeAdHolder for
	 * showBanner or showCustomNative. A null or empty list produces no callback.
	 */
	private static class NativeSimpleLoadListener implements KsLoadManager.NativeAdListener {

		private final AdCallback callback;

		public NativeSimpleLoadListener(KuaishouAdapter kuaishouAdapter, AdCallback callback1) {
			this.callback = callback1;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onNativeAdLoad(List<KsNativeAd> list) {
			if (list != null && !list.isEmpty()) {
				KsNativeAd ksNativeAd = list.get(0);
				NativeSimpleInteractionListener listener = new NativeSimpleInteractionListener(this);
				KsNativeAdHolder holder = new KsNativeAdHolder(ksNativeAd, listener);
				if (callback != null) {
					callback.onLoaded(holder);
				}
			}
		}

		private static class NativeSimpleInteractionListener implements AdInteractionCallback {

			private final NativeSimpleLoadListener loadListener;

			public NativeSimpleInteractionListener(NativeSimpleLoadListener loadListener) {
				this.loadListener = loadListener;
			}

			// detaches the ad view and reports the ad as closed
			@Override
			public void bindView(View view) {
				AdViewUtils.removeFromParent(view);
				if (loadListener.callback != null) {
					loadListener.callback.onClose();
				}
			}

			@Override
			public boolean handleDownloadDialog(DialogInterface.OnClickListener cb) {
				return false;
			}

			@Override
			public void onAdClicked(View view, KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow(KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}
		}
	}

	/**
	 * Returns false for every input; ads are shown only through the format-specific methods.
	 */
	@Override
	public boolean showAd(CachedAd cachedAd) {
		return false;
	}

	/**
	 * Hands the ad over through the static TTNativeVerticalVideoActivity.sAdBean, so the field is
	 * set before start. A second call before the activity reads it replaces the ad. A null
	 * activity falls back to the application context, and true means only that the start was
	 * issued.
	 */
	@Override
	public boolean showNativeVerticalVideo(CachedAd cachedAd, Activity activity) {
		if (cachedAd == null || cachedAd.ad == null) {
			return false;
		}
		TTNativeVerticalVideoActivity.sAdBean = cachedAd;
		Context context = activity == null ? MediationFactory.getContext() : activity;
		TTNativeVerticalVideoActivity.start(context);
		return true;
	}

	/**
	 * Keeps the flag so onNativeAdLoad can store it as the holder's count.
	 */
	private static class NativeSlotLoadListener implements KsLoadManager.NativeAdListener {

		private final AdCallback callback;
		private final String slotId;
		private final int flag;

		public NativeSlotLoadListener(KuaishouAdapter adapter, AdCallback callback, String slotId, int flag) {
			this.callback = callback;
			this.slotId = slotId;
			this.flag = flag;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onNativeAdLoad(List<KsNativeAd> list) {
			if (list != null && !list.isEmpty()) {
				KsNativeAd ksNativeAd = list.get(0);
				NativeSlotInteractionListener listener = new NativeSlotInteractionListener(this);
				// The native holder is nested inside AdValueHolder, so showNativeBanner gets both
				// the ad and the flag from a single object.
				AdValueHolder holder = new AdValueHolder();
				holder.value = new KsNativeAdHolder(ksNativeAd, listener);
				holder.count = flag;
				if (callback != null) {
					callback.onLoaded(holder);
				}
			}
		}

		/**
		 * Only click and show reach the callback; bindView and the download dialog hook do
		 * nothing.
		 */
		private static class NativeSlotInteractionListener implements AdInteractionCallback {

			private final NativeSlotLoadListener loadListener;

			public NativeSlotInteractionListener(NativeSlotLoadListener nativeSlotLoadListener) {
				this.loadListener = nativeSlotLoadListener;
			}

			@Override
			public boolean handleDownloadDialog(DialogInterface.OnClickListener cb) {
				return false;
			}

			@Override
			public void bindView(View view) {

			}

			@Override
			public void onAdClicked(View view, KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow(KsNativeAd ksNativeAd) {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}
		}
	}

	/**
	 * Requests a draw ad with a default scene and no count or size. The result goes to
	 * showNativeVerticalVideo or showCustomSplash as a bare KsDrawAd.
	 */
	@Override
	public boolean loadNativeVerticalVideo(String slotId, AdCallback callback) {
		try {
			final KsScene scene = new KsScene.Builder(toLong(slotId)).build();
			KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawLoadListener(this, callback));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static class DrawLoadListener implements KsLoadManager.DrawAdListener {

		private final AdCallback callback;

		public DrawLoadListener(KuaishouAdapter kuaishouAdapter, AdCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int code, String msg) {
			if (callback != null) {
				callback.onError(code, msg);
			}
		}

		@Override
		public void onDrawAdLoad(List<KsDrawAd> list) {
			// Only the first ad is used. A null or empty list produces no callback, unlike
			// SizedDrawLoadListener.
			if (list != null && !list.isEmpty()) {
				KsDrawAd ksDrawAd = list.get(0);
				ksDrawAd.setAdInteractionListener(new DrawInteractionListener(this));
				if (callback != null) {
					callback.onLoaded(ksDrawAd);
				}
			}
		}

		/**
		 * Forwards click and show only; all video playback callbacks are ignored.
		 */
		private static class DrawInteractionListener implements KsDrawAd.AdInteractionListener {

			private final DrawLoadListener loadListener;

			public DrawInteractionListener(DrawLoadListener drawLoadListener) {
				this.loadListener = drawLoadListener;
			}

			@Override
			public void onAdClicked() {
				if (loadListener.callback != null) {
					loadListener.callback.onClicked();
				}
			}

			@Override
			public void onAdShow() {
				if (loadListener.callback != null) {
					loadListener.callback.onShow();
				}
			}

			@Override
			public void onVideoPlayStart() {

			}

			@Override
			public void onVideoPlayPause() {

			}

			@Override
			public void onVideoPlayResume() {

			}

			@Override
			public void onVideoPlayEnd() {

			}

			@Override
			public void onVideoPlayError() {

			}
		}
	}

}
