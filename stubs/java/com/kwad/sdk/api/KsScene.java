// Stand-in for the Kuaishou ad SDK's KsScene (an ad request), written from the app's calls.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;
    int adNum = 1;
    int width;
    int height;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder height(int height) {
            scene.height = height;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
