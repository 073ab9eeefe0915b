/*
 * Binds the enjoy-type list item, whose root RelativeLayout holds one AppCompatImageView that
 * callers reach through the public fields. Both inflate overloads inflate item_couplet_enjoy_type
 * and pass the result to bind. bind casts the root and looks up the single image by ID before
 * calling the private constructor. A missing image ends in a NullPointerException naming the
 * resource, so a constructed instance always has both fields non-null.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

/**
 * A view binding for item_couplet_enjoy_type.xml
 */
public final class ItemCoupletEnjoyTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final AppCompatImageView itemCoupletEnjoyTypeImage;

  private ItemCoupletEnjoyTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull AppCompatImageView itemCoupletEnjoyTypeImage) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.itemCoupletEnjoyTypeImage = itemCoupletEnjoyTypeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupletEnjoyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupletEnjoyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item, not the parent, comes back and is what bind
    // searches; attachment is done separately below.
    View root = inflater.inflate(R.layout.item_couplet_enjoy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupletEnjoyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so flContainer and getRoot return the same
      // RelativeLayout.
      RelativeLayout flContainer = (RelativeLayout) rootView;

      id = R.id.item_couplet_enjoy_type_image;
      AppCompatImageView itemCoupletEnjoyTypeImage = rootView.findViewById(id);
      if (itemCoupletEnjoyTypeImage == null) {
        break missingId;
      }

      return new ItemCoupletEnjoyTypeBinding((RelativeLayout) rootView, flContainer,
          itemCoupletEnjoyTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
