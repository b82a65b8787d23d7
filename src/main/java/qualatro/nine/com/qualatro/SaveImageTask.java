/*
 * Saves an edited bitmap without blocking the UI. In the background it writes the bitmap under
 * AppContext.saveDirName, stores the path in activity.savedPath, broadcasts a media scan for the
 * file and recycles the bitmap. Then, on the UI thread, it shows a toast, hides the progress view
 * and shows the result view.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import qualatro.nine.com.AppContext;
import qualatro.nine.com.core.ImageFileUtils;
import qualatro.nine.com.lite.R;

import java.io.File;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
	final EditorAcivity activity;
	final Bitmap bitmap;
	final View progressView;
	final View resultView;

	SaveImageTask(EditorAcivity activity, Bitmap bitmap, View progressView,
			View resultView) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.progressView = progressView;
		this.resultView = resultView;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This runs on a worker thread; the bitmap is recycled here, so callers must not use it
		// after execute.
		activity.savedPath = ImageFileUtils.saveBitmap(new File(
				AppContext.saveDirName), bitmap, activity);
		// The scanner broadcast makes the new file visible to media apps.
		activity.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
						new File(activity.savedPath))));
		bitmap.recycle();
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		// onPostExecute runs on the UI thread, so the views can be changed here.
		Toast.makeText(
				activity,
				activity.getResources().getString(R.string.save_end_tips),
				Toast.LENGTH_SHORT).show();
		progressView.setVisibility(View.GONE);
		resultView.setVisibility(View.VISIBLE);

		super.onPostExecute(v);
	}

}
