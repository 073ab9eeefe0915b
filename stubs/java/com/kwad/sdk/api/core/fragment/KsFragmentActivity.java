// Stand-in for the Kuaishou ad SDK's ad activity: the app only tests activities against this type.
package com.kwad.sdk.api.core.fragment;

import android.app.Activity;

public class KsFragmentActivity extends Activity {
}
