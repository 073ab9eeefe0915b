/*
 * Binds the icons, title, description and divider of the view_setting_item resource to final
 * fields around a RelativeLayout root. The inflate overloads build the tree and pass the root to
 * bind. bind looks up six children by id, throws naming the first absent one, and fills the
 * seventh field by casting the root. The holder's fields are set once in the private constructor
 * and refer to that tree for its lifetime.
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

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLine;

  /**
   * Although named like a switch, this is typed and looked up as an ImageView, so callers get only
   * ImageView methods on it.
   */
  @NonNull
  public final ImageView rbSwitch;

  /**
   * This is the same object as the root view; bind fills it from the cast root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  private ViewSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEnter,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLine, @NonNull ImageView rbSwitch,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDescribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.ivIcon = ivIcon;
    this.ivLine = ivLine;
    this.rbSwitch = rbSwitch;
    this.rlItem = rlItem;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so the root, not the parent, is what bind receives. The parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    // A true flag needs a non-null parent, because addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Six lookups run in field order. If both iv_icon and tv_title are missing, iv_icon is checked
    // first and is the one reported.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rb_switch;
      ImageView rbSwitch = rootView.findViewById(id);
      if (rbSwitch == null) {
        break missingId;
      }

      // This cast sets no id. A root of another type throws ClassCastException here, not the
      // missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlItem receive the same object.
      return new ViewSettingItemBinding((RelativeLayout) rootView, ivEnter, ivIcon, ivLine,
          rbSwitch, rlItem, tvDescribe, tvTitle);
    }
    // id holds the lookup that failed; getResourceName expands it to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
