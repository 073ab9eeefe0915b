/*
 * Binds the activity_recommend layout, rooted in a LinearLayoutCompat, to its single ImageView
 * switch_image. inflate builds the view tree and hands it to bind, which fails with a
 * NullPointerException naming the id if that view is absent.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView switchImage;

  private ActivityRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView switchImage) {
    this.rootView = rootView;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation by addView, so bind always gets the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    missingId: {
      id = R.id.switch_image;
      ImageView switchImage = rootView.findViewById(id);
      if (switchImage == null) {
        break missingId;
      }

      // Reached only when switch_image was found. The cast requires the layout's root element to
      // be a LinearLayoutCompat.
      return new ActivityRecommendBinding((LinearLayoutCompat) rootView, switchImage);
    }
    // With a single view to check, id here is always R.id.switch_image, reported as
    // "com.ixvora:id/switch_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
