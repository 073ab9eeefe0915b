// Stand-in for the Baidu ad SDK's landing-page activity, written from the app's calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    static boolean lpShowWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        lpShowWhenLocked = show;
    }
}
