/*
 * Wraps R.layout.dialog_task_alert: an icon, a title, content text, and next, go and close
 * buttons. inflate makes the tree unattached, and bind looks up all six views by id.
 */
package cm.largeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;

/**
 * Binding for R.layout.dialog_task_alert.
 */
public final class DialogTaskAlertBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final TextView btnGo;

    @NonNull
    public final ImageView btnClose;

    /**
     * Takes the root first, then the views in the order bind finds them. Four arguments are
     * TextViews and two are ImageViews, so swapping two of the same type would still compile but
     * wire the wrong views.
     */
    private DialogTaskAlertBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView btnNext, @NonNull TextView btnGo, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.btnNext = btnNext;
        this.btnGo = btnGo;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root itself, which is the
        // rootView that bind expects.
        return bind(inflater.inflate(R.layout.dialog_task_alert, null, false));
    }

    @NonNull
    public static DialogTaskAlertBinding bind(@NonNull View rootView) {
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        TextView btnNext = rootView.findViewById(R.id.btn_next);
        TextView btnGo = rootView.findViewById(R.id.btn_go);
        ImageView btnClose = rootView.findViewById(R.id.btn_close);
        return new DialogTaskAlertBinding(rootView, ivIcon, tvTitle, tvContent, btnNext, btnGo, btnClose);
    }
}
