/*
 * Facebook ad listener that marks the native ad ready on load and logs errors.
 */
package qualatro.nine.com.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class FacebookAdListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        // The loading flag stays set after an error, so isFacebookNativeLoaded keeps returning
        // false.
        System.out.println("loadFacebookNative fail adError:" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.facebookNativeLoading = false;
        System.out.println("loadFacebookNative loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
