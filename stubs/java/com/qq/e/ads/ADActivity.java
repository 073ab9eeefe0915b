// Stand-in for the GDT (Tencent) ad SDK's ad activity: the app only tests activities against this type.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
