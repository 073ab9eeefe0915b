/*
 * Binds the ad_page_banner_red_packet layout, a RelativeLayout root with one AppCompatTextView
 * named describe. inflate passes the view tree to bind, which throws a NullPointerException naming
 * describe if that view is absent.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

public final class AdPageBannerRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView describe;

  private AdPageBannerRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView describe) {
    this.rootView = rootView;
    this.describe = describe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPageBannerRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageBannerRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens after inflation through addView, so bind always gets the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_page_banner_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPageBannerRedPacketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    missingId: {
      id = R.id.describe;
      AppCompatTextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      // Reached only when describe was found. The cast requires a RelativeLayout root element.
      return new AdPageBannerRedPacketBinding((RelativeLayout) rootView, describe);
    }
    // With only one view checked, id here is always R.id.describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
