/*
 * Typed view holder for the fragment_poetry_home layout: a settings image, recycler view,
 * SmartRefreshLayout, a ConstraintLayout toolbar, and font size and title text views. inflate
 * creates the tree and delegates to bind, which resolves all six IDs in a fixed order. It either
 * returns a fully populated binding or throws, so no field of a returned binding is null.
 */
package com.alvaza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.poetry.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPoetryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed as ConstraintLayout, not a toolbar widget; if the tool_bar view in the layout is another
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvTitle;

  private FragmentPoetryHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetting,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvFontSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.toolBar = toolBar;
    this.tvFontSize = tvFontSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoetryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoetryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_poetry_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoetryHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, and the ID left in id is the one
    // reported; e.g. a layout lacking tv_font_size fails there even if tv_title is also missing.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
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

      // Casting rootView assumes the layout root is a ConstraintLayout; calling bind on any other
      // root type throws ClassCastException.
      return new FragmentPoetryHomeBinding((ConstraintLayout) rootView, ivSetting, recycleView,
          smartRefresh, toolBar, tvFontSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
