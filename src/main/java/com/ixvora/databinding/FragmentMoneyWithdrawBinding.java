/*
 * Binds the fragment_money_withdraw layout into one object with 27 typed child views plus its
 * FrameLayout root. These include image views, text views, two progress bars, a list and several
 * containers. Creation always passes through bind, either directly on an existing root or through
 * the inflate overloads. bind performs one findViewById per field, in the same order as the fields
 * and constructor parameters. The object is built only when every lookup succeeds. Otherwise the
 * first missing id is reported by name in a NullPointerException, and nothing partly bound is
 * returned.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMoneyWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout constraint1;

  /**
   * Its declared type is LinearLayoutCompat, and bind assigns the lookup result to that type. A
   * view of any other class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat constraint2;

  /**
   * One of two ProgressBar fields; the other is viewMidProgressbar, and the constructor tells them
   * apart only by argument position.
   */
  @NonNull
  public final ProgressBar descProgressbar;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must use that class
   * under iv_avatar for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCompete1;

  @NonNull
  public final ImageView ivCompete2;

  @NonNull
  public final ImageView ivCompete3;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayoutCompat llNotice;

  /**
   * Looked up under R.id.recycle_view, an id name that FragmentTaskContainerBinding also uses.
   * Lookups are scoped to each binding's own root, so the two do not interfere.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescProgress;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMidAnswer;

  @NonNull
  public final TextView tvMidProgress;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final ProgressBar viewMidProgressbar;

  @NonNull
  public final TextView withdrawRecordText;

  /**
   * Parameters must keep the field order. Many share a type (16 TextView, 6 ImageView, 2
   * ProgressBar), so swapping two of them still compiles but wires the wrong widgets into the
   * fields.
   */
  private FragmentMoneyWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout constraint1,
      @NonNull LinearLayoutCompat constraint2, @NonNull ProgressBar descProgressbar,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCompete1,
      @NonNull ImageView ivCompete2, @NonNull ImageView ivCompete3, @NonNull ImageView ivHand,
      @NonNull ImageView ivWithdraw, @NonNull ConstraintLayout layout3,
      @NonNull LinearLayoutCompat llNotice, @NonNull RecyclerView recycleView,
      @NonNull ImageView settingImage, @NonNull TextView tvBalance, @NonNull TextView tvDesc,
      @NonNull TextView tvDescProgress, @NonNull TextView tvDescTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvMidAnswer, @NonNull TextView tvMidProgress,
      @NonNull TextView tvMidTitle, @NonNull TextView tvNickname, @NonNull TextView tvNotes,
      @NonNull TextView tvNoticeTitle, @NonNull ProgressBar viewMidProgressbar,
      @NonNull TextView withdrawRecordText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.descProgressbar = descProgressbar;
    this.ivAvatar = ivAvatar;
    this.ivCompete1 = ivCompete1;
    this.ivCompete2 = ivCompete2;
    this.ivCompete3 = ivCompete3;
    this.ivHand = ivHand;
    this.ivWithdraw = ivWithdraw;
    this.layout3 = layout3;
    this.llNotice = llNotice;
    this.recycleView = recycleView;
    this.settingImage = settingImage;
    this.tvBalance = tvBalance;
    this.tvDesc = tvDesc;
    this.tvDescProgress = tvDescProgress;
    this.tvDescTitle = tvDescTitle;
    this.tvLevel = tvLevel;
    this.tvMidAnswer = tvMidAnswer;
    this.tvMidProgress = tvMidProgress;
    this.tvMidTitle = tvMidTitle;
    this.tvNickname = tvNickname;
    this.tvNotes = tvNotes;
    this.tvNoticeTitle = tvNoticeTitle;
    this.viewMidProgressbar = viewMidProgressbar;
    this.withdrawRecordText = withdrawRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added manually with
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_money_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The block ends with the only successful return. Each null result breaks out with id set to
    // the failed lookup, so the code after the block always knows which view is missing.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = rootView.findViewById(id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.constraint2;
      LinearLayoutCompat constraint2 = rootView.findViewById(id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.desc_progressbar;
      ProgressBar descProgressbar = rootView.findViewById(id);
      if (descProgressbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view under iv_avatar that is not a CircleImageView fails here with ClassCastException
      // rather than the missing-id exception.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_compete1;
      ImageView ivCompete1 = rootView.findViewById(id);
      if (ivCompete1 == null) {
        break missingId;
      }

      id = R.id.iv_compete2;
      ImageView ivCompete2 = rootView.findViewById(id);
      if (ivCompete2 == null) {
        break missingId;
      }

      id = R.id.iv_compete3;
      ImageView ivCompete3 = rootView.findViewById(id);
      if (ivCompete3 == null) {
        break missingId;
      }

      // When several views are absent, only the earliest in this sequence is reported. For
      // example, if iv_hand and tv_notes are both missing, the message names iv_hand and tv_notes
      // is never looked up.
      id = R.id.iv_hand;
      ImageView ivHand = rootView.findViewById(id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayoutCompat llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // findViewById searches only below this root, so a recycle_view id in another inflated
      // layout is never picked up here.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_progress;
      TextView tvDescProgress = rootView.findViewById(id);
      if (tvDescProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mid_answer;
      TextView tvMidAnswer = rootView.findViewById(id);
      if (tvMidAnswer == null) {
        break missingId;
      }

      id = R.id.tv_mid_progress;
      TextView tvMidProgress = rootView.findViewById(id);
      if (tvMidProgress == null) {
        break missingId;
      }

      id = R.id.tv_mid_title;
      TextView tvMidTitle = rootView.findViewById(id);
      if (tvMidTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.view_mid_progressbar;
      // The second ProgressBar lookup; like desc_progressbar, it must resolve to a ProgressBar or
      // the assignment throws ClassCastException.
      ProgressBar viewMidProgressbar = rootView.findViewById(id);
      if (viewMidProgressbar == null) {
        break missingId;
      }

      id = R.id.withdraw_record_text;
      TextView withdrawRecordText = rootView.findViewById(id);
      if (withdrawRecordText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the type getRoot returns; this cast runs only after all 27
      // lookups have passed.
      return new FragmentMoneyWithdrawBinding((FrameLayout) rootView, backImage, constraint1,
          constraint2, descProgressbar, ivAvatar, ivCompete1, ivCompete2, ivCompete3, ivHand,
          ivWithdraw, layout3, llNotice, recycleView, settingImage, tvBalance, tvDesc,
          tvDescProgress, tvDescTitle, tvLevel, tvMidAnswer, tvMidProgress, tvMidTitle, tvNickname,
          tvNotes, tvNoticeTitle, viewMidProgressbar, withdrawRecordText);
    }
    // Turns the integer id left by the failing lookup into its resource name, for example an entry
    // such as tv_level in package:id/tv_level form, so the message points to the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
