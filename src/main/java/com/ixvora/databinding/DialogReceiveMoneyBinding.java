/*
 * Binds thirteen views of R.layout.dialog_receive_money to fields on a FrameLayout root. These are
 * two images, a LinearLayoutCompat, a ProgressBar, a Space, a StrokeTextView and seven plain
 * TextViews. Both inflate overloads pass the inflated root to bind. bind resolves the IDs in field
 * order and builds the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.StrokeTextView;

public final class DialogReceiveMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a field like the others, so the layout must contain R.id.space or bind fails.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as StrokeTextView, so the view under R.id.tv_action must be that class or a subclass.
   */
  @NonNull
  public final StrokeTextView tvAction;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiveMoneyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat ll1,
      @NonNull ProgressBar progressBar, @NonNull Space space, @NonNull StrokeTextView tvAction,
      @NonNull TextView tvBottom1, @NonNull TextView tvBottom2, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvGiveUp, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.progressBar = progressBar;
    this.space = space;
    this.tvAction = tvAction;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvGiveUp = tvGiveUp;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. Adding the root is a separate addView
   * call, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogReceiveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: iv_bg, iv_close, ll_1, progress_bar, space, tv_action, tv_bottom_1,
    // tv_bottom_2, tv_content1, tv_content2, tv_give_up, tv_progress, tv_title. With tv_give_up
    // and tv_title both missing, the loop breaks at tv_give_up, so only that ID is named. id is
    // set before each search, so it always holds the ID whose lookup failed.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayoutCompat ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_action;
      // findViewById's result is cast to StrokeTextView on assignment, so a plain TextView under
      // tv_action throws ClassCastException here rather than being reported as missing.
      StrokeTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bottom_1;
      TextView tvBottom1 = rootView.findViewById(id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_2;
      TextView tvBottom2 = rootView.findViewById(id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is of another type,
      // even after every child was found.
      return new DialogReceiveMoneyBinding((FrameLayout) rootView, ivBg, ivClose, ll1, progressBar,
          space, tvAction, tvBottom1, tvBottom2, tvContent1, tvContent2, tvGiveUp, tvProgress,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
