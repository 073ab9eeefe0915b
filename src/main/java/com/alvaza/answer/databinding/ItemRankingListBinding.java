/*
 * Binds an item_ranking_list row: a ConstraintLayout root and seven views. awardContainer is kept
 * as a plain View and the rest as TextView or ImageView. inflate builds the row and passes it to
 * bind, which looks the IDs up in the order the fields are declared and throws on the first one
 * absent.
 */
package com.alvaza.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvaza.answer.R;

/**
 * A view binding for item_ranking_list.xml
 */
public final class ItemRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final View awardContainer;

  @NonNull
  public final ImageView imageRanking;

  @NonNull
  public final TextView integral;

  @NonNull
  public final TextView rankingDescribe;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView usrName;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private ItemRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView award, @NonNull View awardContainer, @NonNull ImageView imageRanking, @NonNull TextView integral, @NonNull TextView rankingDescribe, @NonNull ImageView userAvatar, @NonNull TextView usrName) {
    this.rootView = rootView;
    this.award = award;
    this.awardContainer = awardContainer;
    this.imageRanking = imageRanking;
    this.integral = integral;
    this.rankingDescribe = rankingDescribe;
    this.userAvatar = userAvatar;
    this.usrName = usrName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent true then adds the row
    // by hand, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the absent view and the code after the
    // block reports it.
    missingId: {
      id = R.id.award;
      TextView award = rootView.findViewById(id);
      if (award == null) {
        break missingId;
      }

      id = R.id.award_container;
      View awardContainer = rootView.findViewById(id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.image_ranking;
      ImageView imageRanking = rootView.findViewById(id);
      if (imageRanking == null) {
        break missingId;
      }

      id = R.id.integral;
      TextView integral = rootView.findViewById(id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.ranking_describe;
      TextView rankingDescribe = rootView.findViewById(id);
      if (rankingDescribe == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.usr_name;
      TextView usrName = rootView.findViewById(id);
      if (usrName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemRankingListBinding((ConstraintLayout) rootView, award, awardContainer, imageRanking, integral, rankingDescribe, userAvatar, usrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only usr_name is missing, all six earlier lookups succeed and the exception names
    // usr_name's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
