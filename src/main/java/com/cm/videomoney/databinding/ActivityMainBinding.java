/*
 * Holds the main screen's views as typed fields after checking that each one exists. bind looks up
 * tab_layout, tv_task_tip and view_pager in that order and builds the binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first one absent. Both inflate
 * forms end in bind.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;
import com.cm.videomoney.view.MainTabLayout;
import com.cm.videomoney.view.NoScrollViewPager;

/**
 * Binds R.layout.activity_main: the page pager, the bottom tab bar and the task tip.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainTabLayout tabLayout;

  @NonNull
  public final TextView tvTaskTip;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainTabLayout tabLayout,
      @NonNull TextView tvTaskTip, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvTaskTip = tvTaskTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root is created but never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so bind always gets the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // If tv_task_tip is missing, id still holds R.id.tv_task_tip when the break reaches the error
    // below.
    missingId: {
      id = R.id.tab_layout;
      MainTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_tip;
      TextView tvTaskTip = rootView.findViewById(id);
      if (tvTaskTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, tabLayout, tvTaskTip, viewPager);
    }
    // The resource name of the missing id goes into the message, so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
