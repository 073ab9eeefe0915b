package cm.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's dialogs. show(cancelable, outside) sets the outside-touch flag and shows,
 * unless the activity it belongs to is finishing. The back key keeps what each dialog sets itself
 * (the start's policy and permission dialogs are not cancelable), so the first flag is not applied;
 * on a dialog that set itself not cancelable the outside flag stays off, as Dialog would make it
 * cancelable with it.
 */
public class CMDialog extends Dialog {
    private boolean mSelfCancelable = true;

    public CMDialog(Context context) {
        super(context);
    }

    public CMDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setCancelable(boolean flag) {
        mSelfCancelable = flag;
        super.setCancelable(flag);
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside && mSelfCancelable);
        show();
    }
}
