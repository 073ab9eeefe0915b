/*
 * Binds an item_question_conten row: the FrameLayout root, an inner ViewGroup, a hint image and a
 * title text. inflate builds the row and passes it to bind. bind looks up the three views in turn
 * and throws, naming the first one it cannot find.
 */
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.R;

/**
 * A view binding for item_question_conten.xml
 */
public final class ItemQuestionContenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewGroup itemRoot;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemQuestionContenBinding(@NonNull FrameLayout rootView, @NonNull ViewGroup itemRoot, @NonNull ImageView ivHint, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivHint = ivHint;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionContenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionContenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation uses the parent only for layout params. Attaching by hand needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_conten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionContenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_root;
      // Found as any ViewGroup, so item_root may be any container type.
      ViewGroup itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemQuestionContenBinding((FrameLayout) rootView, itemRoot, ivHint, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With iv_hint missing, for example, item_root is found, the break fires on iv_hint, and
    // iv_hint's name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
