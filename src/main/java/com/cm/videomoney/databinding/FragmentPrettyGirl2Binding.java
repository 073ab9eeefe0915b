/*
 * Binds the fragment_pretty_girl2 layout, whose ConstraintLayout root must contain a
 * VerticalViewPager with the id view_pager. inflate builds the tree and bind performs the single
 * lookup. If the pager is absent, bind throws NullPointerException naming the id; otherwise it
 * returns a binding holding the root and the pager.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cm.videoplayer.view.VerticalViewPager;

import com.cm.videomoney.R;

public final class FragmentPrettyGirl2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalViewPager viewPager;

    private FragmentPrettyGirl2Binding(@NonNull ConstraintLayout rootView,
            @NonNull VerticalViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrettyGirl2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrettyGirl2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams that match that
        // parent. With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_pretty_girl2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrettyGirl2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view_pager;
            // The cast requires the view with this id to be a VerticalViewPager or a subclass. A
            // view of another class throws ClassCastException rather than the missing-view
            // exception.
            VerticalViewPager viewPager = (VerticalViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so this class fits only a layout whose top
            // element is one.
            return new FragmentPrettyGirl2Binding((ConstraintLayout) rootView, viewPager);
        }
        // The message carries the full resource name, ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
