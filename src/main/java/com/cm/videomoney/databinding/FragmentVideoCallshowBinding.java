/*
 * Binds fragment_video_callshow, whose FrameLayout root also serves as flRoot, and looks up the
 * single child flAd by id. Inflation, the lookup and the error for a missing view follow the same
 * path as the other bindings in this package.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class FragmentVideoCallshowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flRoot;

  private FragmentVideoCallshowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_video_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCallshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Only fl_ad can fail here, so any error from this method names that id.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // flRoot is the root view itself, taken by cast with no lookup, so it can never be reported
      // missing; flRoot and getRoot() return the same object.
      FrameLayout flRoot = (FrameLayout) rootView;

      return new FragmentVideoCallshowBinding((FrameLayout) rootView, flAd, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
