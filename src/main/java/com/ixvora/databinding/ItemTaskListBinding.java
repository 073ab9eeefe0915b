/*
 * Binds the item_task_list layout: a LinearLayout root holding a ProgressBar and four TextViews.
 * inflate creates the tree and calls bind. bind looks up each required child in a fixed order and
 * stops at the first missing one, throwing a NullPointerException whose message ends with that
 * view's resource name. flContainer is not looked up as a child, because it is the root itself.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rmbNum;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProgress;

  private ItemTaskListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView rmbNum, @NonNull TextView startBtn,
      @NonNull TextView title, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.progressBar = progressBar;
    this.rmbNum = rmbNum;
    this.startBtn = startBtn;
    this.title = title;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot is false. Attaching happens
    // only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view checks start.
    LinearLayout flContainer = (LinearLayout) rootView;

    int id;
    // Each break skips the return and reaches the throw with id still holding the id that failed.
    // For example, if progress_bar is found but rmb_num is not, id is R.id.rmb_num and the message
    // names it.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rmb_num;
      TextView rmbNum = rootView.findViewById(id);
      if (rmbNum == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // findViewById checks rootView itself and then its descendants depth-first, and returns the
      // first match. If two views share this id, the one met first is bound.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemTaskListBinding((LinearLayout) rootView, flContainer, progressBar, rmbNum,
          startBtn, title, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
