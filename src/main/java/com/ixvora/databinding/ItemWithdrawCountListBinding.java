/*
 * Binds the item_withdraw_count_list layout, a FrameLayout root that contains a LinearLayout and
 * three TextViews. inflate creates the tree and hands it to bind. bind checks ll_bg, tv_money,
 * tv_tag and tv_yuan in that order, and the first one that is absent turns into a
 * NullPointerException naming its resource. flContainer and rootView refer to the same root view.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class ItemWithdrawCountListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns it the cast root.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYuan;

  private ItemWithdrawCountListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llBg, @NonNull TextView tvMoney,
      @NonNull TextView tvTag, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llBg = llBg;
    this.tvMoney = tvMoney;
    this.tvTag = tvTag;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root itself rather than the
    // parent. addView then attaches it only when asked, and it fails if parent is null.
    View root = inflater.inflate(R.layout.item_withdraw_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawCountListBinding bind(@NonNull View rootView) {
    // Runs ahead of the lookup block, so a non-FrameLayout root raises ClassCastException rather
    // than the missing-view exception.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both ll_bg
      // and tv_tag absent, only ll_bg appears in the message.
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      return new ItemWithdrawCountListBinding((FrameLayout) rootView, flContainer, llBg, tvMoney,
          tvTag, tvYuan);
    }
    // getResourceName returns the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
