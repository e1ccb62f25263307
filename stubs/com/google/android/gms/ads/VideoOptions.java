// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. No ad service is rebuilt: every load ends in the caller's onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
