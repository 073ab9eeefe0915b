/*
 * Wraps R.layout.dialog_new_user and holds its content text and close image. inflate builds the
 * view tree with no parent, and bind resolves both ids under it.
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
 * Binding for R.layout.dialog_new_user.
 */
public final class DialogNewUserBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView btnClose;

    private DialogNewUserBinding(@NonNull View rootView, @NonNull TextView tvContent, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_new_user, null, false));
    }

    /**
     * Each find is an independent id search under rootView, so their order does not matter. The
     * results go straight to the private constructor.
     */
    @NonNull
    public static DialogNewUserBinding bind(@NonNull View rootView) {
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        ImageView btnClose = rootView.findViewById(R.id.btn_close);
        return new DialogNewUserBinding(rootView, tvContent, btnClose);
    }
}
