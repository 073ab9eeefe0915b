/*
 * Binds a layout that has a ConstraintLayout root and a single image button, and exposes that
 * button as ibStart. The inflate overloads build the tree and call bind. bind returns the binding
 * when the button is found and otherwise throws with the button's resource name.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class FragmentCoupletInputWordBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the root to ConstraintLayout, so the layout must use
     * that type as its root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageButton. A view with this id of another type fails the generic
     * findViewById assignment with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton ibStart;

    private FragmentCoupletInputWordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ibStart) {
        this.rootView = rootView;
        this.ibStart = ibStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoupletInputWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoupletInputWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root. The addView below runs only on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_couplet_input_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoupletInputWordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // As the only lookup, this is the only id the exception can report.
            id = R.id.ib_start;
            AppCompatImageButton ibStart = rootView.findViewById(id);
            if (ibStart == null) {
                break missingId;
            }

            return new FragmentCoupletInputWordBinding((ConstraintLayout) rootView, ibStart);
        }
        // getResourceName gives the readable resource name that the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
