/*
 * Wraps the fragment_ks_news layout so callers reach its FrameLayout root and the fl_container
 * child through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up fl_container once and throws if it is absent, so a
 * returned binding holds both views.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class FragmentKsNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private FragmentKsNewsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKsNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKsNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent while attaching false lets the root's layout parameters be resolved
        // against the parent. The addView below does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ks_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKsNewsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so an early break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout; any other root type fails this cast with
            // ClassCastException.
            return new FragmentKsNewsBinding((FrameLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
