/*
 * Shows a base image that pans and zooms through a MatrixTouchListener and lets bitmaps be laid
 * over it as stickers. onCreate inflates the layout, then initViews wires the buttons and the base
 * image, then setupLayoutListener watches the container's layout passes. When the
 * TextStickerActivity request comes back with RESULT_OK, the bitmap in the static resultBitmap
 * becomes a new sticker. That sticker is added to the container and to stickers, and becomes the
 * one in edit mode.
 */
package qualatro.nine.com.qualatro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nine.stickerview.view.StickerItem;

import qualatro.nine.com.lite.R;
import qualatro.nine.com.widget.MatrixTouchListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class EditTestActivity extends android.support.v7.app.AppCompatActivity{

	ArrayList stickers = new ArrayList();
	RelativeLayout container;
	StickerItem activeSticker;
	StickerItem lastSticker;

	/**
	 * Only one sticker stays in edit mode: the previous active sticker and lastSticker are
	 * switched off before the new one is switched on; sticker itself must not be null.
	 */
	private void setActiveSticker(StickerItem sticker) {
		if (activeSticker != null)
			activeSticker.setInEdit(false);
		if (lastSticker != null)
			lastSticker.setInEdit(false);
		activeSticker = sticker;
		sticker.setInEdit(true);
	}
	protected void addSticker(Bitmap bitmap) {
		
		StickerItem sticker = new StickerItem(this);
		sticker.setBitmap(bitmap);
		sticker.setOperationListener(new EditTestStickerListener(this,sticker));
		// Both dimensions are MATCH_PARENT, so the sticker view covers the whole container and can
		// be moved anywhere over it.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		container.addView(sticker, params);
		stickers.add(sticker);
		setActiveSticker(sticker);
	}
	private ImageButton mirrorButton;
	private ImageButton okButton;
	private ImageButton cancelButton;
	ImageView baseImage;
	ImageView baseView;
	private MatrixTouchListener baseTouchHandler;
	MatrixTouchListener touchHandler;
	protected void initViews() {

		cancelButton = (ImageButton) findViewById(R.id.object_cancel);
		okButton = (ImageButton) findViewById(R.id.object_ok);
		mirrorButton = (ImageButton) findViewById(R.id.object_mirror);
		container = (RelativeLayout) findViewById(R.id.content_root);
		
		
		findViewById(R.id.object_mirror).setOnClickListener(
				new OpenTextStickerListener(this));
		findViewById(R.id.object_ok).setOnClickListener(new NoOpClickListener(this));
	
		baseImage = (ImageView) findViewById(R.id.iv_base);
		baseTouchHandler = new MatrixTouchListener();
		baseImage.setOnTouchListener(baseTouchHandler);
		// baseView and touchHandler are package-visible aliases of the same base image and handler
		// objects.
		baseView=baseImage;
		touchHandler=baseTouchHandler;
		
		findViewById(R.id.object_cancel).setOnClickListener(new FlattenStickersListener(this));
	}
	protected void setupLayoutListener() {
		// The flag starts true and goes to LayoutReadyListener, which is called on every global
		// layout pass of the container.
		final AtomicBoolean initialized = new AtomicBoolean(true);
		container.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutReadyListener(this,initialized));

	}
	public static Bitmap resultBitmap = null;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The Intent is not read; the bitmap arrives through the static resultBitmap, and a null
		// value adds nothing.
		if (requestCode == TextStickerActivity.REQUEST_CODE_TEXT
				&& resultCode == RESULT_OK) {
			if (resultBitmap != null) {
				addSticker(resultBitmap);
			}
			System.out.println("on result ok");
		}
		System.out.println("on result");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_test);
		
		// initViews must run first, because setupLayoutListener reads container, which initViews
		// looks up.
		initViews();
		setupLayoutListener();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	

}
