/*
 * Robolectric test that drives EditTestActivity against a StubHost serving a "media" folder. It
 * checks that the base image is fitted to the root's size, then adds one text StickerItem through
 * the text sticker screen and cancels it. Finally it checks that each opaque sticker pixel
 * reappears in a new top layer at the sticker's matrix position.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.nine.stickerview.view.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import qualatro.nine.com.lite.R;
import qualatro.nine.com.qualatro.EditTestActivity;
import stubs.host.StubHost;

@RunWith(RobolectricTestRunner.class)
public class EditTestScreenTest {

	@Test
	public void pinnedImageIsFitted_textStickerIsMergedIntoNewLayer() throws Exception {
		StubHost.start(Flow.folder("media"));
		Activity screen = Flow.open(new Intent(RuntimeEnvironment.getApplication(), EditTestActivity.class));
		ViewGroup root = screen.findViewById(R.id.content_root);
		ImageView base = screen.findViewById(R.id.iv_base);
		// edit_test_base is 80x60 solid green, fitted to the container's size.
		assertTrue(Flow.await(() -> base.getDrawable() != null
				&& base.getDrawable().getIntrinsicWidth() == root.getWidth()
				&& base.getDrawable().getIntrinsicHeight() == root.getHeight()));
		Bitmap shown = ((BitmapDrawable) base.getDrawable()).getBitmap();
		// Sampling the centre avoids edge pixels that scaling may blend.
		assertEquals(0xff3a9d5d, shown.getPixel(root.getWidth() / 2, root.getHeight() / 2));

		screen.findViewById(R.id.object_mirror).performClick();
		Activity text = Flow.next(screen);
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		// showTextInput creates this EditText in code without an id, so the helper searches the
		// dialog's view tree for it.
		editText(input.getWindow().getDecorView()).setText("MMMM");
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets posted work run before the confirm click.
		Flow.idle();
		text.findViewById(R.id.btn_confirm).performClick();
		Flow.back(text, screen);
		assertEquals(1, stickers(root));
		StickerItem sticker = null;
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof StickerItem) sticker = (StickerItem) root.getChildAt(i);
		Bitmap drawn = sticker.getDrawable().getBitmap();
		// Copied now because the cancel click below removes the sticker view.
		Matrix place = new Matrix(sticker.getMatrix());

		screen.findViewById(R.id.object_cancel).performClick();
		assertEquals(0, stickers(root));
		// The merged result is expected as the root's last child, topmost in drawing order.
		ImageView layer = (ImageView) root.getChildAt(root.getChildCount() - 1);
		Bitmap merged = ((BitmapDrawable) layer.getDrawable()).getBitmap();
		assertEquals(shown.getWidth(), merged.getWidth());
		// Every opaque pixel of the sticker is found where the sticker stood.
		int opaque = 0;
		for (int y = 0; y < drawn.getHeight(); y++)
			for (int x = 0; x < drawn.getWidth(); x++)
				if (Color.alpha(drawn.getPixel(x, y)) == 255) {
					// The pixel centre is mapped, then truncated. For example, pixel (3,4) under a
					// translation of 10,20 maps to (13.5,24.5) and is checked at (13,24).
					float[] p = {x + 0.5f, y + 0.5f};
					place.mapPoints(p);
					assertEquals(drawn.getPixel(x, y), merged.getPixel((int) p[0], (int) p[1]));
					opaque++;
				}
		// Fails if the sticker bitmap had no opaque pixel, since then the loop checked nothing.
		assertTrue(opaque > 0);
	}

	private static EditText editText(View v) {
		if (v instanceof EditText) return (EditText) v;
		// Depth-first search that returns the first EditText found, or null when the tree holds
		// none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText found = editText(((ViewGroup) v).getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	private static int stickers(ViewGroup root) {
		int n = 0;
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof StickerItem) n++;
		return n;
	}
}
