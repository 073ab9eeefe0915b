/*
 * Binds a layout whose LinearLayout root holds a header ConstraintLayout, a FrameLayout, a
 * settings image, a radio group with two radio buttons and a text view. Both inflate overloads end
 * in bind. bind resolves these seven children in the order of the lookups below. It constructs the
 * binding only when every lookup returns a view; otherwise it throws, reporting the first id that
 * was absent. Fields are final and public, so callers read the views directly and cannot replace
 * them.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class FragmentCoupletContainerBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a LinearLayout. Any other root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintHead;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivSetting;

    /**
     * The group and the two buttons are looked up separately by id, so bind gives no guarantee
     * that rb1 and rb2 are children of rb.
     */
    @NonNull
    public final RadioGroup rb;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final TextView tvFontSize;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private FragmentCoupletContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout constraintHead, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivSetting, @NonNull RadioGroup rb, @NonNull RadioButton rb1,
            @NonNull RadioButton rb2, @NonNull TextView tvFontSize) {
        this.rootView = rootView;
        this.constraintHead = constraintHead;
        this.fragmentContainer = fragmentContainer;
        this.ivSetting = ivSetting;
        this.rb = rb;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.tvFontSize = tvFontSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoupletContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoupletContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to create layout params, and attachment waits until after inflation.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_couplet_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoupletContainerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The lookup order is fixed, so if several views are missing, only the earliest one in
            // this sequence is reported.
            id = R.id.constraint_head;
            ConstraintLayout constraintHead = rootView.findViewById(id);
            if (constraintHead == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.rb;
            RadioGroup rb = rootView.findViewById(id);
            if (rb == null) {
                break missingId;
            }

            // The ids are rb_1 and rb_2, while the fields drop the underscore as rb1 and rb2.
            id = R.id.rb_1;
            RadioButton rb1 = rootView.findViewById(id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb_2;
            RadioButton rb2 = rootView.findViewById(id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.tv_font_size;
            TextView tvFontSize = rootView.findViewById(id);
            if (tvFontSize == null) {
                break missingId;
            }

            // All seven references are non-null at this point, which holds up the @NonNull
            // annotations on the fields.
            return new FragmentCoupletContainerBinding((LinearLayout) rootView, constraintHead,
                    fragmentContainer, ivSetting, rb, rb1, rb2, tvFontSize);
        }
        // Reached only through a break, so id is the one whose lookup returned null. For example,
        // a missing tv_font_size after six successful lookups names tv_font_size.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
