/*
 * Binds the views of the money_double_reward_flag_layout resource to typed fields, so callers
 * reach them without their own lookups. Either inflate overload turns the resource into a view
 * tree and passes its root to bind. bind looks up each required child by id and builds the holder;
 * it can also be called directly on a tree inflated elsewhere. Every field is set once in the
 * private constructor and never changes, so a holder stays tied to the one tree it was built from.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class MoneyDoubleRewardFlagLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView flagImageRight;

  /**
   * This is the same object as the root view, not a separate child; bind fills it by casting the
   * root instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout topBgLayout;

  private MoneyDoubleRewardFlagLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomText, @NonNull TextView countdownText, @NonNull ImageView flagImage,
      @NonNull ImageView flagImageRight, @NonNull RelativeLayout layout,
      @NonNull LinearLayout topBgLayout) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.countdownText = countdownText;
    this.flagImage = flagImage;
    this.flagImageRight = flagImageRight;
    this.layout = layout;
    this.topBgLayout = topBgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyDoubleRewardFlagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyDoubleRewardFlagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when the caller wants to attach. When a parent is given, it
    // only supplies the root's layout params. Attaching by hand below means bind receives this
    // layout's root, not the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.money_double_reward_flag_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyDoubleRewardFlagLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. If several views are absent, the first one checked is the id
    // reported.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = rootView.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.flag_image_right;
      ImageView flagImageRight = rootView.findViewById(id);
      if (flagImageRight == null) {
        break missingId;
      }

      // This cast sets no id. If the root is not a RelativeLayout, it fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.top_bg_layout;
      LinearLayout topBgLayout = rootView.findViewById(id);
      if (topBgLayout == null) {
        break missingId;
      }

      return new MoneyDoubleRewardFlagLayoutBinding((RelativeLayout) rootView, bottomText,
          countdownText, flagImage, flagImageRight, layout, topBgLayout);
    }
    // Reached only through a break, so id holds the lookup that came back null; getResourceName
    // turns it into the full package:id/name form, for example ending in id/bottom_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
