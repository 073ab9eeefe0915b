/*
 * Exposes the author, content and name text views and the tips view of the item_poetry_author_work
 * layout. Both inflate overloads funnel into bind, which resolves the four IDs in a fixed order.
 * The binding is created only after all four are found; otherwise a NullPointerException names the
 * ID that failed.
 */
package com.alvaza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvaza.poetry.R;

public final class ItemPoetryAuthorWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Typed as plain View, so any view with the tips ID satisfies bind.
   */
  @NonNull
  public final View tips;

  private ItemPoetryAuthorWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView author, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView name, @NonNull View tips) {
    this.rootView = rootView;
    this.author = author;
    this.content = content;
    this.name = name;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoetryAuthorWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoetryAuthorWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the XML root's layout attributes are dropped; with a parent they are
    // applied, and attaching waits for the next step.
    View root = inflater.inflate(R.layout.item_poetry_author_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoetryAuthorWorkBinding bind(@NonNull View rootView) {
    int id;
    // For example, if author and content exist but name does not, the block exits with id set to
    // R.id.name and tips is never looked up.
    missingId: {
      id = R.id.author;
      AppCompatTextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tips;
      View tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new ItemPoetryAuthorWorkBinding((ConstraintLayout) rootView, author, content, name,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
