/*
 * Runnable that asks AdManager to load a Facebook banner and then a smart banner, both for the
 * given activity.
 */
package qualatro.nine.com.qualatro;

import qualatro.nine.com.core.AdManager;

class MainInitRunnable implements Runnable {
    final MainActivity activity;

    MainInitRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.loadFacebookBanner(activity);
        AdManager.loadSmartBanner(activity);
    }
}
