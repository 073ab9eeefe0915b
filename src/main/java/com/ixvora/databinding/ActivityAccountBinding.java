/*
 * Binds the activity_account layout, whose root must be a LinearLayout, to typed fields for its
 * hint image, logout text and version text. Both inflate methods end in bind, which looks up the
 * three views by id and throws if any is absent, so a constructed binding has every field
 * non-null.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeHint;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreeHint,
      @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAgreeHint = ivAgreeHint;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the XML root's layout params are not applied by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    missingId: {
      // Views are checked in this order. If iv_agree_hint exists but tv_logout does not, id still
      // holds R.id.tv_logout at the break, and tv_version is never looked up.
      id = R.id.iv_agree_hint;
      ImageView ivAgreeHint = rootView.findViewById(id);
      if (ivAgreeHint == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, ivAgreeHint, tvLogout, tvVersion);
    }
    // Gives the full name, e.g. "com.ixvora:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
