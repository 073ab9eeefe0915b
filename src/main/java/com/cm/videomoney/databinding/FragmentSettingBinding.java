/*
 * Binds the fragment_setting layout: a LinearLayout root, an included header wrapped in its own
 * LayoutHeadBinding, and four SettingItemView rows. inflate builds the tree and bind resolves the
 * header first, then the rows in order. The first view not found becomes the reported id. The
 * method catches nothing, so any exception raised inside LayoutHeadBinding.bind reaches the caller
 * unchanged.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;
import com.cm.videomoney.view.SettingItemView;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding, not a View; the header's own views are reached through its fields.
     */
    @NonNull
    public final LayoutHeadBinding layoutHead;

    @NonNull
    public final SettingItemView viewAbout;

    @NonNull
    public final SettingItemView viewFeedback;

    @NonNull
    public final SettingItemView viewPrivacy;

    @NonNull
    public final SettingItemView viewUserService;

    private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeadBinding layoutHead,
                                   @NonNull SettingItemView viewAbout, @NonNull SettingItemView viewFeedback, @NonNull SettingItemView viewPrivacy,
                                   @NonNull SettingItemView viewUserService) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.viewAbout = viewAbout;
        this.viewFeedback = viewFeedback;
        this.viewPrivacy = viewPrivacy;
        this.viewUserService = viewUserService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with parent but without attaching sets up matching LayoutParams. The explicit
        // addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_head;
            // The header is fetched as a plain View because it is handed to LayoutHeadBinding.bind
            // rather than stored. If it is null, the message names layout_head.
            View layoutHead = rootView.findViewById(id);
            if (layoutHead == null) {
                break missingId;
            }
            // The header is bound before any row is checked. If a row turns out to be missing,
            // this work has already run before the exception is thrown.
            LayoutHeadBinding binding_layoutHead = LayoutHeadBinding.bind(layoutHead);

            id = R.id.view_about;
            // The rows are checked in the order about, feedback, privacy, user service. If several
            // are missing, only the earliest is reported.
            SettingItemView viewAbout = (SettingItemView) rootView.findViewById(id);
            if (viewAbout == null) {
                break missingId;
            }

            id = R.id.view_feedback;
            SettingItemView viewFeedback = (SettingItemView) rootView.findViewById(id);
            if (viewFeedback == null) {
                break missingId;
            }

            id = R.id.view_privacy;
            SettingItemView viewPrivacy = (SettingItemView) rootView.findViewById(id);
            if (viewPrivacy == null) {
                break missingId;
            }

            id = R.id.view_user_service;
            // This is the last lookup; passing it means the header and all four rows were found.
            SettingItemView viewUserService = (SettingItemView) rootView.findViewById(id);
            if (viewUserService == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSettingBinding((LinearLayout) rootView, binding_layoutHead, viewAbout, viewFeedback,
                    viewPrivacy, viewUserService);
        }
        // The name is built from the last id assigned. For example, a missing view_privacy gives a
        // message ending in id/view_privacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
