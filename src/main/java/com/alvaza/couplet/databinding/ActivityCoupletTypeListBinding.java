/*
 * Binds the activity_couplet_type_list layout to typed fields: the LinearLayout root, also exposed
 * as flContainer, a RecyclerView, a SmartRefreshLayout and a MyToolbar. Each inflate overload
 * inflates and then calls bind, and bind can wrap a tree from anywhere. With a private
 * constructor, an instance exists only after bind has found all three looked-up children.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.model.base.view.MyToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCoupletTypeListBinding implements ViewBinding {
  /**
   * Identical to flContainer, because bind passes the same root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MyToolbar viewToolbar;

  private ActivityCoupletTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MyToolbar viewToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recycleView = recycleView;
    this.smartRefresh = smartRefresh;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupletTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupletTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so parent affects only layout params; the
    // explicit addView then attaches, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_couplet_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupletTypeListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is recycle_view, smart_refresh, view_toolbar; a null result breaks out with
    // id set to that child, so only the first missing one is reported.
    missingId: {
      // Cast rather than looked up, so it cannot be missing; a root of another type throws
      // ClassCastException.
      LinearLayout flContainer = (LinearLayout) rootView;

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

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityCoupletTypeListBinding((LinearLayout) rootView, flContainer, recycleView,
          smartRefresh, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
