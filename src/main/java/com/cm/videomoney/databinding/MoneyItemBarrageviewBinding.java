/*
 * Holds the circular head image and content text of the money_item_barrageview resource, with a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks up both
 * children by id, throws naming the first one missing, and otherwise returns a holder whose fields
 * stay fixed.
 */
package com.cm.videomoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.videomoney.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MoneyItemBarrageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view at iv_headview must be that class for
   * the lookup's implicit cast to succeed.
   */
  @NonNull
  public final CircleImageView ivHeadview;

  @NonNull
  public final TextView tvContent;

  private MoneyItemBarrageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeadview, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivHeadview = ivHeadview;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyItemBarrageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyItemBarrageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a given parent only lends layout params, and attachment, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.money_item_barrageview, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyItemBarrageviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The head image is checked before the content text, which decides which id is named when both
    // are absent.
    missingId: {
      id = R.id.iv_headview;
      CircleImageView ivHeadview = rootView.findViewById(id);
      if (ivHeadview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast comes last and sets no id, so a non-RelativeLayout root fails with
      // ClassCastException.
      return new MoneyItemBarrageviewBinding((RelativeLayout) rootView, ivHeadview, tvContent);
    }
    // Only a break reaches this line, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
