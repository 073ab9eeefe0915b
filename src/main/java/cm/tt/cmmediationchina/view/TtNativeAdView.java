/*
 * Renders a GMNativeAd into this container according to its image mode. bindData hands the ad to
 * renderNativeAd, which picks one of five bind methods. Each bind method inflates a layout (a
 * bundle override or a default), collects its child views into a holder and builds a GMViewBinder
 * for the matching default layout. All of them share bindViewHolder, which wires dislike,
 * registers clickable and call-to-action views with the ad, and fills title, description, icon and
 * button text; the picture binders then load their images with Glide. The callback stored by
 * bindData is what the dislike handler notifies later.
 */
package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cm.tt.cmmediationchina.R;
import cm.tt.cmmediationchina.ads.AdViewUtils;
import cm.tt.cmmediationchina.ads.GroMoreHelper;
import cm.tt.cmmediationchina.core.bean.AdRequestParams;
import cm.tt.cmmediationchina.core.api.AdCallback;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.List;

public class TtNativeAdView extends BaseNativeAdView {

    /**
     * Constructor context, used for inflation and Glide loads and cast to Activity for the dislike
     * dialog.
     */
    private Context context;
    /**
     * Set from the request at the start of every bindData call, even when the data is not a
     * GMNativeAd. The dislike callback reads it at the time of selection.
     */
    private AdCallback callback;

    public TtNativeAdView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Child views that every layout has. The subclasses add the layout-specific media views, and
     * bindViewHolder checks the concrete subclass to decide which of those views become clickable.
     */
    private static class AdViewHolder {
        TextView titleView;
        TextView descView;
        ImageView iconView;
        ImageView dislikeView;
        Button creativeButton;
    }

    /**
     * Video layouts hold a container for the media view instead of a main image.
     */
    private static class LargeVideoHolder extends AdViewHolder {
        FrameLayout videoContainer;
    }

    private static class LargePicHolder extends AdViewHolder {
        ImageView mainImage;
    }

    private static class SmallPicHolder extends AdViewHolder {
        ImageView mainImage;
    }

    private static class VerticalPicHolder extends AdViewHolder {
        ImageView mainImage;
    }

    /**
     * Three-image layouts; all three images are registered as clickable.
     */
    private static class GroupPicHolder extends AdViewHolder {
        ImageView imageOne;
        ImageView imageTwo;
        ImageView imageThree;
    }


    /**
     * mode is a layout resource id, and -1 selects gm_ad_vertical_pic. A null v inflates a new
     * view, using container only for layout params, and stores the holder as its tag. A non-null v
     * reuses its tag, which must be a VerticalPicHolder. The binder always describes
     * gm_ad_vertical_pic's ids, whichever layout was inflated.
     */
    private View bindVerticalPicView(View v, ViewGroup container, GMNativeAd data, int mode) {
        VerticalPicHolder holder;
        View view;
        if (v == null) {
            if (mode == -1) {
                mode = R.layout.gm_ad_vertical_pic;
            }
            view = LayoutInflater.from(context).inflate(mode, container, false);
            holder = new VerticalPicHolder();
            holder.titleView = view.findViewById(R.id.tt_item_title);

            holder.descView = view.findViewById(R.id.tv_desc);

            holder.mainImage = view.findViewById(R.id.iv_listitem_image);

            holder.iconView = view.findViewById(R.id.tt_item_icon);

            holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);

            holder.creativeButton = view.findViewById(R.id.btn_listitem_creative);

            Button dynamicToHtmlBtn = view.findViewById(R.id.btn_listitem_stop);

            Button dynamicToSSRBtn = view.findViewById(R.id.btn_listitem_remove);

            view.setTag(holder);

        } else {
            view = v;
            holder = (VerticalPicHolder) view.getTag();

        }

        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.tt_item_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .logoLayoutId(R.id.tt_ad_logo).build();


        // Binding runs before the image load, so an exception in bindViewHolder stops the method
        // before any Glide request starts.
        bindViewHolder(view, holder, data, viewBinder);

