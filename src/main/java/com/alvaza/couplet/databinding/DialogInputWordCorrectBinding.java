/*
 * Binds the word-correct dialog layout, a LinearLayoutCompat holding a cancel text view and a
 * title view. Both inflate paths end in bind. bind either constructs the binding from the two
 * views it found or throws with the name of the first id that returned null.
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
public final class DialogInputWordCorrectBinding implements ViewBinding {
    /**
     * The same object getRoot returns. The cast in bind requires the layout root to be a
     * LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView title;

    private DialogInputWordCorrectBinding(@NonNull LinearLayoutCompat rootView,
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
    public static DialogInputWordCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputWordCorrectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. The explicit addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input_word_correct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputWordCorrectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // cancel_text is looked up before title, which decides which id is reported when both
            // are missing.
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

            return new DialogInputWordCorrectBinding((LinearLayoutCompat) rootView, cancelText,
                    title);
        }
        // Reached only after a break, so id identifies the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
