/*
 * Binds the fragment_pretty_girl layout: a FrameLayout root exposed both as rootView and as
 * flRoot, plus a ViewPager2 found by id. inflate builds the tree and hands it to bind. bind casts
 * the root, looks up view_pager, and either returns the binding or throws NullPointerException
 * naming the missing id.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cm.videomoney.R;

public final class FragmentPrettyGirlBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This holds the same object as rootView; bind assigns it from the root, not from a lookup.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentPrettyGirlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrettyGirlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrettyGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent supplies the LayoutParams type while the view stays unattached. A null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_pretty_girl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrettyGirlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup happens here, so this step cannot break out of the block. id is first
            // assigned below, and only breaks after that point read it. A non-FrameLayout root
            // fails with ClassCastException.
            FrameLayout flRoot = (FrameLayout) rootView;

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // flRoot and the rootView argument are the same object, cast twice.
            return new FragmentPrettyGirlBinding((FrameLayout) rootView, flRoot, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
