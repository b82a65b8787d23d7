/*
 * A successful interstitial load resets AdManager's shared interstitialUsed flag to false; a
 * failed load only logs its error code.
 */
package qualatro.nine.com.core;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    @Override
    public void onAdLoaded() {
        AdManager.interstitialUsed = false;
        System.out.println("loadInterstitialAd loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        System.out.println("loadInterstitialAd loaded fail errorCode:" + errorCode);
    }
}
