// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. No ad service is rebuilt: every load ends in the caller's onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
