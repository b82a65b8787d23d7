package qualatro.nine.com.qualatro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import qualatro.nine.com.grid.MediaItem;

/**
 * Returns the tapped image's path to the caller under "LoadImageExtraKey" and finishes the activity.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GalleryFragment fragment;

	GalleryItemClickListener(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The sticky grid hands on the position in items, without its header cells.
		Intent resultData = new Intent();
		resultData.putExtra("LoadImageExtraKey", ((MediaItem) fragment.items.get(position)).getPath());
		fragment.getActivity().setResult(Activity.RESULT_OK, resultData);
		fragment.getActivity().finish();
	}
}
