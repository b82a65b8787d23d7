// Stand-in for the Facebook Audience Network AdChoices view: plain, nothing fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd ad) {
        super(context);
    }
}
