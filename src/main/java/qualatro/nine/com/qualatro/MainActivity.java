/*
 * Home screen with two grids: loadGridImages yields the picker cells and loadExtraImages yields
 * the saved works, each entry prefixed with a URI scheme. A pick goes through GalleryActivity
 * under REQUEST_PICK. A RESULT_OK reply carries the path under "LoadImageExtraKey", and openImage
 * passes it to EditorAcivity as the "image" extra. onFirstItemClick opens the camera under
 * REQUEST_CAMERA with its own callback instead. onCreate also posts two init runnables to the main
 * thread and starts a config fetch.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.finalteam.galleryfinal.GalleryFinal;

import qualatro.nine.com.AppContext;
import qualatro.nine.com.adapter.PickerGridAdapter;
import qualatro.nine.com.adapter.UrlAdapter;
import qualatro.nine.com.core.ConfigLoader;
import qualatro.nine.com.core.ImageFileUtils;
import qualatro.nine.com.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the picker grid (camera, newest photos, "more") and the grid of saved works.
 */
public class MainActivity extends BaseActivity {
	static final int REQUEST_PICK = 1;
	static final int REQUEST_CAMERA = 2;
	/** Photos shown between the camera cell and the "more" cell. */
	static final int PHOTO_COUNT = 8;

	PickerGridAdapter gridAdapter;
	UrlAdapter extraAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		gridAdapter = new PickerGridAdapter(this);
		GridView grid = (GridView) findViewById(R.id.picker_grid);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new MainGridItemClickListener(this));

		extraAdapter = new UrlAdapter(this);
		GridView works = (GridView) findViewById(R.id.works_grid);
		works.setAdapter(extraAdapter);
		works.setOnItemClickListener(new MainItemClickListener(this));

		findViewById(R.id.pick_button).setOnClickListener(new MainClickListener(this));

		new ListLoadTask(this).execute();
		new ExtraLoadTask(this).execute();
		Handler handler = new Handler();
		handler.post(new MainInitRunnable(this));
		handler.post(new AppInitRunnable(this));
		new ConfigLoader().fetchConfig(getApplicationContext(), false);
	}

	void pickImage() {
		startActivityForResult(new Intent(this, GalleryActivity.class), REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and a null Intent are ignored; a missing extra
		// would still reach openImage as null.
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
			openImage(data.getStringExtra("LoadImageExtraKey"));
		}
	}

	void onFirstItemClick() {
		GalleryFinal.openCamera(REQUEST_CAMERA, new PickResultCallback(this));
	}

	void openImage(String path) {
		startActivity(new Intent(this, EditorAcivity.class).putExtra("image", path));
	}

	/**
	 * Camera cell, the newest photos, then the "more" cell, which shows the next photo (or a
	 * placeholder when there is none).
	 */
	String[] loadGridImages() {
		List<String> list = new ArrayList<String>();
		list.add("drawable://" + R.drawable.ic_camera);
		Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The list is capped at PHOTO_COUNT + 2 = 10 entries: the camera cell, eight photos and a
		// ninth photo that fills the last cell. A null cursor skips the loop.
		while (c != null && list.size() < PHOTO_COUNT + 2 && c.moveToNext()) {
			list.add("file://" + c.getString(0));
		}
		if (c != null) c.close();
		// Only a short list gets the placeholder. With three photos the list holds the camera cell
		// plus three entries, and 4 < 10, so the default photo becomes a fifth entry. With nine or
		// more photos nothing is added.
		if (list.size() < PHOTO_COUNT + 2) list.add("drawable://" + R.drawable.ic_gf_default_photo);
		return list.toArray(new String[0]);
	}

	/** The saved works, newest first. */
	String[] loadExtraImages() {
		List files = ImageFileUtils.listFilesByDate(AppContext.saveDirName);
		String[] paths = new String[files.size()];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = "file://" + ((File) files.get(i)).getAbsolutePath();
		}
		return paths;
	}
}
