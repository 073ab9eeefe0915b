/*
 * Binds the layout_red_envelope_toast2 layout, a RelativeLayout root with two ImageViews, a
 * LinearLayout and a TextView. inflate builds the view tree and passes it to bind. bind resolves
 * iv_icon, iv_tran_icon, lin_content and tv_money in that order and returns a holder only when all
 * four exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class LayoutRedEnvelopeToast2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTranIcon;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvMoney;

  private LayoutRedEnvelopeToast2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTranIcon,
      @NonNull LinearLayout linContent, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTranIcon = ivTranIcon;
    this.linContent = linContent;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopeToast2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopeToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is added to parent only
    // on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_red_envelope_toast2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopeToast2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the throw below reports whichever lookup broke
      // out.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tran_icon;
      ImageView ivTranIcon = rootView.findViewById(id);
      if (ivTranIcon == null) {
        break missingId;
      }

      // If lin_content is missing while both icons are present, id holds R.id.lin_content at the
      // throw and tv_money is never looked up.
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // This cast happens only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new LayoutRedEnvelopeToast2Binding((RelativeLayout) rootView, ivIcon, ivTranIcon,
          linContent, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
