/*
 * Binds the knowledge list item: a RelativeLayout root with one AppCompatImageView child. inflate
 * builds the view from item_couplet_knowledge and hands it to bind. bind reuses the root as
 * flContainer, finds the image by ID, and returns the instance through the private constructor. If
 * the image is absent it throws a NullPointerException carrying the resource name instead. The
 * structure matches the enjoy-type binding and differs only in the layout and the image ID.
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
 * A view binding for item_couplet_knowledge.xml
 */
public final class ItemCoupletKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final AppCompatImageView itemCoupletKnowledgeImage;

  private ItemCoupletKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull AppCompatImageView itemCoupletKnowledgeImage) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.itemCoupletKnowledgeImage = itemCoupletKnowledgeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupletKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupletKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToRoot false the call returns the item
    // root, which addView then attaches when asked.
    View root = inflater.inflate(R.layout.item_couplet_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupletKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout flContainer = (RelativeLayout) rootView;

      id = R.id.item_couplet_knowledge_image;
      AppCompatImageView itemCoupletKnowledgeImage = rootView.findViewById(id);
      if (itemCoupletKnowledgeImage == null) {
        break missingId;
      }

      return new ItemCoupletKnowledgeBinding((RelativeLayout) rootView, flContainer,
          itemCoupletKnowledgeImage);
    }
    // Reachable only after the image lookup breaks out, since the root cast cannot break; a wrong
    // root type throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
