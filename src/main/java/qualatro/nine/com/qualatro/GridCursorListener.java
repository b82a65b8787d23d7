/*
 * Fills a GalleryFragment from a media-store cursor. The constructor shows a progress dialog.
 * onCursorLoaded dismisses it and turns each row into a MediaItem with path, bucket name and
 * bucket id. It appends each item to fragment.items, closes the cursor and attaches a new
 * GalleryAdapter to the fragment's grid.
 */
package qualatro.nine.com.qualatro;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.provider.MediaStore.Images;

import qualatro.nine.com.grid.CursorCallback;
import qualatro.nine.com.grid.GalleryAdapter;
import qualatro.nine.com.grid.MediaItem;

class GridCursorListener implements CursorCallback {

	final GalleryFragment fragment;
	
	GridCursorListener(GalleryFragment fragment) {
		this.fragment = fragment;
		// The dialog appears while the query runs; onCursorLoaded dismisses it before reading
		// rows.
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, "loading ...");
	}
	
	@Override
	public void onCursorLoaded(Cursor cursor) {
		fragment.progressDialog.dismiss();
		// moveToNext visits each row; an empty cursor adds nothing, but the adapter is still
		// created and set.
		while(cursor.moveToNext()){
			String path = cursor.getString(cursor
					.getColumnIndex(Images.Media.DATA));
	    	cursor.getLong(cursor
	    			.getColumnIndex(Images.Media.DATE_ADDED));
	    	String bucketName = cursor.getString(cursor
	    			.getColumnIndex(Images.Media.BUCKET_DISPLAY_NAME));
	    	int bucketId = cursor.getInt(cursor.getColumnIndex(Images.Media.BUCKET_ID));
	    	MediaItem item = new MediaItem(path, bucketName);
	    	item.setBucketId(bucketId);
	    	
	    	// Items are appended, so a second load adds its rows to those already in the list.
	    	fragment.items.add(item);
		}
		cursor.close();
		fragment.gridAdapter = new GalleryAdapter(fragment.getActivity(),fragment.items,fragment.gridView);
		fragment.gridView.setAdapter(fragment.gridAdapter);
	}

}
