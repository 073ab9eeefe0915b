package cm.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's dialogs. show(cancelable, outside) sets both flags and shows, unless the
 * activity it belongs to is finishing.
 */
public class CMDialog extends Dialog {
    public CMDialog(Context context) {
        super(context);
    }

    public CMDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }
}
