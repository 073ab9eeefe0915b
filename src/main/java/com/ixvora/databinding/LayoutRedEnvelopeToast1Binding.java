/*
 * Binds the layout_red_envelope_toast1 layout, a RelativeLayout root containing three ImageViews,
 * a LinearLayout and a TextView. inflate creates the tree and calls bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * relContent is not a child lookup: bind fills it with the root cast to RelativeLayout, so
 * relContent and getRoot() are the same view.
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

public final class LayoutRedEnvelopeToast1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageView ivTranIcon;

  @NonNull
  public final LinearLayout linContent;

  /**
   * Same object as rootView, set from the root cast inside bind.
   */
  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final TextView tvMoney;

  private LayoutRedEnvelopeToast1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTopIcon,
      @NonNull ImageView ivTranIcon, @NonNull LinearLayout linContent,
      @NonNull RelativeLayout relContent, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTopIcon = ivTopIcon;
    this.ivTranIcon = ivTranIcon;
    this.linContent = linContent;
    this.relContent = relContent;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopeToast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopeToast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root LayoutParams, because attachToRoot is false.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_red_envelope_toast1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopeToast1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the throw, carrying the failing
    // id in id.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_tran_icon;
      ImageView ivTranIcon = rootView.findViewById(id);
      if (ivTranIcon == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      // Unlike the casts in the sibling bindings, this one sits after four lookups. A wrong root
      // type therefore raises ClassCastException only if iv_icon, iv_top_icon, iv_tran_icon and
      // lin_content were all found. If any of them is missing, the missing-view exception comes
      // first.
      RelativeLayout relContent = (RelativeLayout) rootView;

      // id is still R.id.lin_content up to this assignment, but no break can happen between the
      // cast and here.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root is cast a second time here, which yields the same object already held in
      // relContent.
      return new LayoutRedEnvelopeToast1Binding((RelativeLayout) rootView, ivIcon, ivTopIcon,
          ivTranIcon, linContent, relContent, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
