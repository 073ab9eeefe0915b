/*
 * Gives typed access to the activity_enter_page_couplet_input layout, whose ConstraintLayout root
 * holds a ConstraintLayout found by id and an AnimatorCountDownView. The inflate overloads inflate
 * the layout and pass it to bind, and bind can also wrap an existing tree. Since the constructor
 * is private, bind is the only way to get an instance, and only once both children are found.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.alvaza.couplet.view.AnimatorCountDownView;

public final class ActivityEnterPageCoupletInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerBeforeContainer;

  @NonNull
  public final AnimatorCountDownView startCountDown;

  private ActivityEnterPageCoupletInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerBeforeContainer,
      @NonNull AnimatorCountDownView startCountDown) {
    this.rootView = rootView;
    this.answerBeforeContainer = answerBeforeContainer;
    this.startCountDown = startCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPageCoupletInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPageCoupletInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent supplies only layout params; addView attaches it
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_page_couplet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPageCoupletInputBinding bind(@NonNull View rootView) {
    int id;
    // answer_before_container is checked before start_count_down, and a break carries the id of
    // the first one not found.
    missingId: {
      id = R.id.answer_before_container;
      ConstraintLayout answerBeforeContainer = rootView.findViewById(id);
      if (answerBeforeContainer == null) {
        break missingId;
      }

      id = R.id.start_count_down;
      AnimatorCountDownView startCountDown = rootView.findViewById(id);
      if (startCountDown == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view message.
      return new ActivityEnterPageCoupletInputBinding((ConstraintLayout) rootView,
          answerBeforeContainer, startCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
