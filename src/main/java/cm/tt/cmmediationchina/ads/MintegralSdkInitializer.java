/*
 * Starts the Mintegral SDK with the app id and key from the mediation string config. It relays the
 * SDK's result to the caller's listener and records success in a static flag that isInitialized
 * reads.
 */
package cm.tt.cmmediationchina.ads;

import android.content.Context;
import android.text.TextUtils;

import cm.tt.cmmediationchina.MediationFactory;
import cm.tt.cmmediationchina.core.api.StringConfigProvider;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * Mintegral: started with the "mintegral" app id and app key of the ad config.
 */
public class MintegralSdkInitializer {
    private static boolean initialized = false;

    public static void init(Context context, SDKInitStatusListener listener) {
        StringConfigProvider config = MediationFactory.getInstance().createInstance(StringConfigProvider.class);
        String appId = config.getAppId("mintegral");
        String appKey = config.getAppKey("mintegral");
        // Both values are required: if either is missing, the listener hears a failure at once and
        // the SDK is never called.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            listener.onInitFail("no mintegral app id");
            return;
        }
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                // The flag is set before the caller is told, so isInitialized already returns true
                // inside the caller's onInitSuccess.
                initialized = true;
                listener.onInitSuccess();
            }

            @Override
            public void onInitFail(String message) {
                // A failure leaves the flag unchanged.
                listener.onInitFail(message);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
