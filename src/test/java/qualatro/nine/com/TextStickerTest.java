/*
 * Robolectric test of the text sticker screen, opened from the editor's text button. It types
 * text, picks a text colour and a background frame, confirms, and checks the sticker the editor
 * receives. Text goes in through an AlertDialog with an EditText that is shown when the screen
 * starts. Frames are picked in another dialog with a grid. Both dialogs are reached through
 * ShadowDialog.getLatestDialog and a depth-first view search. A second run shows that confirming
 * empty text cancels the screen and adds nothing.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.nine.stickerview.view.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qualatro.nine.com.lite.R;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

	@Test
	public void redTextInFrameP3BecomesEditorSticker_emptyTextCancels() throws Exception {
		Activity editor = Flow.editor(120, 90, Color.GRAY);
		ViewGroup root = editor.findViewById(R.id.content_root);

		Activity text = openText(editor);
		InputMethodManager keyboard = (InputMethodManager) text.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard appears after a delay, so the test polls for it.
		assertTrue(Flow.await(() -> shadowOf(keyboard).isSoftInputVisible())); // opens after a delay
		type("Hello world");
		// Text colour swatch 1; the pixel scan below counts strongly red pixels.
		text.findViewById(R.id.t_color_1).performClick();
		pickBackground(text, 2); // p3
		// Frame position 2 gives the preview the frame's 987 px width.
		assertEquals(987, preview(text).getWidth());
		pickBackground(text, 16); // clear item: back to the bare text
		// Position 16 removes the frame, so the preview shrinks to the text alone.
		assertTrue(preview(text).getWidth() < 987);
		// The frame is chosen again so that the confirmed sticker carries it.
		pickBackground(text, 2);
		text.findViewById(R.id.btn_confirm).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		Flow.back(text, editor);
		List<StickerItem> items = stickers(root);
		assertEquals(1, items.size());

		// p3 is 987x975 with its inner area (66,60)-(900,900); the frame art is pink.
		Bitmap sticker = items.get(0).getDrawable().getBitmap();
		assertEquals(987, sticker.getWidth());
		// (10,10) lies outside the inner area, on the frame art.
		assertEquals(0xFFFFC4EE, sticker.getPixel(10, 10));
		int w = sticker.getWidth(), h = sticker.getHeight(), inside = 0, outside = 0;
		int[] px = new int[w * h];
		sticker.getPixels(px, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int c = px[y * w + x];
				// Counts pixels with red above 200 and green and blue below 80. More than 20 must
				// exist and none may lie outside (66,60)-(900,900), so the text is drawn only
				// within the frame's inner area.
				if (Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80) {
					if (x >= 66 && x < 900 && y >= 60 && y < 900) inside++; else outside++;
				}
			}
		assertTrue(inside > 20);
		assertEquals(0, outside);

		// Second run: OK with no text closes the screen, nothing is added.
		text = openText(editor);
		type("");
		// OK with empty text finishes the screen at once with RESULT_CANCELED.
		assertTrue(text.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
		Flow.back(text, editor);
		// Only the sticker from the first run remains.
		assertEquals(1, stickers(root).size());
	}

	private static Activity openText(Activity editor) throws Exception {
		editor.findViewById(R.id.ib_text_edit).performClick();
		return Flow.next(editor);
	}

	/** Types into the text input dialog (shown at start) and presses OK. */
	private static void type(String words) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText(words);
		// Idling lets the work posted by the OK click run before the caller checks.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Flow.idle();
	}

	private static void pickBackground(Activity text, int position) {
		// Idle so that the background dialog is showing before it is fetched.
		text.findViewById(R.id.btn_background).performClick();
		Flow.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The position is also passed as the id; a pick must close the dialog.
		find(dialog.getWindow().getDecorView(), GridView.class).performItemClick(null, position, position);
		assertTrue(!dialog.isShowing());
	}

	private static Bitmap preview(Activity text) {
		return ((BitmapDrawable) ((ImageView) text.findViewById(R.id.text_preview)).getDrawable()).getBitmap();
	}

	private static <T extends View> T find(View v, Class<T> type) {
		// Depth-first, pre-order search that returns the first match, v itself included, or null
		// when none matches.
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) return found;
			}
		return null;
	}

	private static List<StickerItem> stickers(ViewGroup root) {
		List<StickerItem> found = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof StickerItem) found.add((StickerItem) root.getChildAt(i));
		return found;
	}
}
