/*
 * Binds the input-question item, whose root is a RelativeLayout containing a FrameLayout and a
 * TextView found by ID. Both inflate overloads end in bind with the inflated root. bind checks
 * item_root and then tv_content, and builds the instance only when both exist. Unlike the
 * enjoy-type and knowledge bindings, the root has no public field of its own and is reached only
 * through getRoot.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;

/**
 * A view binding for item_couplet_input_question.xml
 */
public final class ItemCoupletInputQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final TextView tvContent;

  private ItemCoupletInputQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupletInputQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupletInputQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_couplet_input_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupletInputQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_root is a child found beneath the root, not the root view itself; getRoot returns the
      // RelativeLayout instead.
      id = R.id.item_root;
      FrameLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemCoupletInputQuestionBinding((RelativeLayout) rootView, itemRoot, tvContent);
    }
    // id holds whichever of the two lookups failed first, for example tv_content when only
    // item_root was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
