// Stand-in for the Facebook Audience Network ad: plain, nothing fills.
package com.facebook.ads;

public interface Ad {
}
