// Stand-in for the GroMore SDK's GMPangleOption, written from the app's calls.
package com.bytedance.msdk.api.v2;

/**
 * The options are only stored for GMAdConfig, which the stub initialize never reads, so none of
 * them changes how the stub ads behave, unlike the real SDK, which hands them on.
 */
public class GMPangleOption {
    boolean paid;
    int titleBarTheme;
    boolean allowShowNotify;
    boolean allowShowPageWhenScreenLock;
    int[] directDownloadNetworkType;
    boolean useTextureView;
    String[] needClearTaskReset;
    String keywords;

    public static class Builder {
        private final GMPangleOption option = new GMPangleOption();

        public Builder setIsPaid(boolean paid) {
            option.paid = paid;
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            option.titleBarTheme = theme;
            return this;
        }

        public Builder setAllowShowNotify(boolean allow) {
            option.allowShowNotify = allow;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            option.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            option.directDownloadNetworkType = types;
            return this;
        }

        public Builder setIsUseTextureView(boolean use) {
            option.useTextureView = use;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            option.needClearTaskReset = activities;
            return this;
        }

        public Builder setKeywords(String keywords) {
            option.keywords = keywords;
            return this;
        }

        public GMPangleOption build() {
            return option;
        }
    }
}
