/*
 * Binds the image view of the photo_view_pager_item_layout resource to a final field, with a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind finds
 * iv_photo_item_image, throws naming it if absent, and otherwise returns a holder that keeps both
 * references unchanged.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class PhotoViewPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view at this id must be that class or a subclass for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final AppCompatImageView ivPhotoItemImage;

  private PhotoViewPagerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhotoItemImage) {
    this.rootView = rootView;
    this.ivPhotoItemImage = ivPhotoItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself reaches bind; a given parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.photo_view_pager_item_layout, parent, false);
    // Needs a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewPagerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_photo_item_image;
      AppCompatImageView ivPhotoItemImage = rootView.findViewById(id);
      if (ivPhotoItemImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PhotoViewPagerItemLayoutBinding((ConstraintLayout) rootView, ivPhotoItemImage);
    }
    // Only the one lookup can break here, so id is always iv_photo_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
