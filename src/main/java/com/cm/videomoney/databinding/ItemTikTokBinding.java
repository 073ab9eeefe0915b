/*
 * Binds item_tik_tok, a FrameLayout root holding two answer choice layouts, two hand images, a
 * question TextView and a TikTokView. bind looks each child up by id in a fixed order and builds
 * the instance only if all are found. The root itself also fills the container field. Any missing
 * child ends binding with a NullPointerException naming the id that failed.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.videoplayer.view.TikTokView;

import com.cm.videomoney.R;
import com.cm.videomoney.main.callshow.widget.AnswerChoiceLayout;
import com.cm.videomoney.view.HandImage;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnswerChoiceLayout answerChoiceLayout1;

  @NonNull
  public final AnswerChoiceLayout answerChoiceLayout2;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HandImage ivHand1;

  @NonNull
  public final HandImage ivHand2;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TikTokView tiktokView;

  private ItemTikTokBinding(@NonNull FrameLayout rootView,
      @NonNull AnswerChoiceLayout answerChoiceLayout1,
      @NonNull AnswerChoiceLayout answerChoiceLayout2, @NonNull FrameLayout container,
      @NonNull HandImage ivHand1, @NonNull HandImage ivHand2, @NonNull TextView questionText,
      @NonNull TikTokView tiktokView) {
    this.rootView = rootView;
    this.answerChoiceLayout1 = answerChoiceLayout1;
    this.answerChoiceLayout2 = answerChoiceLayout2;
    this.container = container;
    this.ivHand1 = ivHand1;
    this.ivHand2 = ivHand2;
    this.questionText = questionText;
    this.tiktokView = tiktokView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root for bind.
    // addView then attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.answerChoiceLayout1;
      AnswerChoiceLayout answerChoiceLayout1 = rootView.findViewById(id);
      if (answerChoiceLayout1 == null) {
        break missingId;
      }

      id = R.id.answerChoiceLayout2;
      AnswerChoiceLayout answerChoiceLayout2 = rootView.findViewById(id);
      if (answerChoiceLayout2 == null) {
        break missingId;
      }

      // container is the root itself, taken by cast with no id, so it is never the cause of an
      // error. id still holds R.id.answerChoiceLayout2 at this point but is overwritten before the
      // next lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_hand1;
      HandImage ivHand1 = rootView.findViewById(id);
      if (ivHand1 == null) {
        break missingId;
      }

      id = R.id.iv_hand2;
      HandImage ivHand2 = rootView.findViewById(id);
      if (ivHand2 == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The id name here uses a capital V, tiktok_View, and the layout's view must carry exactly
      // this id.
      id = R.id.tiktok_View;
      TikTokView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so getRoot() and container refer to
      // one FrameLayout.
      return new ItemTikTokBinding((FrameLayout) rootView, answerChoiceLayout1, answerChoiceLayout2,
          container, ivHand1, ivHand2, questionText, tiktokView);
    }
    // Example: with both answer layouts present and iv_hand1 missing, id is R.id.iv_hand1 here and
    // the message reads Missing required view with ID: followed by package:id/iv_hand1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
