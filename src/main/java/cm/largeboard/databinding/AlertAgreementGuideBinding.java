/*
 * Inflates R.layout.alert_agreement_guide with no parent, then looks up c, d, e and h by id once
 * and keeps them with the root in final fields, so callers reach them without their own
 * findViewById. The constructor is private, so inflate is the only way to get an instance.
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
 * Binding for R.layout.alert_agreement_guide: c closes, e holds the agreement links, d agrees,
 * h disagrees.
 */
public final class AlertAgreementGuideBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView h;

    private AlertAgreementGuideBinding(@NonNull View rootView, @NonNull ImageView c, @NonNull TextView d,
                                       @NonNull TextView e, @NonNull TextView h) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertAgreementGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached and
        // without a parent's layout params. The caller, such as a dialog's setContentView, decides
        // where it goes.
        View rootView = inflater.inflate(R.layout.alert_agreement_guide, null, false);
        return new AlertAgreementGuideBinding(rootView, rootView.findViewById(R.id.c), rootView.findViewById(R.id.d),
                rootView.findViewById(R.id.e), rootView.findViewById(R.id.h));
    }
}
