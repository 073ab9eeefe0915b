/*
 * Exposes the twelve required child views of the activity_couplet_input_word_question layout,
 * whose root is a LinearLayoutCompat, as final typed fields. The inflate overloads inflate the
 * layout and hand the root to bind, and bind can also wrap a tree that already exists. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent, so an instance
 * exists only once every field has been found. The private constructor keeps bind as the sole way
 * to create one.
 */
package com.alvaza.couplet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.couplet.R;
import com.alvaza.couplet.view.ChangeFontTextView;
import com.alvaza.couplet.view.CountDownView;
import com.alvaza.couplet.view.StatusBarView;

public final class ActivityCoupletInputWordQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by id but cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout answerProgress;

  @NonNull
  public final CountDownView answeringCountDown;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ChangeFontTextView close;

  @NonNull
  public final AppCompatImageView countDownTimeRemainingBg;

  @NonNull
  public final FrameLayout flClock;

  @NonNull
  public final RecyclerView rvCoupletRecycler;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final ChangeFontTextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionTitle;

  private ActivityCoupletInputWordQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout answerProgress, @NonNull CountDownView answeringCountDown,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull ChangeFontTextView close,
      @NonNull AppCompatImageView countDownTimeRemainingBg, @NonNull FrameLayout flClock,
      @NonNull RecyclerView rvCoupletRecycler, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView tvAnswer,
      @NonNull ChangeFontTextView tvQuestionIndex, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.answerProgress = answerProgress;
    this.answeringCountDown = answeringCountDown;
    this.appCompatImageView3 = appCompatImageView3;
    this.close = close;
    this.countDownTimeRemainingBg = countDownTimeRemainingBg;
    this.flClock = flClock;
    this.rvCoupletRecycler = rvCoupletRecycler;
    this.statusBar = statusBar;
    this.titleText = titleText;
    this.tvAnswer = tvAnswer;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupletInputWordQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupletInputWordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the root is inflated detached, using parent only for layout
    // params, and is then added by addView when the flag is set, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_couplet_input_word_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupletInputWordQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break exits with id naming exactly the view that was
    // missing, and later views are not checked.
    missingId: {
      id = R.id.answer_progress;
      ConstraintLayout answerProgress = rootView.findViewById(id);
      if (answerProgress == null) {
        break missingId;
      }

      id = R.id.answering_count_down;
      CountDownView answeringCountDown = rootView.findViewById(id);
      if (answeringCountDown == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = rootView.findViewById(id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.close;
      ChangeFontTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down_time_remaining_bg;
      AppCompatImageView countDownTimeRemainingBg = rootView.findViewById(id);
      if (countDownTimeRemainingBg == null) {
        break missingId;
      }

      id = R.id.fl_clock;
      FrameLayout flClock = rootView.findViewById(id);
      if (flClock == null) {
        break missingId;
      }

      id = R.id.rv_couplet_recycler;
      RecyclerView rvCoupletRecycler = rootView.findViewById(id);
      if (rvCoupletRecycler == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // For example, if every view up to title_text is found but tv_answer is absent, the break
      // leaves id equal to R.id.tv_answer and the exception message ends with that resource's full
      // package:id/tv_answer name.
      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      ChangeFontTextView tvQuestionIndex = rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than the missing-view exception.
      return new ActivityCoupletInputWordQuestionBinding((LinearLayoutCompat) rootView,
          answerProgress, answeringCountDown, appCompatImageView3, close, countDownTimeRemainingBg,
          flClock, rvCoupletRecycler, statusBar, titleText, tvAnswer, tvQuestionIndex,
          tvQuestionTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
