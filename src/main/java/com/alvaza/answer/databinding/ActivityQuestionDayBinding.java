/*
 * Binds activity_question_day's root LinearLayout and its four views (the question list, index,
 * title and result text) to typed fields. inflate builds the layout and passes it to bind. bind
 * looks the views up in a fixed order and stops at the first one it cannot find.
 */
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.R;

/**
 * A view binding for activity_question_day.xml
 */
public final class ActivityQuestionDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvResult;

  private ActivityQuestionDayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvQuestion, @NonNull TextView tvQuestionIndex, @NonNull TextView tvQuestionTitle, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. With attachToParent true the
    // view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still holding the missing ID. If
    // all four views are found, the block returns.
    missingId: {
      id = R.id.rv_question;
      RecyclerView rvQuestion = rootView.findViewById(id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityQuestionDayBinding((LinearLayout) rootView, rvQuestion, tvQuestionIndex, tvQuestionTitle, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_result gets past the first three lookups and then throws
    // with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
