/*
 * Binds the fragment_tt_news layout: a LinearLayout root holding a FrameLayout found as
 * fl_container and a view found as view_status. inflate builds the tree and passes it to bind.
 * bind looks up both children in that order and throws NullPointerException naming the first one
 * absent.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class FragmentTtNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * This is kept as a plain View, so any view class carrying the id view_status satisfies bind.
     */
    @NonNull
    public final View viewStatus;

    private FragmentTtNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTtNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends its LayoutParams type without the view being attached; attaching with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tt_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTtNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_container;
            // A view with this id that is not a FrameLayout throws ClassCastException here, not
            // the missing-view exception.
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.view_status;
            // There is no cast, so only absence of the id can fail this step.
            View viewStatus = rootView.findViewById(id);
            if (viewStatus == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type fails here.
            return new FragmentTtNewsBinding((LinearLayout) rootView, flContainer, viewStatus);
        }
        // If both children are missing, the message names fl_container, since its lookup runs
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
