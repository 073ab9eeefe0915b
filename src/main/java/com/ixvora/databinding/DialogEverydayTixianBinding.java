/*
 * Binds the views of the R.layout.dialog_everyday_tixian layout to typed fields, so callers reach
 * the close image, title text, RecyclerView and RelativeSwitcherView without their own lookups.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each required
 * ID under that root. It either builds the binding or throws, naming the first ID it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.RelativeSwitcherView;

public final class DialogEverydayTixianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dailyTitleText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeSwitcherView textSwitcher;

  private DialogEverydayTixianBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView dailyTitleText, @NonNull RecyclerView recycleView,
      @NonNull RelativeSwitcherView textSwitcher) {
    this.rootView = rootView;
    this.close = close;
    this.dailyTitleText = dailyTitleText;
    this.recycleView = recycleView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * to any view group.
   */
  @NonNull
  public static DialogEverydayTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when the root is not attached, so the inflater can
   * build layout params for the root from it. If attachToParent is true, parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static DialogEverydayTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_everyday_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayTixianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so after a break id still holds the ID that
    // failed. The checks run in field order, so when both close and recycle_view are absent, only
    // close is reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daily_title_text;
      TextView dailyTitleText = rootView.findViewById(id);
      if (dailyTitleText == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      RelativeSwitcherView textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException, even though every child was found.
      return new DialogEverydayTixianBinding((FrameLayout) rootView, close, dailyTitleText,
          recycleView, textSwitcher);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
