/*
 * Binds the views of R.layout.dialog_lottery to fields: a container layout, an action frame, eight
 * LotteryItemView cells, a background image and a close image. Both inflate overloads pass the
 * inflated root to bind. bind resolves all thirteen IDs under the root in a fixed order. If every
 * lookup succeeds it builds the binding; otherwise it throws a NullPointerException naming the
 * first ID that was absent.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.LotteryItemView;

public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.container. findViewById matches the root itself too, so if the root carried that
   * ID, this field and rootView would be the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flAction;

  /**
   * item0 through item7 map to R.id.item_0 through R.id.item_7, one to one and in that order.
   */
  @NonNull
  public final LotteryItemView item0;

  @NonNull
  public final LotteryItemView item1;

  @NonNull
  public final LotteryItemView item2;

  @NonNull
  public final LotteryItemView item3;

  @NonNull
  public final LotteryItemView item4;

  @NonNull
  public final LotteryItemView item5;

  @NonNull
  public final LotteryItemView item6;

  @NonNull
  public final LotteryItemView item7;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  private DialogLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flAction,
      @NonNull LotteryItemView item0, @NonNull LotteryItemView item1,
      @NonNull LotteryItemView item2, @NonNull LotteryItemView item3,
      @NonNull LotteryItemView item4, @NonNull LotteryItemView item5,
      @NonNull LotteryItemView item6, @NonNull LotteryItemView item7, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.container = container;
    this.flAction = flAction;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it. Attachment happens
   * only through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run container, fl_action, item_0 to item_7, iv_bg, iv_close. With, say, item_3 and
    // iv_bg both missing, the break happens at item_3, so only item_3 is reported. findViewById's
    // result is cast to each variable's type, so a view of another class under an ID fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_action;
      FrameLayout flAction = rootView.findViewById(id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.item_0;
      LotteryItemView item0 = rootView.findViewById(id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      LotteryItemView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      LotteryItemView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LotteryItemView item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      LotteryItemView item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      LotteryItemView item5 = rootView.findViewById(id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_6;
      LotteryItemView item6 = rootView.findViewById(id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item_7;
      LotteryItemView item7 = rootView.findViewById(id);
      if (item7 == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogLotteryBinding((ConstraintLayout) rootView, container, flAction, item0,
          item1, item2, item3, item4, item5, item6, item7, ivBg, ivClose);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
