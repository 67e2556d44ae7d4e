// Stand-in for the ad SDK's start-up options.
package com.heytap.msp.mobad.api;

public class InitParams {
    final boolean debug;

    private InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean mDebug;

        public Builder setDebug(boolean debug) {
            mDebug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(mDebug);
        }
    }
}
