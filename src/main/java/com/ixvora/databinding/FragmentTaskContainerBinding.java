/*
 * Wraps the fragment_task_container layout with typed access to six child views under a
 * FrameLayout root: a text view, a list, two image views, a ToastView2 and a LinearLayoutCompat
 * container. The inflate overloads inflate the layout and delegate to bind. bind can also bind a
 * root inflated elsewhere. bind resolves the six ids in declaration order and constructs the
 * object only when all of them resolve. The first missing id ends the search and is thrown by
 * name.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.ToastView2;

public final class FragmentTaskContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView redPackImage;

  @NonNull
  public final ImageView tiXianImage;

  /**
   * Typed as the app's own ToastView2, so the layout element under toast_view must be that class
   * or a subclass.
   */
  @NonNull
  public final ToastView2 toastView;

  @NonNull
  public final LinearLayoutCompat topRedpackLayout;

  /**
   * Arguments follow the field order. recycleView, redPackImage and tiXianImage sit next to each
   * other, and the two ImageView parameters can be swapped without a compile error.
   */
  private FragmentTaskContainerBinding(@NonNull FrameLayout rootView, @NonNull TextView number,
      @NonNull RecyclerView recycleView, @NonNull ImageView redPackImage,
      @NonNull ImageView tiXianImage, @NonNull ToastView2 toastView,
      @NonNull LinearLayoutCompat topRedpackLayout) {
    this.rootView = rootView;
    this.number = number;
    this.recycleView = recycleView;
    this.redPackImage = redPackImage;
    this.tiXianImage = tiXianImage;
    this.toastView = toastView;
    this.topRedpackLayout = topRedpackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding the view is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a null result breaks out with id still naming that view.
    // If only top_redpack_layout is absent, five lookups succeed before the sixth triggers the
    // exception.
    missingId: {
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The id name recycle_view also appears in FragmentMoneyWithdrawBinding; since findViewById
      // searches only this root's subtree, each binding gets its own list.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.red_pack_image;
      ImageView redPackImage = rootView.findViewById(id);
      if (redPackImage == null) {
        break missingId;
      }

      id = R.id.ti_xian_image;
      ImageView tiXianImage = rootView.findViewById(id);
      if (tiXianImage == null) {
        break missingId;
      }

      id = R.id.toast_view;
      // A view under toast_view that is not a ToastView2 throws ClassCastException at this
      // assignment instead of breaking out.
      ToastView2 toastView = rootView.findViewById(id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.top_redpack_layout;
      LinearLayoutCompat topRedpackLayout = rootView.findViewById(id);
      if (topRedpackLayout == null) {
        break missingId;
      }

      // Requires a FrameLayout root, matching getRoot's return type.
      return new FragmentTaskContainerBinding((FrameLayout) rootView, number, recycleView,
          redPackImage, tiXianImage, toastView, topRedpackLayout);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
