// Stand-in for the Facebook Audience Network ad size: plain, nothing fills.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize();
}
