/*
 * Binds a layout whose FrameLayout root contains an image view and a RecyclerView. The root is
 * also exposed as flContainer. Both inflate overloads funnel into bind. bind looks up the image
 * and the list by id and takes flContainer straight from the root without any lookup. It builds
 * the binding when both lookups succeed and otherwise throws with the first missing id.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class FragmentCoupletKnowledgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView coupletWriteImage;

    /**
     * This refers to the same object as rootView, because bind assigns the root itself to it. It
     * is never searched for and can never be reported missing.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * rootView and flContainer are passed the same instance by bind.
     */
    private FragmentCoupletKnowledgeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView coupletWriteImage, @NonNull FrameLayout flContainer,
            @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.coupletWriteImage = coupletWriteImage;
        this.flContainer = flContainer;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoupletKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoupletKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. Attaching on request needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_couplet_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoupletKnowledgeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.couplet_write_image;
            ImageView coupletWriteImage = rootView.findViewById(id);
            if (coupletWriteImage == null) {
                break missingId;
            }

            // No id lookup happens here. The root is reused, so the only way this step fails is a
            // ClassCastException when the root is not a FrameLayout.
            FrameLayout flContainer = (FrameLayout) rootView;

            // Assigning id again before the lookup keeps the reported id correct: if recycle_view
            // is missing, the message names recycle_view and not couplet_write_image.
            id = R.id.recycle_view;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            return new FragmentCoupletKnowledgeBinding((FrameLayout) rootView, coupletWriteImage, flContainer, recycleView);
        }
        // id holds the last value assigned before the break, which is the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
