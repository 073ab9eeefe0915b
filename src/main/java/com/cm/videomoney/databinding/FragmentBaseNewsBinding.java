/*
 * Binds the views of the fragment_base_news layout to typed fields. inflate turns the layout into
 * a view tree and hands its root to bind. bind looks up the app bar, collapsing toolbar, container
 * and status view by id, and builds the binding only once all four are found. Callers read the
 * public fields and getRoot, and instances exist only through inflate or bind.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for R.layout.fragment_base_news: a CoordinatorLayout root with app_bar_layout,
 * collapsing_toolbar, view_status and fl_container, all required.
 */
public final class FragmentBaseNewsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final View viewStatus;

    /**
     * Private, so a binding only comes from bind after all four lookups have succeeded.
     */
    private FragmentBaseNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout flContainer,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.flContainer = flContainer;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false turns the root's layout_ attributes into
        // LayoutParams of the parent's kind without adding it. It also makes inflate return the
        // layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.fragment_base_news, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseNewsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id it
        // searched for, so the code after the block can name the missing view. app_bar_layout is
        // checked first.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = rootView.findViewById(id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // CoordinatorLayout.
            return new FragmentBaseNewsBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
                    flContainer, viewStatus);
        }
        // getResourceName returns the full package:type/entry name, so for example the message
        // ends in id/fl_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
