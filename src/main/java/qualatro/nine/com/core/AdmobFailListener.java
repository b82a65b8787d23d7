/*
 * Ad listener for AdMob native loads that only logs the failure error code.
 */
package qualatro.nine.com.core;

import com.google.android.gms.ads.AdListener;

final class AdmobFailListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The loading flag is not reset here, so the AdMob native ad stays not-ready after a
        // failure.
        System.out.println("loadAdmobNative loaded fail errorCode:" + errorCode);
    }
}
