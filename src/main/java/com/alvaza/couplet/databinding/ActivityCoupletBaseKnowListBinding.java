/*
 * Gives typed access to the views of the activity_couplet_base_know_list layout: a LinearLayout
 * root, a RecyclerView and a MyToolbar. Both inflate methods build the view tree and end in bind,
 * and bind can also wrap a tree that was inflated elsewhere. The constructor is private, so bind
 * is the only path that creates an instance, and it either returns one with every field set or
 * throws.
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

public final class ActivityCoupletBaseKnowListBinding implements ViewBinding {
  /**
   * Same object as flContainer, since bind uses the layout root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MyToolbar viewToolbar;

  private ActivityCoupletBaseKnowListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull RecyclerView recycleView,
      @NonNull MyToolbar viewToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recycleView = recycleView;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupletBaseKnowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupletBaseKnowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent only lends layout params here; when
    // attachToParent is true the addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_couplet_base_know_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupletBaseKnowListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the first
    // absent view, checking recycle_view then view_toolbar.
    missingId: {
      // This is not a lookup but a cast of the root itself, so a root that is not a LinearLayout
      // throws ClassCastException rather than reaching the missing-id message.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityCoupletBaseKnowListBinding((LinearLayout) rootView, flContainer,
          recycleView, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
