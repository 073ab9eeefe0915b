/*
 * Binds the progress bar and the two text views of the money_every_luckydraw_layout resource to
 * final fields. The inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id, stops at the first one absent and throws with that id's name; otherwise it wraps
 * the root, which must be a LinearLayout. Callers that already hold an inflated tree call bind
 * alone.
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

public final class MoneyEveryLuckydrawLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar everydayCountProgress;

  @NonNull
  public final TextView everydayCountText;

  @NonNull
  public final TextView titleEverydayText;

  private MoneyEveryLuckydrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar everydayCountProgress, @NonNull TextView everydayCountText,
      @NonNull TextView titleEverydayText) {
    this.rootView = rootView;
    this.everydayCountProgress = everydayCountProgress;
    this.everydayCountText = everydayCountText;
    this.titleEverydayText = titleEverydayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyEveryLuckydrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyEveryLuckydrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here, so the returned view is this layout's root, not the parent. The
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.money_every_luckydraw_layout, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyEveryLuckydrawLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run progress bar, count text, then title text. The first null result ends the block,
    // leaving id set to the one that failed.
    missingId: {
      id = R.id.everyday_count_progress;
      ProgressBar everydayCountProgress = rootView.findViewById(id);
      if (everydayCountProgress == null) {
        break missingId;
      }

      id = R.id.everyday_count_text;
      TextView everydayCountText = rootView.findViewById(id);
      if (everydayCountText == null) {
        break missingId;
      }

      id = R.id.title_everyday_text;
      TextView titleEverydayText = rootView.findViewById(id);
      if (titleEverydayText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new MoneyEveryLuckydrawLayoutBinding((LinearLayout) rootView, everydayCountProgress,
          everydayCountText, titleEverydayText);
    }
    // Turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
