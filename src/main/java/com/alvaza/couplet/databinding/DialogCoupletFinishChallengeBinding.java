/*
 * Binds the finish-challenge dialog layout and exposes its result, cancel, continue and title text
 * views as final fields. Callers inflate through either inflate overload, which funnels into bind,
 * or call bind on a root they already have. bind resolves the children one by one, starting with
 * answer_result, and builds the binding only when none of them is null. If a child is missing, it
 * throws a NullPointerException that names the id of the first view it could not find.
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
public final class DialogCoupletFinishChallengeBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind casts the root to ConstraintLayout, so the layout
     * must use that type as its root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView answerResult;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView continuePlay;

    @NonNull
    public final AppCompatTextView title;

    private DialogCoupletFinishChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView answerResult, @NonNull AppCompatTextView cancel,
            @NonNull AppCompatTextView continuePlay, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.answerResult = answerResult;
        this.cancel = cancel;
        this.continuePlay = continuePlay;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoupletFinishChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoupletFinishChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, and parent is used only to produce layout
        // params. Asking for attachment with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_couplet_finish_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoupletFinishChallengeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // The lookups run in this order, so if both answer_result and title are absent, the
            // error names answer_result.
            id = R.id.answer_result;
            AppCompatTextView answerResult = rootView.findViewById(id);
            if (answerResult == null) {
                break missingId;
            }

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

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The constructor receives only non-null views here, which is what the @NonNull field
            // annotations rely on.
            return new DialogCoupletFinishChallengeBinding((ConstraintLayout) rootView,
                    answerResult, cancel, continuePlay, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the int id into a readable resource name for the message. The
        // throw sits outside the labeled block, so only a break can reach it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
