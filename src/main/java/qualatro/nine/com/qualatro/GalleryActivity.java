package qualatro.nine.com.qualatro;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import qualatro.nine.com.lite.R;

/**
 * Picks an image for the caller: the device gallery and web search tabs, or an album / camera pick.
 * The picked path goes back under "LoadImageExtraKey".
 */
public class GalleryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new GalleryPagerAdapter(this, getSupportFragmentManager()));
	}

	/** The album button (android:onClick). */
	public void openAlbum(View view) {
		GalleryFinal.openGallerySingle(1, new GalleryResultListener(this));
	}

	/** The camera button (android:onClick). */
	public void openCamera(View view) {
		GalleryFinal.openCamera(2, new CameraResultListener(this));
	}
}
