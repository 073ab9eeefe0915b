/*
 * Binds the close image, a StrokeTextView action, two content texts and a title of
 * R.layout.dialog_red_envelope_big to fields on a FrameLayout root. The field set and lookup order
 * match DialogRedEnvelopeBig2Binding; only the inflated layout differs. Both inflate overloads
 * pass the root to bind. bind either finds all five IDs or throws a NullPointerException naming
 * the first one missing.
 */
package com.ixvora.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvora.R;
import com.ixvora.view.StrokeTextView;

public final class DialogRedEnvelopeBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view under R.id.tv_action must be a StrokeTextView or subclass; a plain TextView there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvAction;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  private DialogRedEnvelopeBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull StrokeTextView tvAction, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the detached root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. If attachToParent is true it must be
   * non-null, because addView is called on it afterwards.
   */
  @NonNull
  public static DialogRedEnvelopeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_envelope_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedEnvelopeBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked iv_close, tv_action, tv_content1, tv_content2, tv_title. If tv_action and
    // tv_title are both absent, only tv_action is reported, since the first failure breaks out.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_action;
      StrokeTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogRedEnvelopeBigBinding((FrameLayout) rootView, ivClose, tvAction, tvContent1,
          tvContent2, tvTitle);
    }
    // The failing numeric ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
