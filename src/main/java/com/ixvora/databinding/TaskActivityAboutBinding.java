/*
 * Binds the task_activity_about layout, whose root is a ConstraintLayout containing an ImageView,
 * a MyToolbar and three TextViews. inflate builds the tree and hands it to bind. bind resolves
 * iv_icon, tool_bar, tv_app_code, tv_app_name and tv_bottom_text in that order, and returns the
 * holder only when all five are present. Otherwise a NullPointerException names the first id it
 * could not find.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.model.base.view.MyToolbar;

public final class TaskActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as MyToolbar, so the view under tool_bar must be that type or one of its subclasses.
   */
  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBottomText;

  private TaskActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MyToolbar toolBar, @NonNull TextView tvAppCode, @NonNull TextView tvAppName,
      @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.toolBar = toolBar;
    this.tvAppCode = tvAppCode;
    this.tvAppName = tvAppName;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root with LayoutParams from parent.
    // addView then attaches it only on request, and that fails if parent is null.
    View root = inflater.inflate(R.layout.task_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // findViewById is generic, so the cast to MyToolbar happens at this assignment. A view of
      // another type under tool_bar throws ClassCastException here instead of breaking to the
      // missing-view message.
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_app_code;
      TextView tvAppCode = rootView.findViewById(id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // For example, if only tv_bottom_text is absent, the four earlier lookups succeed and the
      // exception names tv_bottom_text.
      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every lookup succeeds, so a wrong root
      // type fails here and not earlier.
      return new TaskActivityAboutBinding((ConstraintLayout) rootView, ivIcon, toolBar, tvAppCode,
          tvAppName, tvBottomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
