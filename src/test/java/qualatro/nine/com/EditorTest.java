/*
 * Robolectric tests that open the editor on a generated 400x300 red photo through Flow.editor,
 * then drive it with synthetic touches and toolbar clicks. Every test calls open() first, which
 * fills the shared fields with the editor's content root, bottom toolbar and base image view. The
 * toolbar buttons are reached by child index, so reordering them breaks these tests. One test
 * checks fitting, panning and undo/redo of the base image's matrix. The other draws a brush stroke
 * on an added layer, then saves, previews and shares the result, holding the save task back to
 * test the state before anything is saved.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import qualatro.nine.com.lite.R;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
	/**
	 * Set by open(); JUnit makes a new instance for each test method, so each test gets fresh
	 * values.
	 */
	Activity editor;
	ViewGroup root, bar;
	ImageView base;

	/** Home screen → tap the 400x300 red photo → the editor, once it shows the photo. */
	void open() throws Exception {
		editor = Flow.editor(400, 300, Color.RED);
		root = editor.findViewById(R.id.content_root);
		bar = editor.findViewById(R.id.bottom_tb);
		base = editor.findViewById(R.id.iv_base);
		assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
		// Waits until the shown bitmap is exactly as wide as the content root, taken as the sign
		// that the fitted bitmap is in place. Flow.await gives false after about 5 s, and the
		// assertion then fails.
		assertTrue(Flow.await(() -> base.getDrawable() != null
				&& ((BitmapDrawable) base.getDrawable()).getBitmap().getWidth() == root.getWidth()));
	}

	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// One event per call, with the same down and event time; x and y are in the view's own
		// coordinates.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * A single MOVE jumps straight from start to end, so the view must apply the whole delta in
	 * one step; (100,100) to (130,110) is a (30,10) shift.
	 */
	static void drag(View v, float x0, float y0, float x1, float y1) {
		touch(v, MotionEvent.ACTION_DOWN, x0, y0);
		touch(v, MotionEvent.ACTION_MOVE, x1, y1);
		touch(v, MotionEvent.ACTION_UP, x1, y1);
	}

	static float[] values(ImageView v) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return m;
	}

	@Test
	public void photoIsFittedMovedAndUndone() throws Exception {
		open();
		// Fitted: scaled to the root's width and centred, with clear bands above and below.
		Bitmap shown = ((BitmapDrawable) base.getDrawable()).getBitmap();
		int w = root.getWidth(), h = root.getHeight();
		// Top edge of the fitted photo, with scale the smaller of width/400 and height/300. For a
		// 480x800 root the scale is 1.2, the photo is 360 high and top = round((800-360)/2) = 220,
		// so row 221 must be red and row 218 transparent.
		int top = Math.round((h - 300 * Math.min(w / 400f, h / 300f)) / 2);
		assertEquals(Color.RED, shown.getPixel(w / 2, h / 2));
		assertEquals(Color.RED, shown.getPixel(w / 2, top + 1));
		// Two rows above top rather than one leaves room for the rounding of top; 0 means the band
		// around the photo is fully transparent.
		assertEquals(0, shown.getPixel(w / 2, top - 2));

		drag(base, 100, 100, 130, 110);
		// From a zero start, the translation equals the drag delta (30,10), within 0.01.
		assertEquals(30f, values(base)[Matrix.MTRANS_X], 0.01);
		assertEquals(10f, values(base)[Matrix.MTRANS_Y], 0.01);
		// Undo sets the translation back to 0, and redo restores the 30 px.
		bar.getChildAt(5).performClick(); // undo
		assertEquals(0f, values(base)[Matrix.MTRANS_X], 0.01);
		bar.getChildAt(6).performClick(); // redo
		assertEquals(30f, values(base)[Matrix.MTRANS_X], 0.01);
	}

	@Test
	public void brushStrokeIsSavedPreviewedAndShared() throws Exception {
		open();
		int w = root.getWidth(), y = root.getHeight() / 2;
		// Brush mode shows a dialog of brush sizes; idling lets the chosen size apply before the
		// dialog is dismissed.
		bar.getChildAt(2).performClick(); // brush
		Dialog brushes = ShadowDialog.getLatestDialog();
		brushes.findViewById(R.id.brush_2).performClick(); // 30 px wide
		Flow.idle();
		brushes.dismiss();
		// Brush mode adds its drawing layer as the root's last child, separate from the base view.
		ImageView layer = (ImageView) root.getChildAt(root.getChildCount() - 1);
		assertNotEquals(base, layer);
		drag(layer, 20, y, w - 20, y);
		Bitmap strokes = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		// A 30 px brush covers 15 px on each side of y, so 12 px below the line is painted and 20
		// px below stays transparent.
		assertTrue(Color.alpha(strokes.getPixel(w / 2, y + 12)) > 0);
		assertEquals(0, Color.alpha(strokes.getPixel(w / 2, y + 20)));
		// Undo hides the whole layer (GONE) and redo shows it again, rather than removing or
		// re-adding it.
		bar.getChildAt(5).performClick(); // undo, still in brush mode
		assertEquals(View.GONE, layer.getVisibility());
		bar.getChildAt(6).performClick(); // redo
		assertEquals(View.VISIBLE, layer.getVisibility());

		// The save task is held back, so preview first finds nothing saved.
		List<Runnable> held = new ArrayList<>();
		// From here, AsyncTasks are queued in held instead of running, so no file has been written
		// when preview is clicked.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		bar.getChildAt(0).performClick(); // save
		Dialog save = ShadowDialog.getLatestDialog();
		save.findViewById(R.id.save_preview).performClick();
		assertEquals(editor.getString(R.string.save_preview_fail), ShadowToast.getTextOfLatestToast());
		// Running the queued tasks and then idling completes the save and shows the success view.
		held.forEach(Runnable::run);
		Flow.idle();
		assertEquals(View.VISIBLE, save.findViewById(R.id.save_sucess).getVisibility());
		File[] saved = new File(AppContext.saveDirName).listFiles();
		assertEquals(1, saved.length);
		Bitmap png;
		try (FileInputStream in = new FileInputStream(saved[0])) {
			png = BitmapFactory.decodeStream(in);
		}
		// The saved PNG uses root coordinates: 40 px below the stroke the photo is still red,
		// while on the stroke line red falls below 100, so the brush layer is merged into the
		// file.
		assertEquals(Color.RED, png.getPixel(w / 2, y + 40));
		assertTrue(Color.red(png.getPixel(w / 2, y)) < 100);

		// Now that the file exists, preview opens a dialog whose image loads asynchronously.
		save.findViewById(R.id.save_preview).performClick();
		ImageView preview = ShadowDialog.getLatestDialog().findViewById(R.id.save_preview_iv);
		assertTrue(Flow.await(() -> preview.getDrawable() != null));

		// Share starts a chooser; the inner intent carries the saved PNG as a file URI in
		// EXTRA_STREAM.
		save.findViewById(R.id.save_share).performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
