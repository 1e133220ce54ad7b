// Stand-in for the ads service's FullScreenContentCallback; no-ops.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
