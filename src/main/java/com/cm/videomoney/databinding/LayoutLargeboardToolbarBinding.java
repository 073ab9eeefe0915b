/*
 * Binds layout_largeboard_toolbar, a ConstraintLayout root holding a back image, a right image and
 * three text views for the centre title, left title and right text. The layout comes from this
 * app's R, but all five ids come from R classes of other packages. bind looks up all five in order
 * and builds the instance only when each one is found.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class LayoutLargeboardToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRight;

  private LayoutLargeboardToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLargeboardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLargeboardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches by itself, so bind always receives the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_largeboard_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLargeboardToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // A lookup matches only a view whose id equals this value from cm.lib.R.
      id = cm.lib.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = cm.videoplayer.R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // tv_center_title and tv_left_title are both read from com.talent.happy.knowledge.R; the
      // other three ids come from cm.lib.R and cm.videoplayer.R.
      id = com.talent.happy.knowledge.R.id.tv_center_title;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = com.talent.happy.knowledge.R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = cm.lib.R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutLargeboardToolbarBinding((ConstraintLayout) rootView, ivBack, ivRight,
          tvCenterTitle, tvLeftTitle, tvRight);
    }
    // getResourceName works on the int id alone, so the package part of the reported name comes
    // from the app's resources, not from which R class supplied the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
