// Stand-in for the Baidu ad SDK's BdShellActivity: the app only tests activities against this type.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class BdShellActivity extends Activity {
}
