/*
 * Registers the device with the XG push service with debug output off. The result is reported only
 * under the TPush log tag.
 */
package cm.push.platform;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class XGPushRegistrar implements PushPlatform{

    @Override
    public void register(Context context) {
        XGPushConfig.enableDebug(context, false);

        // The outcome arrives through the callback, not as a return value. Nothing else receives
        // it, so a failed registration shows up only as a log line with its error code, and a
        // successful one logs data as the device token.
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }

            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
            }
        });
    }
}
