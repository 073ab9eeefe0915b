// Stand-in for the Baidu ad SDK's BaiduNativeManager, written from the app's calls: each load answers onNativeLoad with
// one plain ad on the main looper (onNoAd without an ad place id).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import standin.AdBox;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        AdBox.watch(context);
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);
    }

    public interface FeedAdListener {
        void onNativeFail(int code, String message);

        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    /**
     * params is ignored here, while the Baidu SDK builds its ad request from them.
     */
    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        AdBox.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(-1, "no ad place id");
            } else {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
            }
        });
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        AdBox.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNoAd(-1, "no ad place id");
            } else {
                listener.onNativeLoad(Collections.singletonList(new NativeResponse(adPlaceId)));
            }
        });
    }
}
