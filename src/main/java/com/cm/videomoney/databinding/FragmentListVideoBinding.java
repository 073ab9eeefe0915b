/*
 * Binds the fragment_list_video layout, whose FrameLayout root holds eighteen child views that are
 * looked up by id, plus flRoot, which is the root itself. inflate builds the tree and hands it to
 * bind. bind resolves each child in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. Otherwise it passes every reference to the private
 * constructor. All fields are final and set once, so a binding keeps pointing at the views that
 * existed when bind ran.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cm.videoplayer.view.VerticalViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.cm.videomoney.R;
import com.cm.videomoney.barrage.BarrageView;
import com.cm.videomoney.main.callshow.widget.AnswerLuckyDrawLayout;
import com.cm.videomoney.main.callshow.widget.ConnectRightShowLayout;
import com.cm.videomoney.main.callshow.widget.DoubleRewardFlagLayout;
import com.cm.videomoney.main.callshow.widget.EveryLuckyDrawLayout;
import com.cm.videomoney.view.ToastView2;

public final class FragmentListVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AnswerLuckyDrawLayout answerLuckyDrawLayout;

    @NonNull
    public final BarrageView barrageview;

    @NonNull
    public final ConnectRightShowLayout connectRightShowLayout;

    @NonNull
    public final ImageView danmuSwitchImage;

    @NonNull
    public final TextView errorQuestionNumberText;

    @NonNull
    public final EveryLuckyDrawLayout everydayLuckyDrawLayout;

    /**
     * This is the same object as rootView: bind takes it from the root rather than looking it up,
     * so it can never be the missing view.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ImageView redPackImage;

    @NonNull
    public final DoubleRewardFlagLayout rewardFlagLayout;

    @NonNull
    public final TextView rightQuestionNumberText;

    @NonNull
    public final ImageView tiXianImage;

    @NonNull
    public final TextView tipCashoutDiffText;

    @NonNull
    public final LinearLayoutCompat tipCashoutLayout;

    @NonNull
    public final TextView tipCashoutText;

    @NonNull
    public final ToastView2 toastView2;

    @NonNull
    public final LinearLayoutCompat topRedpackLayout;

    @NonNull
    public final TextView userinfoBalanceText;

    @NonNull
    public final VerticalViewPager viewPager;

    /**
     * The constructor only stores references. In this class it is called only from bind, after
     * every lookup has returned non-null.
     */
    private FragmentListVideoBinding(@NonNull FrameLayout rootView,
            @NonNull AnswerLuckyDrawLayout answerLuckyDrawLayout, @NonNull BarrageView barrageview,
            @NonNull ConnectRightShowLayout connectRightShowLayout, @NonNull ImageView danmuSwitchImage,
            @NonNull TextView errorQuestionNumberText, @NonNull EveryLuckyDrawLayout everydayLuckyDrawLayout,
            @NonNull FrameLayout flRoot, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ImageView redPackImage, @NonNull DoubleRewardFlagLayout rewardFlagLayout,
            @NonNull TextView rightQuestionNumberText, @NonNull ImageView tiXianImage,
            @NonNull TextView tipCashoutDiffText, @NonNull LinearLayoutCompat tipCashoutLayout,
            @NonNull TextView tipCashoutText, @NonNull ToastView2 toastView2,
            @NonNull LinearLayoutCompat topRedpackLayout, @NonNull TextView userinfoBalanceText,
            @NonNull VerticalViewPager viewPager) {
        this.rootView = rootView;
        this.answerLuckyDrawLayout = answerLuckyDrawLayout;
        this.barrageview = barrageview;
        this.connectRightShowLayout = connectRightShowLayout;
        this.danmuSwitchImage = danmuSwitchImage;
        this.errorQuestionNumberText = errorQuestionNumberText;
        this.everydayLuckyDrawLayout = everydayLuckyDrawLayout;
        this.flRoot = flRoot;
        this.lottieAnimationView = lottieAnimationView;
        this.redPackImage = redPackImage;
        this.rewardFlagLayout = rewardFlagLayout;
        this.rightQuestionNumberText = rightQuestionNumberText;
        this.tiXianImage = tiXianImage;
        this.tipCashoutDiffText = tipCashoutDiffText;
        this.tipCashoutLayout = tipCashoutLayout;
        this.tipCashoutText = tipCashoutText;
        this.toastView2 = toastView2;
        this.topRedpackLayout = topRedpackLayout;
        this.userinfoBalanceText = userinfoBalanceText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent while attaching false lets the root's layout_ attributes be turned into
        // the parent's LayoutParams without adding the view twice.
        View root = inflater.inflate(R.layout.fragment_list_video, parent, false);
        // With attachToParent true the parent must be non-null; the one-argument overload passes
        // null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListVideoBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. After a break it still names the
        // view that failed, which the code after the block reports.
        int id;
        // Any break from this labeled block jumps past the return to the throw below it, so one
        // exit path serves all eighteen lookups.
        missingId: {
            // Ids here come from both com.talent.happy.knowledge.R and com.cm.videomoney.R.
            // findViewById compares only the integer, so each constant must equal the id the
            // inflated layout gave that view.
            id = com.talent.happy.knowledge.R.id.answerLuckyDrawLayout;
            AnswerLuckyDrawLayout answerLuckyDrawLayout = (AnswerLuckyDrawLayout) rootView.findViewById(id);
            // Lookups run in field order and stop at the first null. If this view and a later one
            // are both missing, only this one is named in the exception.
            if (answerLuckyDrawLayout == null) {
                break missingId;
            }

            id = R.id.barrageview;
            BarrageView barrageview = (BarrageView) rootView.findViewById(id);
            if (barrageview == null) {
                break missingId;
            }

            id = R.id.connectRightShowLayout;
            // findViewById searches rootView and its descendants. A view found with this id but of
            // another class fails the cast with ClassCastException and never reaches the
            // missing-id path.
            ConnectRightShowLayout connectRightShowLayout = (ConnectRightShowLayout) rootView.findViewById(id);
            if (connectRightShowLayout == null) {
                break missingId;
            }

            id = R.id.danmu_switch_image;
            ImageView danmuSwitchImage = (ImageView) rootView.findViewById(id);
            if (danmuSwitchImage == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.error_question_number_text;
            TextView errorQuestionNumberText = (TextView) rootView.findViewById(id);
            if (errorQuestionNumberText == null) {
                break missingId;
            }

            id = R.id.everydayLuckyDrawLayout;
            EveryLuckyDrawLayout everydayLuckyDrawLayout = (EveryLuckyDrawLayout) rootView.findViewById(id);
            if (everydayLuckyDrawLayout == null) {
                break missingId;
            }

            // There is no lookup and no change to id here, so this step cannot break out of the
            // block. A root that is not a FrameLayout fails with ClassCastException at this line.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.lottieAnimationView;
            // Lookups resume after flRoot. The id is reassigned first, so a failure here is
            // reported under lottieAnimationView's name rather than the previous id.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.red_pack_image;
            ImageView redPackImage = (ImageView) rootView.findViewById(id);
            if (redPackImage == null) {
                break missingId;
            }

            id = R.id.rewardFlagLayout;
            DoubleRewardFlagLayout rewardFlagLayout = (DoubleRewardFlagLayout) rootView.findViewById(id);
            if (rewardFlagLayout == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.right_question_number_text;
            TextView rightQuestionNumberText = (TextView) rootView.findViewById(id);
            if (rightQuestionNumberText == null) {
                break missingId;
            }

            id = R.id.ti_xian_image;
            ImageView tiXianImage = (ImageView) rootView.findViewById(id);
            if (tiXianImage == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.tip_cashout_diff_text;
            TextView tipCashoutDiffText = (TextView) rootView.findViewById(id);
            if (tipCashoutDiffText == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.tip_cashout_layout;
            LinearLayoutCompat tipCashoutLayout = (LinearLayoutCompat) rootView.findViewById(id);
            if (tipCashoutLayout == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.tip_cashout_text;
            TextView tipCashoutText = (TextView) rootView.findViewById(id);
            if (tipCashoutText == null) {
                break missingId;
            }

            id = R.id.toast_view2;
            // toastView2 and topRedpackLayout use com.cm.videomoney.R ids, while
            // userinfo_balance_text just after uses the other R class; each line's own prefix
            // decides which constant is used.
            ToastView2 toastView2 = (ToastView2) rootView.findViewById(id);
            if (toastView2 == null) {
                break missingId;
            }

            id = R.id.top_redpack_layout;
            LinearLayoutCompat topRedpackLayout = (LinearLayoutCompat) rootView.findViewById(id);
            if (topRedpackLayout == null) {
                break missingId;
            }

            id = com.talent.happy.knowledge.R.id.userinfo_balance_text;
            TextView userinfoBalanceText = (TextView) rootView.findViewById(id);
            if (userinfoBalanceText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // viewPager is the last lookup. Reaching the return below means all eighteen lookups
            // succeeded.
            VerticalViewPager viewPager = (VerticalViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast once more for the root field, and the same object is passed again
            // as flRoot, so the two fields are identical.
            return new FragmentListVideoBinding((FrameLayout) rootView, answerLuckyDrawLayout, barrageview,
                    connectRightShowLayout, danmuSwitchImage, errorQuestionNumberText, everydayLuckyDrawLayout,
                    flRoot, lottieAnimationView, redPackImage, rewardFlagLayout, rightQuestionNumberText,
                    tiXianImage, tipCashoutDiffText, tipCashoutLayout, tipCashoutText, toastView2,
                    topRedpackLayout, userinfoBalanceText, viewPager);
        }
        // getResourceName gives the full package:type/entry name. For example, a missing
        // view_pager yields a message ending in id/view_pager. An id unknown to the resources
        // makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
