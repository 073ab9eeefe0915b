/*
 * Wraps the input-error dialog layout, whose root is a LinearLayoutCompat, and holds its cancel
 * text and title views. inflate builds the tree and hands it to bind. bind finds both children by
 * id and either returns the filled binding or throws a NullPointerException for the first id it
 * could not find.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class DialogCoupletInputErrorBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayoutCompat, so the layout's top element must be of that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView title;

    private DialogCoupletInputErrorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoupletInputErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoupletInputErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true. In
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_couplet_input_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoupletInputErrorBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // cancel_text is checked first, so when both views are absent the exception names
            // cancel_text.
            id = R.id.cancel_text;
            AppCompatTextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogCoupletInputErrorBinding((LinearLayoutCompat) rootView, cancelText,
                    title);
        }
        // id still holds the value set just before the failing lookup, and that value supplies the
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
