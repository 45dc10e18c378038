// Stand-in for the ad service's listener (stubs/, see README): the app's ad callbacks. The stand-in
// never has an ad to show, so none of them is called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
