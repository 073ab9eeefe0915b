/*
 * Binds the retry text of R.layout.dialog_no_net to a field on a ConstraintLayout root. The
 * inflate overloads pass the inflated root to bind, which throws a NullPointerException naming
 * tv_again_load if that ID is not found under the root.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class DialogNoNetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgainLoad;

  private DialogNoNetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgainLoad) {
    this.rootView = rootView;
    this.tvAgainLoad = tvAgainLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added with
   * parent.addView; otherwise parent is used only for layout params.
   */
  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required ID, the error path can only report tv_again_load.
    missingId: {
      id = R.id.tv_again_load;
      TextView tvAgainLoad = rootView.findViewById(id);
      if (tvAgainLoad == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNoNetBinding((ConstraintLayout) rootView, tvAgainLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
