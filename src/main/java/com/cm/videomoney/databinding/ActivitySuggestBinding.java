/*
 * Gives the suggest screen's submit button, two text fields and toolbar as typed fields. bind
 * checks btn_submit, edt_connect, edt_describe and mt in that order; the first one not found ends
 * the search with a NullPointerException naming it. The root is kept as the LinearLayout that
 * getRoot returns.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.model.base.view.MyToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

/**
 * Binds R.layout.activity_suggest.
 */
public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtConnect;

  @NonNull
  public final EditText edtDescribe;

  @NonNull
  public final MyToolbar mt;

  private ActivitySuggestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText edtConnect, @NonNull EditText edtDescribe, @NonNull MyToolbar mt) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtConnect = edtConnect;
    this.edtDescribe = edtDescribe;
    this.mt = mt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is only created and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so bind gets the layout's root; attaching follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_connect;
      EditText edtConnect = rootView.findViewById(id);
      if (edtConnect == null) {
        break missingId;
      }

      id = R.id.edt_describe;
      EditText edtDescribe = rootView.findViewById(id);
      if (edtDescribe == null) {
        break missingId;
      }

      id = R.id.mt;
      MyToolbar mt = rootView.findViewById(id);
      if (mt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivitySuggestBinding((LinearLayout) rootView, btnSubmit, edtConnect, edtDescribe, mt);
    }
    // Reached only through a break; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
