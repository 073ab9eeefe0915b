/*
 * Binds the layout_toolbar2 layout: a RelativeLayout root holding two ImageViews and two
 * TextViews. inflate creates the tree and delegates to bind. bind finds iv_close, iv_right,
 * tv_right and tv_title in that order and builds the holder only when all are present. The first
 * absent one produces a NullPointerException naming its resource.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class LayoutToolbar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbar2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRight, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root has no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from parent at this point. addView then runs only when attachToParent
    // is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbar2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches rootView itself, so a root carrying this id would be returned
      // here, and it would fail if it is not an ImageView.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when the three earlier views exist. A missing tv_title is reported only in
      // that case.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces only once every child
      // has been found.
      return new LayoutToolbar2Binding((RelativeLayout) rootView, ivClose, ivRight, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
