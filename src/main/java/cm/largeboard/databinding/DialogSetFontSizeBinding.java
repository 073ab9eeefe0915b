/*
 * Inflates R.layout.dialog_set_font_size with no parent and keeps the SetFontSizeView found under
 * R.id.b as field b, so callers can reach it directly, for example to call setListener.
 */
package cm.largeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cm.largeboard.R;
import cm.largeboard.view.SetFontSizeView;

/**
 * Binding for R.layout.dialog_set_font_size.
 */
public final class DialogSetFontSizeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SetFontSizeView b;

    private DialogSetFontSizeBinding(@NonNull View rootView, @NonNull SetFontSizeView b) {
        this.rootView = rootView;
        this.b = b;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating the layout constructs SetFontSizeView, whose init has already checked the
        // saved level before this lookup runs.
        View rootView = inflater.inflate(R.layout.dialog_set_font_size, null, false);
        return new DialogSetFontSizeBinding(rootView, rootView.findViewById(R.id.b));
    }
}
