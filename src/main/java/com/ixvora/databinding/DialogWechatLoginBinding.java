/*
 * Gives typed access to the root and five child views of the dialog_wechat_login layout: two image
 * views, two LinearLayoutCompat containers and one text view. The inflate overloads inflate the
 * layout and hand the root to bind. bind can also be called on a root that already exists. bind
 * checks each required id in declaration order and builds the binding only when all five are
 * found. Otherwise it throws with the name of the first missing id.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class DialogWechatLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSeverIcon;

  @NonNull
  public final LinearLayoutCompat lin;

  @NonNull
  public final LinearLayoutCompat linSeverIcon;

  @NonNull
  public final TextView tvLoginWx;

  private DialogWechatLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSeverIcon, @NonNull LinearLayoutCompat lin,
      @NonNull LinearLayoutCompat linSeverIcon, @NonNull TextView tvLoginWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSeverIcon = ivSeverIcon;
    this.lin = lin;
    this.linSeverIcon = linSeverIcon;
    this.tvLoginWx = tvLoginWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root is detached and carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the inflater never attaches the view itself.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call to the throw below. Because id was set
    // just before that lookup, it identifies the missing view. If both lin and tv_login_wx are
    // absent, only lin is reported, since it is checked first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sever_icon;
      ImageView ivSeverIcon = rootView.findViewById(id);
      if (ivSeverIcon == null) {
        break missingId;
      }

      id = R.id.lin;
      // findViewById is generic, so a view with this id that is not a LinearLayoutCompat throws
      // ClassCastException at this assignment rather than returning null.
      LinearLayoutCompat lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_sever_icon;
      LinearLayoutCompat linSeverIcon = rootView.findViewById(id);
      if (linSeverIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = rootView.findViewById(id);
      if (tvLoginWx == null) {
        break missingId;
      }

      // This call requires the root to be a RelativeLayout, matching the type that getRoot
      // returns.
      return new DialogWechatLoginBinding((RelativeLayout) rootView, ivClose, ivSeverIcon, lin,
          linSeverIcon, tvLoginWx);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