        // Without an image URL the main image is left as the layout defines it.
        if (data.getImageUrl() != null) {
            Glide.with(context).load(data.getImageUrl())
                    .into(holder.mainImage);
        }
        return view;
    }

    /**
     * Any exception is printed and swallowed. A failure while inflating or binding returns null
     * rather than a partly bound view.
     */
    private View bindLargeVideoView(View v, ViewGroup container, GMNativeAd data, int mode) {
        // view starts as v so that the reuse branch returns the caller's view; the catch below
        // then replaces it with null on failure.
        View view = v;
        try {
            LargeVideoHolder holder;
            if (v == null) {
                if (mode == -1) {
                    mode = R.layout.gm_ad_large_video;
                }
                view = LayoutInflater.from(context).inflate(mode, container, false);
                holder = new LargeVideoHolder();
                holder.titleView = view.findViewById(R.id.tt_item_title);

                holder.descView = view.findViewById(R.id.tv_desc);

                // The video container uses the same id that the binder passes as the media view
                // id.
                holder.videoContainer = view.findViewById(R.id.iv_listitem_video);

                holder.iconView = view.findViewById(R.id.tt_item_icon);

                holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);

                holder.creativeButton = view.findViewById(R.id.btn_listitem_creative);

                Button dynamicToHtmlBtn = view.findViewById(R.id.btn_listitem_stop);

                Button dynamicToSSRBtn = view.findViewById(R.id.btn_listitem_remove);

                view.setTag(holder);
            } else {
                view = v;
                holder = (LargeVideoHolder) view.getTag();

            }

            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.tt_item_icon)
                    .build();

            bindViewHolder(view, holder, data, viewBinder);

        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }

        return view;
    }

    /**
     * Same inflate-or-reuse pattern as bindVerticalPicView, with gm_ad_group_pic as the default
     * layout. The binder names image1 both as the main image and as the first group image.
     */
    private View bindGroupPicView(View v, ViewGroup container, GMNativeAd data, int mode) {
        GroupPicHolder holder;
        View view;
        if (v == null) {
            if (mode == -1) {
                mode = R.layout.gm_ad_group_pic;
            }
            view = LayoutInflater.from(context).inflate(mode, container, false);
            holder = new GroupPicHolder();
            holder.titleView = view.findViewById(R.id.tt_item_title);

            holder.descView = view.findViewById(R.id.tv_desc);

            holder.imageOne = view.findViewById(R.id.iv_listitem_image1);//第一张图片

            holder.imageTwo = view.findViewById(R.id.iv_listitem_image2);//第二张图片

            holder.imageThree = view.findViewById(R.id.iv_listitem_image3);//第三张图片

            holder.iconView = view.findViewById(R.id.tt_item_icon);

            holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);

            holder.creativeButton = view.findViewById(R.id.btn_listitem_creative);

            Button dynamicToHtmlBtn = view.findViewById(R.id.btn_listitem_stop);

            Button dynamicToSSRBtn = view.findViewById(R.id.btn_listitem_remove);

            view.setTag(holder);

        } else {
            view = v;
            holder = (GroupPicHolder) view.getTag();

        }

        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.tt_item_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3).build();


        bindViewHolder(view, holder, data, viewBinder);

        // Images load only when the list has at least three URLs. With two, none are loaded here,
        // and any URLs past the third are ignored. A null URL skips only its own slot.
        if (data.getImageList() != null && data.getImageList().size() >= 3) {
            String url1 = data.getImageList().get(0);
            String url2 = data.getImageList().get(1);
            String url3 = data.getImageList().get(2);
            if (url1 != null) {
                Glide.with(context).load(url1).into(holder.imageOne);
            }
            if (url2 != null) {
                Glide.with(context).load(url2).into(holder.imageTwo);
            }
            if (url3 != null) {
                Glide.with(context).load(url3).into(holder.imageThree);
            }
        }

        return view;
    }

    /**
     * Same pattern with gm_ad_large_pic as the default layout. Unlike the other picture binders,
     * its logo id is iv_ad_logo.
     */
    private View bindLargePicView(View v, ViewGroup container, GMNativeAd data, int mode) {
        LargePicHolder holder;
        View view;
        if (v == null) {
            if (mode == -1) {
                mode = R.layout.gm_ad_large_pic;
            }
            view = LayoutInflater.from(context).inflate(mode, container, false);
            holder = new LargePicHolder();
            holder.titleView = view.findViewById(R.id.tt_item_title);

            holder.descView = view.findViewById(R.id.tv_desc);

            holder.mainImage = view.findViewById(R.id.iv_listitem_image);

            holder.iconView = view.findViewById(R.id.tt_item_icon);

            holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);

            holder.creativeButton = view.findViewById(R.id.btn_listitem_creative);

            Button dynamicToHtmlBtn = view.findViewById(R.id.btn_listitem_stop);

            Button dynamicToSSRBtn = view.findViewById(R.id.btn_listitem_remove);

            view.setTag(holder);
        } else {
            view = v;
            holder = (LargePicHolder) view.getTag();
        }

        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.iv_ad_logo)
                .iconImageId(R.id.tt_item_icon).build();

        bindViewHolder(view, holder, data, viewBinder);


        if (data.getImageUrl() != null) {
            Glide.with(context).load(data.getImageUrl())
                    .into(holder.mainImage);
        }
        return view;
    }

    /**
     * Same pattern with gm_ad_small_pic as the default layout and a single main image.
     */
    private View bindSmallPicView(View v, ViewGroup container, GMNativeAd data, int mode) {
        SmallPicHolder holder;
        View view;
        if (v == null) {
            if (mode == -1) {
                mode = R.layout.gm_ad_small_pic;
            }

            view = LayoutInflater.from(context).inflate(mode, container, false);
            holder = new SmallPicHolder();
            holder.titleView = view.findViewById(R.id.tt_item_title);

            holder.descView = view.findViewById(R.id.tv_desc);

            holder.mainImage = view.findViewById(R.id.iv_listitem_image);

            holder.iconView = view.findViewById(R.id.tt_item_icon);

            holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);

            holder.creativeButton = view.findViewById(R.id.btn_listitem_creative);

            Button dynamicToHtmlBtn = view.findViewById(R.id.btn_listitem_stop);

            Button dynamicToSSRBtn = view.findViewById(R.id.btn_listitem_remove);

            view.setTag(holder);
        } else {
            view = v;
            holder = (SmallPicHolder) view.getTag();

        }

        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.gm_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.tt_item_icon).build();


        bindViewHolder(view, holder, data, viewBinder);


        if (data.getImageUrl() != null) {
            Glide.with(context).load(data.getImageUrl())
                    .into(holder.mainImage);
        }


        return view;
    }

    /**
     * Each call inflates a fresh view (v is null), using this only for layout params. Any image
     * mode not listed returns null, which bindData treats as a failed render.
     */
    private View renderNativeAd(GMNativeAd data, Bundle bundle) {
        // image modes: 5 and 15 video, 3 large, 2 small, 4 group, 16 vertical
        switch (data.getAdImageMode()) {
            case 15:
            case 5:
                // getBundleImageMode turns the ad's image mode into a custom layout id, or -1 for
                // the binder's default. Modes 15 and 5 both look up the key for 5, so they share
                // one custom video layout.
                return bindLargeVideoView(null, this, data, getBundleImageMode(bundle, 5));
            case 3:
                return bindLargePicView(null, this, data, getBundleImageMode(bundle, 3));
            case 2:
                return bindSmallPicView(null, this, data, getBundleImageMode(bundle, 2));
            case 4:
                return bindGroupPicView(null, this, data, getBundleImageMode(bundle, 4));
            case 16:
                return bindVerticalPicView(null, this, data, getBundleImageMode(bundle, 16));
        }
        return null;
    }

    /**
     * Reads the layout id stored under GroMoreHelper.getCustomLayoutKey(mode). A null bundle or a
     * missing key gives -1. For example, image mode 2 with no override yields -1, and
     * bindSmallPicView then inflates gm_ad_small_pic.
     */
    private int getBundleImageMode(Bundle bundle, int mode) {
        if (bundle != null) {
            return bundle.getInt(GroMoreHelper.getCustomLayoutKey(mode), -1);
        }
        return -1;
    }

    /**
     * 数据绑定
     */

    private void bindViewHolder(View view, AdViewHolder viewHolder, GMNativeAd data, GMViewBinder gmViewBinder) {
        //接入dislike逻辑，需要注册dislike的点击事件
        if (data.hasDislike()) {
            // Casting context to Activity throws when this view was not created with an Activity.
            // bindData catches that and reports failure.
            GMAdDislike dialog = data.getDislikeDialog((Activity) context);
            viewHolder.dislikeView.setVisibility(View.VISIBLE);
            // The dialog is created once per bind and reused for every click on the dislike view.
            viewHolder.dislikeView.setOnClickListener(v -> setupDislike(dialog, v));
        } else if (viewHolder.dislikeView != null) {
            viewHolder.dislikeView.setVisibility(View.GONE);
        }
        // The root view and the title, description and icon views are clickable for every layout.
        // The instanceof chain adds the media views of the five holder types; a holder of any
        // other subclass adds none.
        List<View> mClickableViews = new ArrayList<>();
        mClickableViews.add(view);
        mClickableViews.add(viewHolder.titleView);
        mClickableViews.add(viewHolder.descView);
        mClickableViews.add(viewHolder.iconView);
        if (viewHolder instanceof LargePicHolder) {
            mClickableViews.add(((LargePicHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof SmallPicHolder) {
            mClickableViews.add(((SmallPicHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof VerticalPicHolder) {
            mClickableViews.add(((VerticalPicHolder) viewHolder).mainImage);
        } else if (viewHolder instanceof LargeVideoHolder) {
            mClickableViews.add(((LargeVideoHolder) viewHolder).videoContainer);
        } else if (viewHolder instanceof GroupPicHolder) {
            mClickableViews.add(((GroupPicHolder) viewHolder).imageOne);
            mClickableViews.add(((GroupPicHolder) viewHolder).imageTwo);
            mClickableViews.add(((GroupPicHolder) viewHolder).imageThree);
        }

        // Only the creative button is registered as a call-to-action view.
        List<View> mCreativeViews = new ArrayList<>();
        mCreativeViews.add(viewHolder.creativeButton);
        // Registration happens before text and images are filled in. The root must be a ViewGroup
        // and the context an Activity, or the cast throws and bindData ends up returning false.
        data.registerView((Activity) getContext(), (ViewGroup) view, mClickableViews, mCreativeViews, gmViewBinder);
        viewHolder.titleView.setText(data.getTitle());
        viewHolder.descView.setText(data.getDescription());
        // Only a null icon URL skips the load.
        String iconUrl = data.getIconUrl();
        if (iconUrl != null) {
            Glide.with(context).load(iconUrl).into(viewHolder.iconView);
        }
        Button creativeBtn = viewHolder.creativeButton;
        // interaction types: 4 download, 5 dial, 2 and 3 show details
        switch (data.getInteractionType()) {
            case 4:
                creativeBtn.setVisibility(View.VISIBLE);
                // Non-empty action text from the ad is used. Otherwise a fixed download label is
                // shown, as for type 4 with empty action text.
                creativeBtn.setText(TextUtils.isEmpty(data.getActionText()) ? "立即下载"
                        : data.getActionText());
                break;
            case 5:
                creativeBtn.setVisibility(View.VISIBLE);
                // The dial label is fixed, so any action text from the ad is ignored.
                creativeBtn.setText("立即拨打");
                break;
            case 2:
            case 3:
                creativeBtn.setVisibility(View.VISIBLE);
                creativeBtn.setText(TextUtils.isEmpty(data.getActionText()) ? "查看详情"
                        : data.getActionText());
                break;
            // Any other interaction type hides the button, though it stays registered as a
            // creative view.
            default:
                creativeBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the dislike dialog, then attaches its callback. Only onSelected acts: it detaches this
     * view and notifies the stored callback. Cancel, refuse and show do nothing.
     */
    private void setupDislike(GMAdDislike dialog, View view) {
        dialog.showDislikeDialog();
        dialog.setDislikeCallback(new GMDislikeCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Uses the callback field as it is when the user selects, which is the value from
                // the latest bindData call.
                AdViewUtils.removeFromParent(TtNativeAdView.this);
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Stores the request callback first, then renders. Returns true only when a view was produced
     * and added as a child. Data that is not a GMNativeAd, an unknown image mode, or an Exception
     * during rendering all return false and add nothing, because the binders inflate without
     * attaching.
     */
    @Override
    public boolean bindData(AdRequestParams params, Bundle otherInfo) {
        Object data = params.getData();
        callback = params.getCallback();
        if (data instanceof GMNativeAd) {
            GMNativeAd mAd = (GMNativeAd) data;
            View v = null;
            //返回nativeAd类中对应广告类型的view
            try {
                v = renderNativeAd(mAd, otherInfo);

            } catch (Exception e) {
                // The stack trace is printed and v stays null, so the failure shows up only as a
                // false return.
                e.printStackTrace();
            }
            if (v != null) {
                addView(v);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getPlatformName() {
        return "tt";
    }


}
