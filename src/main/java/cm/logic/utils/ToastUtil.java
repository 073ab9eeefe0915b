/*
 * Shows short toasts through one shared Toast instance, created from the application context and
 * wrapped by ToastHook. Later texts reuse it, so a new message replaces the one on screen.
 */
package cm.logic.utils;

import android.view.WindowManager;
import android.widget.Toast;

import cm.logic.AppHolder;


public class ToastUtil {

    private static Toast toast;

    /**
     * Synchronized on the class, so the shared toast is created only once. BadTokenException is
     * ignored silently, and other exceptions are logged.
     */
    public synchronized static void showToast(int resId) {
        try {
            if (toast == null) {
                toast = Toast.makeText(AppHolder.getContext(), resId, Toast.LENGTH_SHORT);
                ToastHook.hookToast(toast);
            } else {
                toast.setText(resId);
            }
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            //ignore
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for plain text, except that every exception is swallowed without logging.
     */
    public synchronized static void showToast(String text) {
        try {
            if (toast == null) {
                toast = Toast.makeText(AppHolder.getContext(), text, Toast.LENGTH_SHORT);
                ToastHook.hookToast(toast);
            } else {
                toast.setText(text);
            }
            toast.show();
        } catch (Exception e) {
        }
    }
}
