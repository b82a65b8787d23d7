/*
 * Robolectric test of emoji stickers in the editor over a 120x90 grey photo. It adds two stickers
 * from the emoji screen, drags one, deletes it by its corner, and merges the rest into a layer
 * with the confirm button. The emoji screen is opened with the editor's object button, and its
 * result is handed back with Flow.back. Stickers are found as StickerItem children of the content
 * root, in child order. Positions are read by mapping local points through each item's view
 * matrix, so the checks do not depend on the root's size.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nine.stickerview.view.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import qualatro.nine.com.lite.R;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

	@Test
	public void emojiStickersAreAddedMovedDeletedAndMerged() throws Exception {
		Activity editor = Flow.editor(120, 90, Color.GRAY);
		ViewGroup root = editor.findViewById(R.id.content_root);

		// Stick (orange square) first, then emoji (yellow circle) on top of it.
		Activity emoji = openEmoji(editor);
		ListView list = emoji.findViewById(R.id.emoji_list);
		String[] titles = {"Stick", "emoji", "Snap", "Glasses"};
		// The adapter builds each category row directly, so titles are checked even for rows that
		// are not laid out.
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
		}
		AdapterView stick = list.getChildAt(0).findViewById(R.id.grid_image);
		assertEquals(12, stick.getChildCount()); // the grid shows all its rows
		// Picking the first cell of the first category must close the emoji screen with RESULT_OK.
		stick.performItemClick(stick.getChildAt(0), 0, 0);
		assertTrue(emoji.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(emoji).getResultCode());
		Flow.back(emoji, editor);
		assertEquals(1, stickers(root).size());
		// While a sticker is selected, the sticker toolbar is shown.
		assertEquals(View.VISIBLE, editor.findViewById(R.id.sticker_select_result_bottom_toolbar).getVisibility());

		emoji = openEmoji(editor);
		list = emoji.findViewById(R.id.emoji_list);
		AdapterView faces = list.getChildAt(1).findViewById(R.id.grid_image);
		faces.performItemClick(faces.getChildAt(0), 0, 0);
		Flow.back(emoji, editor);
		List<StickerItem> items = stickers(root);
		// The sticker added second comes after the first in the root's children.
		assertEquals(2, items.size());

		// Drag the yellow one by (30, 20), then tap its delete handle (top-left corner).
		StickerItem face = items.get(1);
		// Root position of the local point (24,24). After the drag it must have moved by exactly
		// (30,20), so one MOVE translates the sticker without scaling or rotating it.
		float[] c = map(face, 24, 24);
		touch(face, MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(face, MotionEvent.ACTION_MOVE, c[0] + 30, c[1] + 20);
		touch(face, MotionEvent.ACTION_UP, c[0] + 30, c[1] + 20);
		float[] moved = map(face, 24, 24);
		assertEquals(c[0] + 30, moved[0], 0.01);
		assertEquals(c[1] + 20, moved[1], 0.01);
		// A DOWN on the local origin removes the sticker at once; no UP is needed.
		float[] corner = map(face, 0, 0);
		touch(face, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
		assertEquals(1, stickers(root).size());

		// Taken before confirming, because merging removes the sticker views.
		float[] centre = map(items.get(0), 24, 24);
		editor.findViewById(R.id.object_ok).performClick();
		Flow.idle();
		assertEquals(0, stickers(root).size());
		// The merge draws the stickers into a new last child of root. At the kept sticker's centre
		// the pixel must equal the asserted colour, so the deleted sticker left nothing over it.
		ImageView layer = (ImageView) root.getChildAt(root.getChildCount() - 1);
		Bitmap merged = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		assertEquals(0xffff7f27, merged.getPixel((int) centre[0], (int) centre[1]));
		// The main toolbar comes back after confirming.
		assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_tb).getVisibility());
	}

	private static Activity openEmoji(Activity editor) throws Exception {
		editor.findViewById(R.id.ib_object_edit).performClick();
		return Flow.next(editor);
	}

	private static List<StickerItem> stickers(ViewGroup root) {
		List<StickerItem> found = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof StickerItem) found.add((StickerItem) root.getChildAt(i));
		return found;
	}

	private static float[] map(StickerItem item, float x, float y) {
		float[] p = {x, y};
		// Maps x and y from the item's local space through its view transform into the parent's
		// space.
		new Matrix(item.getMatrix()).mapPoints(p);
		return p;
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		// Recycling returns each event to the pool once it has been dispatched.
		e.recycle();
	}
}
