/*
 * Holds the views of the input-word error dialog: two AppCompatTextView labels, two plain TextView
 * tip fields and an error tip, all under a LinearLayoutCompat root. inflate creates the tree and
 * passes it to bind. bind resolves the five children in a fixed order: cancel_text,
 * couplet_tip2_text, couplet_tip_text, errorTip, title. It returns a binding only when all five
 * are present and otherwise throws, naming the first id that was absent.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class DialogInputWordErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    /**
     * Typed as plain TextView rather than AppCompatTextView, so any TextView subclass in the
     * layout satisfies the lookup in bind.
     */
    @NonNull
    public final TextView coupletTip2Text;

    @NonNull
    public final TextView coupletTipText;

    @NonNull
    public final AppCompatTextView errorTip;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The private constructor lets instances come only from bind, which guarantees that every
     * argument is non-null.
     */
    private DialogInputWordErrorBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView cancelText, @NonNull TextView coupletTip2Text,
            @NonNull TextView coupletTipText, @NonNull AppCompatTextView errorTip,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.coupletTip2Text = coupletTip2Text;
        this.coupletTipText = coupletTipText;
        this.errorTip = errorTip;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputWordErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputWordErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. When attachToParent is true, parent
        // must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.dialog_input_word_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputWordErrorBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.cancel_text;
            AppCompatTextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            // findViewById is generic, so the assigned type decides the cast. A view with this id
            // that is not a TextView fails with a ClassCastException, not with the missing-view
            // path.
            id = R.id.couplet_tip2_text;
            TextView coupletTip2Text = rootView.findViewById(id);
            if (coupletTip2Text == null) {
                break missingId;
            }

            id = R.id.couplet_tip_text;
            TextView coupletTipText = rootView.findViewById(id);
            if (coupletTipText == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the other ids here. The lookup works the
            // same way.
            id = R.id.errorTip;
            AppCompatTextView errorTip = rootView.findViewById(id);
            if (errorTip == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogInputWordErrorBinding((LinearLayoutCompat) rootView, cancelText,
                    coupletTip2Text, coupletTipText, errorTip, title);
        }
        // For example, a layout missing only couplet_tip_text breaks out with id set to
        // R.id.couplet_tip_text, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
