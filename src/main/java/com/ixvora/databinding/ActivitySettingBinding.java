/*
 * Binds the activity_setting layout, rooted in a LinearLayoutCompat, to eleven typed fields: one
 * CircleImageView, seven RelativeLayouts and three TextViews. inflate builds the tree and passes
 * it to bind, which looks up each view in a fixed order. bind stops at the first gap with a
 * NullPointerException naming that id. Every field of a constructed binding is therefore non-null,
 * and callers can use them without null checks.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findViewById casts at the call in bind, so the layout's iv_avatar element must be a
   * CircleImageView or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final RelativeLayout relAbout;

  @NonNull
  public final RelativeLayout relHelp;

  @NonNull
  public final RelativeLayout relLogout;

  @NonNull
  public final RelativeLayout relPolicy;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout relUserAgreement;

  @NonNull
  public final TextView tvId;

  /**
   * tv_logout and rel_logout are two distinct ids, and both must be present.
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout recommendLayout,
      @NonNull RelativeLayout relAbout, @NonNull RelativeLayout relHelp,
      @NonNull RelativeLayout relLogout, @NonNull RelativeLayout relPolicy,
      @NonNull RelativeLayout relTitle, @NonNull RelativeLayout relUserAgreement,
      @NonNull TextView tvId, @NonNull TextView tvLogout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recommendLayout = recommendLayout;
    this.relAbout = relAbout;
    this.relHelp = relHelp;
    this.relLogout = relLogout;
    this.relPolicy = relPolicy;
    this.relTitle = relTitle;
    this.relUserAgreement = relUserAgreement;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a window
    // or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView, so bind gets the layout root itself. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order. For example, if only rel_help is missing, iv_avatar,
      // recommend_layout and rel_about are found first. id is left at R.id.rel_help, and the seven
      // later ids are never searched.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      RelativeLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.rel_about;
      RelativeLayout relAbout = rootView.findViewById(id);
      if (relAbout == null) {
        break missingId;
      }

      id = R.id.rel_help;
      RelativeLayout relHelp = rootView.findViewById(id);
      if (relHelp == null) {
        break missingId;
      }

      id = R.id.rel_logout;
      RelativeLayout relLogout = rootView.findViewById(id);
      if (relLogout == null) {
        break missingId;
      }

      id = R.id.rel_policy;
      RelativeLayout relPolicy = rootView.findViewById(id);
      if (relPolicy == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rel_user_agreement;
      RelativeLayout relUserAgreement = rootView.findViewById(id);
      if (relUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // LinearLayoutCompat.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, ivAvatar, recommendLayout,
          relAbout, relHelp, relLogout, relPolicy, relTitle, relUserAgreement, tvId, tvLogout,
          tvName);
    }
    // Gives the full name, e.g. "com.ixvora:id/rel_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
