/*
 * Wraps R.layout.alert_withdraw_fail and exposes its cancel and confirm buttons. inflate builds
 * the tree unattached, and bind resolves the two ids beneath the given root.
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
 * Binding for R.layout.alert_withdraw_fail.
 */
public final class AlertWithdrawFailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Private, so instances come only from inflate or bind, which resolve both views before the
     * fields are set. The fields are final and do not change afterwards.
     */
    private AlertWithdrawFailBinding(@NonNull View rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back without a parent, and the caller attaches it.
        return bind(inflater.inflate(R.layout.alert_withdraw_fail, null, false));
    }

    @NonNull
    public static AlertWithdrawFailBinding bind(@NonNull View rootView) {
        TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
        return new AlertWithdrawFailBinding(rootView, btnCancel, btnConfirm);
    }
}
