/*
 * Binds the item_withdraw_record_list layout, whose root is a RelativeLayout carrying four
 * TextViews. inflate builds the tree and passes it to bind, which resolves title, title_text,
 * withdraw_count_flag_text and withdraw_count_text in that order. Any child that cannot be found
 * ends the lookups with a NullPointerException naming its resource. flContainer is the root
 * itself, so it and getRoot() return one object.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ItemWithdrawRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the cast root view, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView withdrawCountFlagText;

  @NonNull
  public final TextView withdrawCountText;

  private ItemWithdrawRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flContainer, @NonNull TextView title, @NonNull TextView titleText,
      @NonNull TextView withdrawCountFlagText, @NonNull TextView withdrawCountText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.title = title;
    this.titleText = titleText;
    this.withdrawCountFlagText = withdrawCountFlagText;
    this.withdrawCountText = withdrawCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams, so the caller must
    // add the view in a way that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams. Attaching happens separately, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding bind(@NonNull View rootView) {
    // Casting before the checks means a root of the wrong type throws ClassCastException first.
    RelativeLayout flContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Setting id ahead of each findViewById keeps id equal to the last id tried. On a break,
      // this is exactly the id that was missing.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.withdraw_count_flag_text;
      TextView withdrawCountFlagText = rootView.findViewById(id);
      if (withdrawCountFlagText == null) {
        break missingId;
      }

      // If this is the only absent view, the first three lookups succeed and the message names
      // withdraw_count_text.
      id = R.id.withdraw_count_text;
      TextView withdrawCountText = rootView.findViewById(id);
      if (withdrawCountText == null) {
        break missingId;
      }

      return new ItemWithdrawRecordListBinding((RelativeLayout) rootView, flContainer, title,
          titleText, withdrawCountFlagText, withdrawCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
