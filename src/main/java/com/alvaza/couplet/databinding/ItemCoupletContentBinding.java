/*
 * Holds typed references to the views of the couplet content list item, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up each required child by ID and then builds the instance through the private constructor, so
 * every public field is set once and is never null afterwards. The root LinearLayout is exposed
 * both through getRoot and as flContainer.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

/**
 * A view binding for item_couplet_content.xml
 */
public final class ItemCoupletContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Same object as rootView: bind casts the root view itself rather than looking it up as a child.
   */
  @NonNull
  public final LinearLayout flContainer;

  /**
   * Filled from the ID item_couplet_content_coyp_image in bind; renaming this field alone does not
   * change which view it holds.
   */
  @NonNull
  public final ImageView itemCoupletContentCoypImage;

  @NonNull
  public final TextView itemCoupletContentFirstText;

  @NonNull
  public final ImageView itemCoupletContentLikeImage;

  @NonNull
  public final TextView itemCoupletContentLikeNumText;

  @NonNull
  public final TextView itemCoupletContentSecondText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor only stores references and checks nothing.
   */
  private ItemCoupletContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLayout, @NonNull TextView copyText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout flContainer,
      @NonNull ImageView itemCoupletContentCoypImage, @NonNull TextView itemCoupletContentFirstText,
      @NonNull ImageView itemCoupletContentLikeImage,
      @NonNull TextView itemCoupletContentLikeNumText,
      @NonNull TextView itemCoupletContentSecondText, @NonNull RelativeLayout layout,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
    this.copyText = copyText;
    this.firstLayout = firstLayout;
    this.flContainer = flContainer;
    this.itemCoupletContentCoypImage = itemCoupletContentCoypImage;
    this.itemCoupletContentFirstText = itemCoupletContentFirstText;
    this.itemCoupletContentLikeImage = itemCoupletContentLikeImage;
    this.itemCoupletContentLikeNumText = itemCoupletContentLikeNumText;
    this.itemCoupletContentSecondText = itemCoupletContentSecondText;
    this.layout = layout;
    this.likeLayout = likeLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemCoupletContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupletContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the item root rather than the parent, and
    // that root is what bind searches; when attachment is requested it happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.item_couplet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupletContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it holds
    // the ID that failed.
    int id;
    // Lookups run in this fixed order and stop at the first miss; if copy_layout is present but
    // copyText is missing, the exception names copyText and later IDs are never checked.
    missingId: {
      id = R.id.copy_layout;
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      // The root itself serves as flContainer; this cast, like the one at construction, throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.item_couplet_content_coyp_image;
      ImageView itemCoupletContentCoypImage = rootView.findViewById(id);
      if (itemCoupletContentCoypImage == null) {
        break missingId;
      }

      id = R.id.item_couplet_content_first_text;
      TextView itemCoupletContentFirstText = rootView.findViewById(id);
      if (itemCoupletContentFirstText == null) {
        break missingId;
      }

      id = R.id.item_couplet_content_like_image;
      ImageView itemCoupletContentLikeImage = rootView.findViewById(id);
      if (itemCoupletContentLikeImage == null) {
        break missingId;
      }

      id = R.id.item_couplet_content_like_num_text;
      TextView itemCoupletContentLikeNumText = rootView.findViewById(id);
      if (itemCoupletContentLikeNumText == null) {
        break missingId;
      }

      id = R.id.item_couplet_content_second_text;
      TextView itemCoupletContentSecondText = rootView.findViewById(id);
      if (itemCoupletContentSecondText == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      return new ItemCoupletContentBinding((LinearLayout) rootView, copyLayout, copyText,
          firstLayout, flContainer, itemCoupletContentCoypImage, itemCoupletContentFirstText,
          itemCoupletContentLikeImage, itemCoupletContentLikeNumText, itemCoupletContentSecondText,
          layout, likeLayout, secondLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at binding time instead of when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
