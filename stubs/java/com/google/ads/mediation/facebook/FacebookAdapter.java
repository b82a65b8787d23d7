// Stand-in for the AdMob Facebook mediation adapter: plain, nothing fills.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
