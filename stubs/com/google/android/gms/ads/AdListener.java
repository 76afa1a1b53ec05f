/*
 * Stand-in for the ad listener of Google's ads SDK, which no registry here serves.
 * The stand-in ads never call it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
