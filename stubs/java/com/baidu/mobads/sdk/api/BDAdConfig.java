// Stand-in for the Baidu ad SDK's BDAdConfig, written from the app's calls: init succeeds.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.AdBox;

public class BDAdConfig {
    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Context context, String appName, String appsid) {
        this.context = context;
        this.appName = appName;
        this.appsid = appsid;
    }

    /**
     * appName and appsid are kept but never read here, unlike the Baidu SDK's own init.
     */
    public void init() {
        AdBox.watch(context);
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appName, appsid);
        }
    }
}
