/*
 * Binds activity_enter_page_question's root and its two views to typed fields, looking each up
 * once by ID. inflate builds the layout and hands it to bind, and bind throws if either view is
 * missing.
 */
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.R;
import com.alvaza.answer.view.CountDownView;

/**
 * A view binding for activity_enter_page_question.xml
 */
public final class ActivityEnterPageQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView physicalPowerDescribe;

  @NonNull
  public final CountDownView startCountDown;

  private ActivityEnterPageQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView physicalPowerDescribe, @NonNull CountDownView startCountDown) {
    this.rootView = rootView;
    this.physicalPowerDescribe = physicalPowerDescribe;
    this.startCountDown = startCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching, when asked
    // for, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_page_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPageQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is not found the break leaves id naming it.
    missingId: {
      id = R.id.physical_power_describe;
      TextView physicalPowerDescribe = rootView.findViewById(id);
      if (physicalPowerDescribe == null) {
        break missingId;
      }

      id = R.id.start_count_down;
      CountDownView startCountDown = rootView.findViewById(id);
      if (startCountDown == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityEnterPageQuestionBinding((ConstraintLayout) rootView, physicalPowerDescribe, startCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the first missing ID, in the order the views are
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
