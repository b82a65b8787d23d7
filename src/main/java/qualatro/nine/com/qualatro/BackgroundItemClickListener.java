/*
 * Item click handler for the background picker dialog. It looks up the drawable id at the clicked
 * position and applies it to the activity's text sticker. It then refreshes the preview and closes
 * the dialog, so each pick is a single choice.
 */
package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

import qualatro.nine.com.adapter.BackgroundAdapter;
import qualatro.nine.com.lite.R;

class BackgroundItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final TextStickerActivity activity;
    final BackgroundAdapter adapter;
    final android.support.v7.app.AlertDialog dialog;

    BackgroundItemClickListener(TextStickerActivity activity, BackgroundAdapter backgroundAdapter, android.support.v7.app.AlertDialog alertDialog) {
        this.activity = activity;
        adapter = backgroundAdapter;
        dialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int resId = adapter.getResourceId(position);
        // Stays 0 for the clear icon, which setStickerBackground takes as no background; otherwise
        // it holds the chosen drawable id.
        int background;
        // the clear icon removes the background
        if(resId == R.drawable.photopicker_ic_clear) {
            background=0;
        }  else{
            background=resId;
            // Only a real drawable goes through backgroundHelper; the clear choice skips it and
            // only resets the background value below.
            activity.backgroundHelper.applyBackground(activity.textSticker, resId);
        }
        // Runs for both branches, so refreshPreview below always sees the new background, or its
        // removal.
        activity.textSticker.setStickerBackground(background);
        activity.refreshPreview();
        dialog.dismiss();
    }
}
