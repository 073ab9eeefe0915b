/*
 * Binds money_answer_luckydraw_layout, a LinearLayout root holding a ProgressBar and two TextViews
 * for the right count and its title. bind looks up right_count_progress, right_count_text and
 * title_right_text in that order. It returns a binding only when all three exist, so a caller can
 * use each field without a null check. A missing view stops binding with a NullPointerException
 * naming the first absent id.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class MoneyAnswerLuckydrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rightCountProgress;

  @NonNull
  public final TextView rightCountText;

  @NonNull
  public final TextView titleRightText;

  private MoneyAnswerLuckydrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rightCountProgress, @NonNull TextView rightCountText,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.rightCountProgress = rightCountProgress;
    this.rightCountText = rightCountText;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyAnswerLuckydrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyAnswerLuckydrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.money_answer_luckydraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyAnswerLuckydrawLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.right_count_progress;
      ProgressBar rightCountProgress = rootView.findViewById(id);
      if (rightCountProgress == null) {
        break missingId;
      }

      id = R.id.right_count_text;
      TextView rightCountText = rootView.findViewById(id);
      if (rightCountText == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = rootView.findViewById(id);
      if (titleRightText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // after all three lookups have succeeded.
      return new MoneyAnswerLuckydrawLayoutBinding((LinearLayout) rootView, rightCountProgress,
          rightCountText, titleRightText);
    }
    // getResourceName turns the int id into its full name in the form package:id/name. For
    // instance, a missing right_count_text gives Missing required view with ID: followed by
    // package:id/right_count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
