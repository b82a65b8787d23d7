/*
 * Runnable tied to a MainActivity; when run, it asks AdManager for an interstitial using the
 * application context, then for two native ads using the activity itself.
 */
package qualatro.nine.com.qualatro;

import qualatro.nine.com.core.AdManager;

class AppInitRunnable implements Runnable {
    final MainActivity activity;

    AppInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadInterstitial(activity.getApplicationContext());
        AdManager.loadAdmobNative(activity);
        AdManager.loadFacebookNative(activity);
    }
}
