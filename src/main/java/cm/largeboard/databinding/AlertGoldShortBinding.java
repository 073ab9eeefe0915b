/*
 * Wraps R.layout.alert_gold_short. inflate builds the view tree unattached and hands it to bind,
 * which finds the go and close buttons by id and stores them with the root.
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
 * Binding for R.layout.alert_gold_short.
 */
public final class AlertGoldShortBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnGo;

    @NonNull
    public final ImageView btnClose;

    private AlertGoldShortBinding(@NonNull View rootView, @NonNull TextView btnGo, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertGoldShortBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.alert_gold_short, null, false));
    }

    /**
     * Also accepts a root inflated somewhere else that already holds this layout. Each lookup
     * searches only that root's subtree.
     */
    @NonNull
    public static AlertGoldShortBinding bind(@NonNull View rootView) {
        TextView btnGo = rootView.findViewById(R.id.btn_go);
        ImageView btnClose = rootView.findViewById(R.id.btn_close);
        return new AlertGoldShortBinding(rootView, btnGo, btnClose);
    }
}
