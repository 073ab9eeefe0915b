/*
 * Binds the progress bar and progress text of the view_splash_progress resource to final fields,
 * with a LinearLayoutCompat root. inflate builds the tree and passes the root to bind. bind casts
 * the root into the container field, finds the two children by id, and throws naming the first one
 * missing. All fields are fixed once constructed.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class ViewSplashProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as the root view; it is filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvProgress;

  private ViewSplashProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar pb,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.pb = pb;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_splash_progress, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before id is first assigned. This compiles because no break can reach the
      // error path before the first lookup sets id. A wrong root type throws ClassCastException
      // here.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView and llContainer receive the same object.
      return new ViewSplashProgressBinding((LinearLayoutCompat) rootView, llContainer, pb,
          tvProgress);
    }
    // The error names pb or tv_progress, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
