/*
 * Wraps the notification_bar2 resource, a LinearLayout root holding one text view, in a holder
 * with a final field for that text. inflate builds the tree and calls bind, which finds tv_data or
 * throws naming it.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

public final class NotificationBar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  private NotificationBar2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so bind sees the root; the parent, if any, only sets layout params.
    View root = inflater.inflate(R.layout.notification_bar2, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBar2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // Runs only when tv_data was found; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new NotificationBar2Binding((LinearLayout) rootView, tvData);
    }
    // The single lookup is the only way here, so the message always names tv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
