// Stand-in for the Google Analytics tracker: plain, nothing fills.
package com.google.android.gms.analytics;

public class Tracker {
}
