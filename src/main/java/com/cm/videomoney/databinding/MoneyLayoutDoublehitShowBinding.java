/*
 * Maps the number text, addition text and flag image of the money_layout_doublehit_show resource
 * onto final fields, around a FrameLayout root. inflate produces the tree and passes the root to
 * bind. bind finds each child by id in turn and throws naming the first id not found. It casts the
 * root twice, once for the root and once for the layout field. After construction, the fields
 * point into that one tree and never change.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class MoneyLayoutDoublehitShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectRightAdditionText;

  @NonNull
  public final ImageView connectRightNumberFlag;

  /**
   * This aliases the root view; bind fills it with the same cast root, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView textNumber;

  private MoneyLayoutDoublehitShowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView connectRightAdditionText, @NonNull ImageView connectRightNumberFlag,
      @NonNull FrameLayout layout, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.connectRightAdditionText = connectRightAdditionText;
    this.connectRightNumberFlag = connectRightNumberFlag;
    this.layout = layout;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyLayoutDoublehitShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyLayoutDoublehitShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the root, not the parent, reaches bind. The parent, when present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.money_layout_doublehit_show, parent, false);
    // Attaching calls addView on the parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyLayoutDoublehitShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. With, say, both connectRightNumberFlag and text_number absent,
    // connectRightNumberFlag is checked first and is the id reported.
    missingId: {
      id = R.id.connectRightAdditionText;
      TextView connectRightAdditionText = rootView.findViewById(id);
      if (connectRightAdditionText == null) {
        break missingId;
      }

      id = R.id.connectRightNumberFlag;
      ImageView connectRightNumberFlag = rootView.findViewById(id);
      if (connectRightNumberFlag == null) {
        break missingId;
      }

      // This cast sets no id. If the root is not a FrameLayout, the result is ClassCastException,
      // never the missing-view error.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      return new MoneyLayoutDoublehitShowBinding((FrameLayout) rootView,
          connectRightAdditionText, connectRightNumberFlag, layout, textNumber);
    }
    // id still holds the failed lookup; getResourceName expands it to package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
