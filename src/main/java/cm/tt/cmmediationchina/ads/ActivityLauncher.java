/*
 * Starts an activity from any context. Any Exception, such as no activity matching the intent, is
 * printed and swallowed instead of crashing the caller.
 */
package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {

    public static void launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
