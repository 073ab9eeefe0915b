/*
 * Binds fragment_answer's root and its eight views to typed fields. consumeStrength,
 * startChallenge and videoAd are held only as View, so callers get no narrower type for them.
 * inflate builds the layout and passes it to bind. bind checks each ID in the order the fields are
 * declared and throws for the first one not found.
 */
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.R;

/**
 * A view binding for fragment_answer.xml
 */
public final class FragmentAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View consumeStrength;

  @NonNull
  public final TextView currentPhysicalPower;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView physicalPowerCountDown;

  @NonNull
  public final View startChallenge;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View videoAd;

  /**
   * Private, so instances come only from bind, after it has checked that every view is present.
   */
  private FragmentAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull View consumeStrength, @NonNull TextView currentPhysicalPower, @NonNull ImageView ivSetting, @NonNull TextView physicalPowerCountDown, @NonNull View startChallenge, @NonNull TextView tvFontSize, @NonNull TextView tvTitle, @NonNull View videoAd) {
    this.rootView = rootView;
    this.consumeStrength = consumeStrength;
    this.currentPhysicalPower = currentPhysicalPower;
    this.ivSetting = ivSetting;
    this.physicalPowerCountDown = physicalPowerCountDown;
    this.startChallenge = startChallenge;
    this.tvFontSize = tvFontSize;
    this.tvTitle = tvTitle;
    this.videoAd = videoAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent is used only for layout params. With
    // attachToParent true the view is added by hand, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id at the missing view. If all eight
    // are found the block returns, and the throw below is not reached.
    missingId: {
      id = R.id.consume_strength;
      View consumeStrength = rootView.findViewById(id);
      if (consumeStrength == null) {
        break missingId;
      }

      id = R.id.current_physical_power;
      TextView currentPhysicalPower = rootView.findViewById(id);
      if (currentPhysicalPower == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.physical_power_count_down;
      TextView physicalPowerCountDown = rootView.findViewById(id);
      if (physicalPowerCountDown == null) {
        break missingId;
      }

      id = R.id.start_challenge;
      View startChallenge = rootView.findViewById(id);
      if (startChallenge == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_ad;
      View videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new FragmentAnswerBinding((ConstraintLayout) rootView, consumeStrength, currentPhysicalPower, ivSetting, physicalPowerCountDown, startChallenge, tvFontSize, tvTitle, videoAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tv_title is absent, the first six lookups pass and the message ends with tv_title's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
