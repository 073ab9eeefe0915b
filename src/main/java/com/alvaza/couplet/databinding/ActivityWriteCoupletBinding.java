/*
 * Exposes the views of the activity_write_couplet layout as final typed fields: three EditTexts,
 * four TextViews and a MyToolbar under a LinearLayout root. Either inflate overload inflates the
 * layout and hands its root to bind, and bind can also wrap a tree created elsewhere. bind
 * resolves the eight children by id in a fixed order and throws at the first absent one. With the
 * constructor private, an instance only ever exists with every field set.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.model.base.view.MyToolbar;

public final class ActivityWriteCoupletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText coupletFirstLineEdit;

  @NonNull
  public final TextView coupletGenerateText;

  @NonNull
  public final EditText coupletHorizontalLineEdit;

  @NonNull
  public final EditText coupletSecondLineEdit;

  @NonNull
  public final MyToolbar viewToolbar;

  @NonNull
  public final TextView writeDownCoupletTextTitle;

  @NonNull
  public final TextView writeHorCoupletTextTitle;

  @NonNull
  public final TextView writeUpCoupletTextTitle;

  private ActivityWriteCoupletBinding(@NonNull LinearLayout rootView,
      @NonNull EditText coupletFirstLineEdit, @NonNull TextView coupletGenerateText,
      @NonNull EditText coupletHorizontalLineEdit, @NonNull EditText coupletSecondLineEdit,
      @NonNull MyToolbar viewToolbar, @NonNull TextView writeDownCoupletTextTitle,
      @NonNull TextView writeHorCoupletTextTitle, @NonNull TextView writeUpCoupletTextTitle) {
    this.rootView = rootView;
    this.coupletFirstLineEdit = coupletFirstLineEdit;
    this.coupletGenerateText = coupletGenerateText;
    this.coupletHorizontalLineEdit = coupletHorizontalLineEdit;
    this.coupletSecondLineEdit = coupletSecondLineEdit;
    this.viewToolbar = viewToolbar;
    this.writeDownCoupletTextTitle = writeDownCoupletTextTitle;
    this.writeHorCoupletTextTitle = writeHorCoupletTextTitle;
    this.writeUpCoupletTextTitle = writeUpCoupletTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCoupletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCoupletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params, and addView attaches
    // when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_write_couplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCoupletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so on a break id names the view that was missing and
    // no later lookups run.
    missingId: {
      id = R.id.couplet_first_line_edit;
      EditText coupletFirstLineEdit = rootView.findViewById(id);
      if (coupletFirstLineEdit == null) {
        break missingId;
      }

      id = R.id.couplet_generate_text;
      TextView coupletGenerateText = rootView.findViewById(id);
      if (coupletGenerateText == null) {
        break missingId;
      }

      id = R.id.couplet_horizontal_line_edit;
      EditText coupletHorizontalLineEdit = rootView.findViewById(id);
      if (coupletHorizontalLineEdit == null) {
        break missingId;
      }

      id = R.id.couplet_second_line_edit;
      EditText coupletSecondLineEdit = rootView.findViewById(id);
      if (coupletSecondLineEdit == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.write_down_couplet_text_title;
      TextView writeDownCoupletTextTitle = rootView.findViewById(id);
      if (writeDownCoupletTextTitle == null) {
        break missingId;
      }

      id = R.id.write_hor_couplet_text_title;
      TextView writeHorCoupletTextTitle = rootView.findViewById(id);
      if (writeHorCoupletTextTitle == null) {
        break missingId;
      }

      // Example: if every earlier view is present and write_up_couplet_text_title is absent, the
      // break leaves id as R.id.write_up_couplet_text_title and the message ends with that
      // resource name; if couplet_first_line_edit were also absent, only it would be named, since
      // it is checked first.
      id = R.id.write_up_couplet_text_title;
      TextView writeUpCoupletTextTitle = rootView.findViewById(id);
      if (writeUpCoupletTextTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new ActivityWriteCoupletBinding((LinearLayout) rootView, coupletFirstLineEdit,
          coupletGenerateText, coupletHorizontalLineEdit, coupletSecondLineEdit, viewToolbar,
          writeDownCoupletTextTitle, writeHorCoupletTextTitle, writeUpCoupletTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
