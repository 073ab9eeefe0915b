/*
 * Wraps the GDT ad SDK for the mediation layer. initGdt starts the SDK when an app id is available
 * and records success in a static flag. getPlacementId maps a scene name to a placement id. The
 * create*View methods inflate a layout, fill it from a NativeUnifiedADData and register clickable
 * views through bindAdToView. createNativeView reuses fillAdViews for text and images and
 * setDownloadButtonText for the button label, and it also binds a video MediaView when the ad is a
 * video. After binding, the banner and logo builders look for extra ImageView children in the
 * NativeAdContainer and restyle them.
 */
package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cm.lib.utils.InitChecker;
import cm.lib.utils.ScreenUtils;
import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GdtAdHelper {

    /**
     * Set only after GDTAdSdk.init returns without throwing, and never reset, so it tells whether
     * any init attempt in this process has succeeded.
     */
    private static boolean gdtInitialized;

    /**
     * Does nothing when InitChecker refuses or the app id is empty. Any exception during init is
     * printed and swallowed, leaving the flag false, so callers must check isGdtInitialized rather
     * than assume this call worked.
     */
    public static void initGdt(Context context) {
        try {
            if (InitChecker.canInit(context)) {
                String appId = getGdtAppId(context);
                if (TextUtils.isEmpty(appId)) {
                    return;
                }
                GDTAdSdk.init(context, appId);
                gdtInitialized = true;
                Log.i("jdoe", "gdt init complete");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isGdtInitialized() {
        return gdtInitialized;
    }

    /**
     * Returns an empty string for a null or empty scene and for any scene not listed. fox_wall,
     * fox_wall2 and native_banner share one placement. For example, "banner" gives the banner id,
     * while "video" falls through the switch and gives "".
     */
    public static String getPlacementId(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return "";
        }
        String placementId = "";
        switch (scene) {
            case "splash":
                placementId = "YOUR_GDT_SPLASH_PLACEMENT_ID";
                break;
            case "interstitial":
                placementId = "YOUR_GDT_INTERSTITIAL_PLACEMENT_ID"; // 插屏
                break;
            case "h_interstitial":
                placementId = "YOUR_GDT_H_INTERSTITIAL_PLACEMENT_ID";
                break;
            case "fullscreen_video":
                placementId = "YOUR_GDT_FULLSCREEN_VIDEO_PLACEMENT_ID";
                break;
            case "fox_wall":
            case "fox_wall2":
            case "native_banner":
                placementId = "YOUR_GDT_NATIVE_BANNER_PLACEMENT_ID"; // 广告墙
                break;
            case "rewarded_video":
                placementId = "YOUR_GDT_REWARDED_VIDEO_PLACEMENT_ID";
                break;
            case "native":
                placementId = "YOUR_GDT_NATIVE_PLACEMENT_ID";
                break;
            case "banner":
                placementId = "YOUR_GDT_BANNER_PLACEMENT_ID";
                break;
        }
        return placementId;
    }

    /**
     * In debug mode returns a fixed test id. Otherwise it asks the StringConfigProvider from
     * MediationFactory for the "gdt" key, and when that is empty initGdt skips init. The context
     * parameter is not used.
     */
    public static String getGdtAppId(Context context) {
        if (MediationFactory.debug) {
            return "YOUR_GDT_TEST_APP_ID";
        } else {
            String gdt = MediationFactory.getInstance().createInstance(StringConfigProvider.class).getAppId("gdt");
            return gdt;
        }

    }

    /**
     * Fills the title, description and images according to the ad pattern type, using AQuery on
     * views found by id in containerView, so the layout must hold the ids that pattern uses. Other
     * pattern types leave the views untouched.
     */
    public static void fillAdViews(NativeUnifiedADData adData, View containerView) {
        int patternType = adData.getAdPatternType();

        AQuery aq = new AQuery(containerView);

        String imgUrl = adData.getImgUrl();
        // 1: 大图, 2: 视频, 3: 三小图, 4: 单图
        if (patternType == 1 || patternType == 2) {
            aq.id(R.id.img_logo).image(adData.getIconUrl(), false, true);
            AdViewUtils.loadImage(containerView.findViewById(R.id.img_poster), imgUrl);
            aq.id(R.id.text_title).text(adData.getTitle());
            aq.id(R.id.text_desc).text(adData.getDesc());
        } else if (patternType == 3) {
            // Reads the first three entries of getImgList, so a list with fewer than three entries
            // throws IndexOutOfBoundsException.
            aq.id(R.id.img_1).image(adData.getImgList().get(0), false, true);
            aq.id(R.id.img_2).image(adData.getImgList().get(1), false, true);
            aq.id(R.id.img_3).image(adData.getImgList().get(2), false, true);
            aq.id(R.id.native_3img_title).text(adData.getTitle());
            aq.id(R.id.native_3img_desc).text(adData.getDesc());
        } else if (patternType == 4) {
            // Single-image ads put the main image into the logo slot and clear the poster.
            aq.id(R.id.img_logo).image(imgUrl, false, true);
            aq.id(R.id.img_poster).clear();
            aq.id(R.id.text_title).text(adData.getTitle());
            aq.id(R.id.text_desc).text(adData.getDesc());
        }
    }

    public static View createBannerView(Context context, NativeUnifiedADData adData, Bundle args) {
        // The layout id comes from the args key "gdt" and defaults to layout_gdt_native_banner
        // when args is null or has no such key.
        View rootView = View.inflate(context, args != null ? args.getInt("gdt", R.layout.layout_gdt_native_banner) : R.layout.layout_gdt_native_banner, null);
        ImageView imgLogo = rootView.findViewById(R.id.img_logo);
        AQuery query = new AQuery(rootView);
        String iconUrl = adData.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(imgLogo).load(iconUrl).into(imgLogo);
        }
        // The title view shows the ad description, not getTitle. When the description is empty,
        // the layout's own text stays.
        String title = adData.getDesc();
        if (!TextUtils.isEmpty(title)) {
            query.id(R.id.tv_title).text(title);
        }
        List<View> clickAbles = new ArrayList<>();
        NativeAdContainer native_ad_container = rootView.findViewById(R.id.native_ad_container);
        // Clips the icon to a rounded rectangle with an 8dp radius. Because the outline uses the
        // measured size, it only takes effect after layout.
        imgLogo.setClipToOutline(true);
        imgLogo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), ScreenUtils.dp2px(view.getContext(), 8.0F));
            }
        });
        // Only the icon and the title are registered as clickable.
        clickAbles.add(imgLogo);
        clickAbles.add(rootView.findViewById(R.id.tv_title));
        // Binding has to happen before the loop below, because the loop looks for ImageView
        // children that are only in the container after bindAdToView has run.
        adData.bindAdToView(context, native_ad_container, null, clickAbles);

        // Adjust the SDK-added ad marker image once it has been laid out
        for (int index = 0; index < native_ad_container.getChildCount(); index++) {
            View child = native_ad_container.getChildAt(index);
            if (child instanceof ImageView && child != imgLogo) {
                ImageView imageView = (ImageView) child;
                // The layout params are changed inside a one-shot layout listener because the
                // measured sizes read for the margin are zero before the first layout. The
                // listener removes itself after its first call.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.height = ScreenUtils.dp2px(context, 5.0F);
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.leftMargin = (native_ad_container.getMeasuredHeight() - child.getMeasuredWidth()) / 2;
                        imageView.setLayoutParams(layoutParams);
                        imageView.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }
        return rootView;
    }

    /**
     * Uses the same binding flow as createBannerView, but with a fixed logo layout and only the
     * icon clickable. The extra image is restyled at once to bottom centre, since no measured size
     * is needed.
     */
    public static View createLogoView(Context context, NativeUnifiedADData adData) {
        View rootView = View.inflate(context, R.layout.layout_gdt_native_logo, null);
        ImageView imgLogo = rootView.findViewById(R.id.img_logo);
        AQuery aQuery = new AQuery(rootView);
        String iconUrl = adData.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(imgLogo).load(iconUrl).into(imgLogo);
        }
        List<View> clickableViews = new ArrayList<>();
        NativeAdContainer native_ad_container = rootView.findViewById(R.id.native_ad_container);
        clickableViews.add(imgLogo);
        adData.bindAdToView(context, native_ad_container, null, clickableViews);

        for (int index = 0; index < native_ad_container.getChildCount(); index++) {
            View child = native_ad_container.getChildAt(index);
            if (child instanceof ImageView && child != imgLogo) {
                ImageView imageView = (ImageView) child;
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                layoutParams.height = ScreenUtils.dp2px(context, 5.0F);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setLayoutParams(layoutParams);
            }
        }
        return rootView;
    }

    /**
     * Inflates layoutId, or layout_gdt_native when it is null, and fills the content. It then adds
     * clickable views by pattern: video binds a MediaView, patterns 1 and 4 add the poster, and
     * any other pattern adds the three-image container. Views the layout lacks come back null and
     * are filtered out before bindAdToView.
     */
    public static View createNativeView(Context context, NativeUnifiedADData adData, Integer layoutId, boolean muted) {
        View rootView = View.inflate(context, layoutId != null ? layoutId : R.layout.layout_gdt_native, null);
        fillAdViews(adData, rootView);

        List<View> clickAbles = new ArrayList<>();
        Button btnDownload = rootView.findViewById(R.id.btn_download);
        clickAbles.add(btnDownload);
        clickAbles.add(rootView);
        MediaView gdt_media_view = rootView.findViewById(R.id.gdt_media_view);
        ImageView img_poster = rootView.findViewById(R.id.img_poster);
        View native_3img_ad_container = rootView.findViewById(R.id.native_3img_ad_container);
        int adPatternType = adData.getAdPatternType();
        // On the video path the MediaView and the three-image container are used without null
        // checks, so both must exist in the layout.
        if (adPatternType == 2) {
            gdt_media_view.setVisibility(View.VISIBLE);
            native_3img_ad_container.setVisibility(View.GONE);
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            builder.setAutoPlayMuted(muted);
            builder.setNeedCoverImage(true); // 是否使用默认视频封面
            builder.setNeedProgressBar(true); // 是否显示视频底部进度条
            builder.setEnableDetailPage(false);
            builder.setEnableUserControl(true);

            // Video caching starts before the media view is bound. Success is ignored and failure
            // is only logged.
            adData.preloadVideo(new VideoPreloadListener() {

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onVideoCacheFailed(int errorCode, String msg) {
                    AdViewUtils.logInfo("gdt cache failed" + msg);
                }
            });
            // When the video loads, the poster is hidden through post so that the change runs on
            // the view's UI thread and the MediaView shows instead.
            adData.bindMediaView(gdt_media_view, builder.build(), new GdtVideoListener() {

                private static void hideView(ImageView imageView) {
                    imageView.setVisibility(View.GONE);
                }

                @Override
                public void onVideoLoaded(int duration) {
                    super.onVideoLoaded(duration);
                    img_poster.post(() -> hideView(img_poster));
                }
            });
        } else if (adPatternType == 1 || adPatternType == 4) {
            clickAbles.add(rootView.findViewById(R.id.img_poster));
        } else {
            clickAbles.add(rootView.findViewById(R.id.native_3img_ad_container));
        }


        // btn_cta is bound as a CTA view, while btn_download only gets a text label. When the ad
        // has CTA text, btn_cta is shown and btn_download is made invisible but keeps its space.
        Button btnCta = rootView.findViewById(R.id.btn_cta);
        setDownloadButtonText(btnDownload, adData);

        List<View> ctaViews = new ArrayList<>();
        ctaViews.add(btnCta);
        adData.bindCTAViews(ctaViews);

        clickAbles.add(rootView.findViewById(R.id.custom_container));
        clickAbles.add(rootView.findViewById(R.id.ad_info_container));
        View native_ad_container = rootView.findViewById(R.id.native_ad_container);
        List<View> finalClickAbles = new ArrayList<>();
        for (View clickAble : clickAbles) {
            if (clickAble != null) {
                finalClickAbles.add(clickAble);
            }
        }
        adData.bindAdToView(context, (NativeAdContainer) native_ad_container, null, finalClickAbles);
        String ctaText = adData.getCTAText();
        if (!TextUtils.isEmpty(ctaText)) {
            btnCta.setText(ctaText);
            btnCta.setVisibility(View.VISIBLE);
            btnDownload.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }


    /**
     * Non-app ads always show the browse label. App ads pick a label from getAppStatus. For
     * example, status 4 formats getProgress as a percentage such as "45%", where %% yields the
     * literal percent sign. Unlisted status values fall back to the browse label.
     */
    public static void setDownloadButtonText(Button button, NativeUnifiedADData data) {
        if (!data.isAppAd()) {
            button.setText("浏览");
            return;
        }

        int status = data.getAppStatus();
        switch (status) {
            case 0:
                button.setText("下载");
                break;
            case 1:
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4:
                button.setText(String.format(Locale.CHINA, "%d%%", data.getProgress()));
                break;
            case 8:
                button.setText("安装");
                break;
            case 16:
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
                break;
        }
    }
}
