/*
 * Stores a freshly loaded native content ad in AdManager's static fields, clears its loading flag
 * and logs the success.
 */
package qualatro.nine.com.core;

import com.google.android.gms.ads.formats.NativeContentAd;

final class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        AdManager.admobNativeAd = nativeContentAd;
        AdManager.admobNativeLoading = false;
        System.out.println("loadAdmobNative loaded success");
    }
}
