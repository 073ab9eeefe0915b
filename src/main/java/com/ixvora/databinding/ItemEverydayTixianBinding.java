/*
 * Binds the item_everyday_tixian layout: six child views found by id, plus a container field that
 * refers to the root itself. The overloads inflate the layout and pass the root to bind, which can
 * also be called directly. bind resolves ids in field order but casts the root to LinearLayout
 * instead of looking up fl_container. As a result, flContainer and getRoot return the same object.
 * A missing id among the six still aborts with its name in the exception.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ItemEverydayTixianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canTixianText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView countText;

  /**
   * Holds the same LinearLayout instance as rootView, so changes through either reference affect
   * the same view.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView perTitleText;

  @NonNull
  public final LinearLayoutCompat progressLayout;

  @NonNull
  public final TextView startBtn;

  /**
   * flContainer is the fifth parameter and rootView the first. bind passes the same object for
   * both, so the two parameters must never be given different views.
   */
  private ItemEverydayTixianBinding(@NonNull LinearLayout rootView,
      @NonNull TextView canTixianText, @NonNull TextView countDownText,
      @NonNull TextView countText, @NonNull LinearLayout flContainer, @NonNull ProgressBar pb,
      @NonNull TextView perTitleText, @NonNull LinearLayoutCompat progressLayout,
      @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.canTixianText = canTixianText;
    this.countDownText = countDownText;
    this.countText = countText;
    this.flContainer = flContainer;
    this.pb = pb;
    this.perTitleText = perTitleText;
    this.progressLayout = progressLayout;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEverydayTixianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEverydayTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_everyday_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEverydayTixianBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id on the failed one. If pb is absent, the
    // three text lookups and the root cast have already run, and pb is reported.
    missingId: {
      id = R.id.can_tixian_text;
      TextView canTixianText = rootView.findViewById(id);
      if (canTixianText == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // fl_container is the root layout itself
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.per_title_text;
      TextView perTitleText = rootView.findViewById(id);
      if (perTitleText == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayoutCompat progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      // The cast root goes in twice, as the root and as flContainer; no second cast is needed
      // because the cast was done once above.
      return new ItemEverydayTixianBinding(flContainer, canTixianText, countDownText,
          countText, flContainer, pb, perTitleText, progressLayout, startBtn);
    }
    // getResourceName turns the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
