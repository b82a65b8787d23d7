/*
 * Click listener that switches a settings layout, given at construction, between shown and GONE.
 * It prints the current visibility before changing it and does not use the activity.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class ToggleVisibilityListener implements android.view.View.OnClickListener {
    final TextStickerActivity activity;
    final View settingsLayout;

    ToggleVisibilityListener(TextStickerActivity activity, View settingsLayout) {
        this.activity = activity;
        this.settingsLayout = settingsLayout;
    }

    @Override
    public void onClick(View view) {
        System.out.println("textpickerTextColorSettingsLayout.getVisibility():" + settingsLayout.getVisibility());
        // A shown layout becomes GONE, and an INVISIBLE or GONE one becomes visible.
        if(settingsLayout.getVisibility() == View.VISIBLE)
            settingsLayout.setVisibility(View.GONE);
        else
            settingsLayout.setVisibility(View.VISIBLE);
    }
}
