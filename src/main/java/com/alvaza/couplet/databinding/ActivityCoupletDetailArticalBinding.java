/*
 * Holds typed references to the views of the activity_couplet_detail_artical layout: a
 * ChangeFontTextView, the LinearLayout root and a MyToolbar. The inflate overloads create the tree
 * and pass it to bind, and bind can also wrap a tree inflated elsewhere. The private constructor
 * leaves bind as the only way to build an instance.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.alvaza.couplet.view.ChangeFontTextView;
import com.model.base.view.MyToolbar;

public final class ActivityCoupletDetailArticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeFontTextView contentText;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final MyToolbar viewToolbar;

  private ActivityCoupletDetailArticalBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeFontTextView contentText, @NonNull LinearLayout flContainer,
      @NonNull MyToolbar viewToolbar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.flContainer = flContainer;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupletDetailArticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupletDetailArticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout params without adding the root; the addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_couplet_detail_artical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupletDetailArticalBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id naming the first view that findViewById did not find,
    // checking content_text before view_toolbar.
    missingId: {
      id = R.id.content_text;
      ChangeFontTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast runs only after content_text was found, so a missing content_text is
      // reported by name before a root that is not a LinearLayout can throw ClassCastException.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.view_toolbar;
      MyToolbar viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ActivityCoupletDetailArticalBinding((LinearLayout) rootView, contentText,
          flContainer, viewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
