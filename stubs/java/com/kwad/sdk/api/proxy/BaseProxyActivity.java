// Stand-in for the Kuaishou ad SDK's proxy activity: the app only tests activities against this type.
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
