/*
 * Binds the tab icon, tab text and a content container from the view_tab resource to final fields
 * around a RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * the three children by id, throws naming the first absent one, and otherwise returns a holder
 * whose references never change.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class ViewTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTab;

  /**
   * Filled from the lin_content id lookup, not by casting the root, so it is found the same way as
   * the other children.
   */
  @NonNull
  public final RelativeLayout linContent;

  @NonNull
  public final TextView tvTab;

  private ViewTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTab,
      @NonNull RelativeLayout linContent, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.linContent = linContent;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays off so the root, not the parent, reaches bind; a parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.view_tab, parent, false);
    // Attaching calls addView on the parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run icon, container, then text, and the first null decides which id is reported.
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.lin_content;
      // The view at lin_content must be a RelativeLayout, or the implicit cast throws
      // ClassCastException.
      RelativeLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // Reached only after all three are found; a non-RelativeLayout root fails this cast.
      return new ViewTabBinding((RelativeLayout) rootView, ivTab, linContent, tvTab);
    }
    // id holds the failed lookup, expanded by getResourceName to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
