// Stand-in for the TalkingData analytics agent: plain, nothing fills.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void init(Context context) {
    }
}
