// Stand-in for the Baidu ad SDK's MobRewardVideoActivity: the app only tests activities against this type.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
