// Stand-in for the Mintegral SDK's Campaign (a native ad's data), written from the app's calls: texts come from its
// unit id, no images, no ad-choice mark.
package com.mbridge.msdk.out;

public class Campaign {
    private final String unitId;

    public Campaign(String unitId) {
        this.unitId = unitId;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }

    public int getAdchoiceSizeWidth() {
        return 0;
    }

    public String getIconUrl() {
        return null;
    }

    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "Ad " + unitId;
    }

    public String getAdCall() {
        return "Ad";
    }
}
