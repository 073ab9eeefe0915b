/*
 * Gives typed access to the author text view, the Space and the tips view of the
 * item_poetry_author layout. Callers either inflate the layout or call bind on an already inflated
 * root. bind finds the three views in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.alvaza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.poetry.R;

public final class ItemPoetryAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final Space space;

  /**
   * Held as a plain View, so any view type under the tips ID satisfies bind.
   */
  @NonNull
  public final View tips;

  private ItemPoetryAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull Space space, @NonNull View tips) {
    this.rootView = rootView;
    this.author = author;
    this.space = space;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoetryAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoetryAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poetry_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoetryAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      AppCompatTextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Last check; a failure here reports tips only after author and space were both found.
      id = R.id.tips;
      View tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ItemPoetryAuthorBinding((ConstraintLayout) rootView, author, space, tips);
    }
    // The name lookup and the throw run only after a break; a successful bind has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
