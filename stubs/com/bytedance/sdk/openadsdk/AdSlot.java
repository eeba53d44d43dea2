// A plain stand-in for the ad SDK (not served by any registry): it delivers placeholder ads so the
// app's code runs.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /** The express size in dp, used for the size of the placeholder banner. */
    final float expressViewWidth;
    final float expressViewHeight;

    private AdSlot(Builder builder) {
        this.expressViewWidth = builder.expressViewWidth;
        this.expressViewHeight = builder.expressViewHeight;
    }

    /**
     * Only the express size is kept; the other settings make no difference to a placeholder ad.
     */
    public static class Builder {
        private float expressViewWidth;
        private float expressViewHeight;

        /**
         * The code id is dropped here; the SDK loads ads for this code id.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
