/*
 * Binds the dialog_addition layout, a FrameLayout root holding continueBtn (the app's
 * StrokeTextView), a close ImageView and four TextViews, text1 to text4. inflate builds the tree
 * and passes it to bind. bind checks each id in order and throws a NullPointerException naming the
 * first one missing, so a constructed binding has all six views.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.StrokeTextView;

public final class DialogAdditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the lookup to this type, so continue_btn must be a StrokeTextView in the layout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView continueBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private DialogAdditionBinding(@NonNull FrameLayout rootView,
      @NonNull StrokeTextView continueBtn, @NonNull ImageView ivClose, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.ivClose = ivClose;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent only after inflation, so bind gets the dialog's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    missingId: {
      // Checked in the order continue_btn, iv_close, then text1 to text4. If text3 is missing, id
      // holds R.id.text3 at the break and text4 is never looked up.
      id = R.id.continue_btn;
      StrokeTextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a FrameLayout.
      return new DialogAdditionBinding((FrameLayout) rootView, continueBtn, ivClose, text1, text2,
          text3, text4);
    }
    // Resolves the int id to its resource name, e.g. "com.ixvora:id/text3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
