/*
 * Stand-in for the ad SDK's AdRequest (no registry serves that SDK): a request built from test
 * device ids. Nothing is ever sent with it.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
