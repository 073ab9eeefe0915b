/*
 * Binds the single text view of R.layout.dialog_logout_hint to a field on a CardView root. The
 * inflate overloads hand the inflated root to bind, which throws a NullPointerException naming
 * tv_logout_succeed if that ID is absent.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class DialogLogoutHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLogoutSucceed;

  private DialogLogoutHintBinding(@NonNull CardView rootView, @NonNull TextView tvLogoutSucceed) {
    this.rootView = rootView;
    this.tvLogoutSucceed = tvLogoutSucceed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params unless attachToParent is true, in which case it must
   * be non-null for addView.
   */
  @NonNull
  public static DialogLogoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required view, the exception can only name tv_logout_succeed.
    missingId: {
      id = R.id.tv_logout_succeed;
      TextView tvLogoutSucceed = rootView.findViewById(id);
      if (tvLogoutSucceed == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other type throws ClassCastException.
      return new DialogLogoutHintBinding((CardView) rootView, tvLogoutSucceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
