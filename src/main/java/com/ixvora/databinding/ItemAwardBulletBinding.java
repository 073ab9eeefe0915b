/*
 * Binds the item_award_bullet layout, exposing an image view, a text view and a LinearLayout
 * container under a RelativeLayout root. Callers inflate through the overloads, which end in bind,
 * or call bind on an existing root. bind looks up all three ids in order and throws on the first
 * one that is absent.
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

public final class ItemAwardBulletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awardBulletImage;

  @NonNull
  public final TextView awardBulletText;

  @NonNull
  public final LinearLayout flContainer;

  private ItemAwardBulletBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awardBulletImage, @NonNull TextView awardBulletText,
      @NonNull LinearLayout flContainer) {
    this.rootView = rootView;
    this.awardBulletImage = awardBulletImage;
    this.awardBulletText = awardBulletText;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardBulletBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, as used when the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_award_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardBulletBinding bind(@NonNull View rootView) {
    int id;
    // Each check leaves id at the value just tried, so a break reports exactly that view. If
    // award_bullet_text is missing, the image lookup has already succeeded and the text id is
    // named.
    missingId: {
      id = R.id.award_bullet_image;
      ImageView awardBulletImage = rootView.findViewById(id);
      if (awardBulletImage == null) {
        break missingId;
      }

      id = R.id.award_bullet_text;
      TextView awardBulletText = rootView.findViewById(id);
      if (awardBulletText == null) {
        break missingId;
      }

      id = R.id.fl_container;
      // Unlike ItemEverydayTixianBinding, this container is found by id below the root, so its
      // absence raises the missing-id exception.
      LinearLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemAwardBulletBinding((RelativeLayout) rootView, awardBulletImage,
          awardBulletText, flContainer);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
