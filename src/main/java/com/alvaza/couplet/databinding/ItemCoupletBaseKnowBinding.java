/*
 * Binds a list-item layout whose LinearLayout root is exposed both as the root and as flContainer,
 * together with a title view of the custom ChangeFontTextView type. inflate builds the item and
 * hands it to bind. bind takes flContainer from the root itself and looks up only the title by id.
 * It returns the binding when the title exists and otherwise throws a NullPointerException naming
 * it.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.alvaza.couplet.view.ChangeFontTextView;

@SuppressWarnings("ALL")
public final class ItemCoupletBaseKnowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind never searches for it by id.
     */
    @NonNull
    public final LinearLayout flContainer;

    @NonNull
    public final ChangeFontTextView titleText;

    private ItemCoupletBaseKnowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout flContainer, @NonNull ChangeFontTextView titleText) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoupletBaseKnowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent-derived layout params are applied and the item
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoupletBaseKnowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is always inflated detached, and the addView below runs only when requested,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_couplet_base_know, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoupletBaseKnowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // This cast runs before id is ever assigned, and it cannot break out of the block. A
            // root that is not a LinearLayout fails here with a ClassCastException.
            LinearLayout flContainer = (LinearLayout) rootView;

            id = R.id.title_text;
            // Since the root is taken without a lookup, this is the only lookup that can fail, so
            // any NullPointerException from bind names title_text.
            ChangeFontTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemCoupletBaseKnowBinding((LinearLayout) rootView, flContainer, titleText);
        }
        // Reachable only through the break above, where id equals R.id.title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
