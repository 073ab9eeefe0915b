/*
 * Starts the JPush SDK with its logging turned on. Only an Error thrown during setup is swallowed;
 * an Exception from either call still reaches the caller.
 */
package cm.push.platform;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushRegistrar implements PushPlatform{

    @Override
    public void register(Context context) {
        try {
            JPushInterface.setDebugMode(true); 	// 设置开启日志
            JPushInterface.init(context);     		// 初始化 JPush
        } catch (Error error) {
            // 忽略初始化时的 Error
        }
    }
}
