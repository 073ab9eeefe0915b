/*
 * Wraps the activity_couplet_show layout, a LinearLayout root holding an ImageView, three
 * TextViews and a StatusBarView, in typed final fields. Both inflate overloads end in bind, which
 * also accepts a tree inflated elsewhere, and the private constructor leaves bind as the only
 * source of instances.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.alvaza.couplet.view.StatusBarView;

public final class ActivityCoupletShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView coupletShowFirstText;

  @NonNull
  public final TextView coupletShowHorizontalText;

  @NonNull
  public final TextView coupletShowSecondText;

  @NonNull
  public final StatusBarView statusBar;

  private ActivityCoupletShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView coupletShowFirstText, @NonNull TextView coupletShowHorizontalText,
      @NonNull TextView coupletShowSecondText, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.coupletShowFirstText = coupletShowFirstText;
    this.coupletShowHorizontalText = coupletShowHorizontalText;
    this.coupletShowSecondText = coupletShowSecondText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupletShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupletShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only sets layout params; addView attaches afterwards
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_couplet_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupletShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeView, couplet_show_first_text, couplet_show_horizontal_text,
    // couplet_show_second_text, status_bar, and the first null one breaks out with id still
    // holding its resource id.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.couplet_show_first_text;
      TextView coupletShowFirstText = rootView.findViewById(id);
      if (coupletShowFirstText == null) {
        break missingId;
      }

      // Example: with closeView and couplet_show_first_text present but this view absent, the
      // break skips the last two lookups and the message names couplet_show_horizontal_text.
      id = R.id.couplet_show_horizontal_text;
      TextView coupletShowHorizontalText = rootView.findViewById(id);
      if (coupletShowHorizontalText == null) {
        break missingId;
      }

      id = R.id.couplet_show_second_text;
      TextView coupletShowSecondText = rootView.findViewById(id);
      if (coupletShowSecondText == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityCoupletShowBinding((LinearLayout) rootView, closeView,
          coupletShowFirstText, coupletShowHorizontalText, coupletShowSecondText, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
