/*
 * Handles the result of a GalleryFinal request for GalleryActivity. On success it returns the
 * first photo's path under the extra "LoadImageExtraKey" with RESULT_OK and finishes the activity.
 * Failures are ignored, so the activity stays open.
 */
package qualatro.nine.com.qualatro;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

class CameraResultListener implements GalleryFinal.OnHanlderResultCallback {

	final GalleryActivity activity;
	
	CameraResultListener(GalleryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {

	}

	@Override
	public void onHanlderSuccess(int requestCode, List resultList) {
		// An empty result list sends nothing back, and the activity stays open; only the first
		// PhotoInfo is used.
		if (resultList.size() > 0) {
			Intent resultData = new Intent();
			resultData.putExtra(
					"LoadImageExtraKey",
					((PhotoInfo) resultList
							.get(0)).getPhotoPath());
			activity.setResult(Activity.RESULT_OK, resultData);
			activity.finish();
		}
	}

}
