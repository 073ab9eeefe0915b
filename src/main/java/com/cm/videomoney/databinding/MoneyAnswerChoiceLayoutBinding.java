/*
 * Binds money_answer_choice_layout, a RelativeLayout root with an answer TextView and two
 * ImageViews, one for the answer flag and one for the red pack. The root also fills the layout
 * field, so getRoot() and layout are the same object. bind looks up the three children in order
 * and builds the instance only when all are present.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class MoneyAnswerChoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer1Text;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView questionAnswerFlagImage;

  @NonNull
  public final ImageView questionRedpackImage;

  private MoneyAnswerChoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answer1Text, @NonNull RelativeLayout layout,
      @NonNull ImageView questionAnswerFlagImage, @NonNull ImageView questionRedpackImage) {
    this.rootView = rootView;
    this.answer1Text = answer1Text;
    this.layout = layout;
    this.questionAnswerFlagImage = questionAnswerFlagImage;
    this.questionRedpackImage = questionRedpackImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyAnswerChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyAnswerChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.money_answer_choice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyAnswerChoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.answer_1_text;
      TextView answer1Text = rootView.findViewById(id);
      if (answer1Text == null) {
        break missingId;
      }

      // layout is the root itself, taken by cast with no lookup, so it never causes an error. id
      // still holds R.id.answer_1_text until the next lookup sets it.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.question_answer_flag_image;
      ImageView questionAnswerFlagImage = rootView.findViewById(id);
      if (questionAnswerFlagImage == null) {
        break missingId;
      }

      id = R.id.question_redpack_image;
      ImageView questionRedpackImage = rootView.findViewById(id);
      if (questionRedpackImage == null) {
        break missingId;
      }

      return new MoneyAnswerChoiceLayoutBinding((RelativeLayout) rootView, answer1Text, layout,
          questionAnswerFlagImage, questionRedpackImage);
    }
    // Example: if answer_1_text and question_answer_flag_image are found but
    // question_redpack_image is not, id holds R.id.question_redpack_image and the message names it
    // in the form package:id/question_redpack_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
