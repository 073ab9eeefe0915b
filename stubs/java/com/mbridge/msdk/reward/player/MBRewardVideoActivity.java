// Stand-in for the Mintegral SDK's reward video activity: the app only tests activities against this type.
package com.mbridge.msdk.reward.player;

import android.app.Activity;

public class MBRewardVideoActivity extends Activity {
}
