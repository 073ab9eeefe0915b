/*
 * Keeps direct references to the four text views of the cancel-challenge dialog layout so callers
 * can reach them without looking each one up again. Both inflate overloads build the view tree and
 * end in bind, and bind can also be handed a root that was inflated elsewhere. bind looks up each
 * child by id in a fixed order and creates the instance only when all four are found; otherwise it
 * throws. Every field is final and is set once in the private constructor, so an instance stays
 * tied to a single inflated tree.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

@SuppressWarnings("ALL")
public final class DialogCoupletCancelChallengeBinding implements ViewBinding {
    /**
     * getRoot returns this view, and the cast in bind requires the layout's outermost element to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView continuePlay;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final AppCompatTextView title;

    private DialogCoupletCancelChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView continuePlay,
            @NonNull AppCompatTextView hint, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.continuePlay = continuePlay;
        this.hint = hint;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoupletCancelChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoupletCancelChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching the root; attaching happens on the next lines instead. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_couplet_cancel_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoupletCancelChallengeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.cancel;
            AppCompatTextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.continue_play;
            AppCompatTextView continuePlay = rootView.findViewById(id);
            if (continuePlay == null) {
                break missingId;
            }

            id = R.id.hint;
            AppCompatTextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root of any other type fails this cast with a ClassCastException, not with the
            // missing-view error below.
            return new DialogCoupletCancelChallengeBinding((ConstraintLayout) rootView, cancel,
                    continuePlay, hint, title);
        }
        // This line is reached only through a break, so id holds the lookup that returned null.
        // For example, a layout without the hint view produces a message ending in the resource
        // name of R.id.hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
