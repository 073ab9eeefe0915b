// Stand-in for Pangle's plugin proxy activity: the app only tests activities against this type.
package com.bytedance.pangle.activity;

import android.app.Activity;

public class GenerateProxyActivity extends Activity {
}
