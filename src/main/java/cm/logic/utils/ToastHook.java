/*
 * Uses reflection to replace the internal handler of a Toast's TN object with a wrapper that
 * swallows any exception or error thrown while a message is handled. A failing toast message then
 * does not propagate.
 */
package cm.logic.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook {

    /**
     * 对Toast进行HOOK
     */
    public static void hookToast(Toast toast) {
        try {
            // Relies on the private framework fields mTN and mHandler. If they are missing, the
            // NoSuchFieldException is logged and the toast is left unwrapped.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Object handler = handlerField.get(tn);
            handlerField.set(tn, new ToastHandler((Handler) handler));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception | Error e) { // 捕获所有的异常和错误
        }
    }

    /**
     * 自定义Handler对原有Toast中的Handler进行拦截
     */
    private static class ToastHandler extends Handler {

        private Handler target;

        public ToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Delegates straight to the original handler's handleMessage, so behaviour is
                // unchanged when nothing throws.
                target.handleMessage(msg);
            } catch (Exception  | Error e) { // 捕获所有的异常和错误
            }
        }

    }
}
