/*
 * Robolectric tests of the gallery screen that the home screen's pick button opens, covering its
 * bucketed grid, the album and camera picks, and image search. gallery() writes one 8x8 PNG in
 * each of two bucket folders, starts the app over that media folder and opens the gallery; every
 * test goes through it and reads the fields it sets. Each pick is checked end to end. The gallery
 * must finish with RESULT_OK, editorImage() hands that result back to home, and the path home
 * passes to the editor in its "image" extra is compared. The search tests compare against the
 * files under stubs/data/search.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import qualatro.nine.com.grid.MediaItem;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.ItemInfo;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * Set by gallery(); home is replaced each time gallery() runs again.
	 */
	File trip, pet;
	Activity home;

	/** Photos in two buckets; home → "more" → the gallery screen. */
	Activity gallery() throws Exception {
		File media = Flow.folder("media");
		// The two folder names become the bucket headers that the first test expects.
		trip = png(new File(media, "trips"), "beach.png");
		pet = png(new File(media, "pets"), "cat.png");
		home = Flow.start(media);
		home.findViewById(R.id.pick_button).performClick();
		return Flow.next(home);
	}

	static File png(File dir, String name) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// An 8x8 ARGB bitmap that is never painted, so every pixel is 0.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/** The picked path went back to the home, which opens it in the editor. */
	String editorImage(Activity gallery) {
		// Fails if the gallery finished without a pick.
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		Flow.back(gallery, home);
		// Peeks rather than pops, so the editor intent stays queued on home.
		return shadowOf(home).peekNextStartedActivity().getStringExtra("image");
	}

	static void tap(AdapterView grid, int position) {
		// No view and id 0 are passed, so the grid's listener gets only the position.
		grid.performItemClick(null, position, 0);
	}

	@Test
	public void galleryTabShowsBucketsAndReturnsTappedImage() throws Exception {
		Activity gallery = gallery();
		StickyGridHeadersGridView grid = gallery.findViewById(R.id.asset_grid);
		assertTrue(Flow.await(() -> grid.getAdapter() != null && grid.getChildCount() > 0));
		Set<String> headers = new HashSet<>(), paths = new HashSet<>();
		int image = -1;
		// Walks only the children laid out now; image ends as the last position that holds a
		// MediaItem.
		for (int i = 0; i < grid.getChildCount(); i++) {
			View header = grid.getHeaderAt(i);
			if (header instanceof TextView) headers.add(((TextView) header).getText().toString());
			if (grid.getItemAtPosition(i) instanceof MediaItem) {
				image = i;
				paths.add(((MediaItem) grid.getItemAtPosition(i)).getPath());
			}
		}
		// Both bucket names must appear as headers and both photos as items, in any order.
		assertEquals(Set.of("trips", "pets"), headers);
		assertEquals(Set.of(trip.getPath(), pet.getPath()), paths);
		tap(grid, image);
		assertEquals(((MediaItem) grid.getItemAtPosition(image)).getPath(), editorImage(gallery));
	}

	@Test
	public void albumAndCameraPicksReturnThePath() throws Exception {
		// Each button gets a fresh gallery and home, because the previous gallery has finished.
		for (int button : new int[]{R.id.gallery_album, R.id.gallery_camera}) {
			Activity gallery = gallery();
			gallery.findViewById(button).performClick();
			Activity pick = Flow.next(gallery);
			// The pick screen's own request: ACTION_PICK for the album, or ACTION_IMAGE_CAPTURE
			// with an EXTRA_OUTPUT file URI for the camera.
			Intent ask = shadowOf(pick).getNextStartedActivityForResult().intent;
			File photo = trip; // the album pick answers its row's URI, the second row (pets sort first)
			Uri out = ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picked = out;
			// Camera case: the test writes the shot at the output path itself and answers with
			// that same URI.
			if (out != null) photo = png(new File(out.getPath()).getParentFile(), new File(out.getPath()).getName());
			else try (Cursor row = pick.getContentResolver().query(ask.getData(), new String[]{MediaStore.Images.Media._ID},
					MediaStore.Images.Media.DATA + " = ?", new String[]{trip.getPath()}, null)) {
				// Album case: looks up trip's row by its DATA path and answers with that row's
				// content URI, which the app must turn back into trip's file path.
				assertTrue(row.moveToFirst() && row.getLong(0) > 1);
				picked = ContentUris.withAppendedId(ask.getData(), row.getLong(0));
			}
			assertEquals(out == null ? Intent.ACTION_PICK : MediaStore.ACTION_IMAGE_CAPTURE, ask.getAction());
			shadowOf(pick).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(picked));
			// Either way, the editor must receive a plain file path.
			assertEquals(photo.getPath(), editorImage(gallery));
		}
	}

	/** Types a query into the search tab and presses Enter. */
	static AdapterView search(Activity gallery, String query) throws Exception {
		TextView field = gallery.findViewById(R.id.search_word);
		field.setText(query);
		// Only an ENTER key-up is sent; that alone must start the search.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		// The results grid fills asynchronously, hence the awaits in the callers.
		return gallery.findViewById(R.id.search_grid_image);
	}

	@Test
	public void searchShowsMatchesAndDownloadsTappedOne() throws Exception {
		Activity gallery = gallery();
		AdapterView grid = search(gallery, "apple");
		assertTrue(Flow.await(() -> grid.getCount() == 2));
		tap(grid, 1);
		// Tapping result 1 downloads it and finishes the gallery; the await gives the download
		// time to complete.
		assertTrue(Flow.await(gallery::isFinishing));
		String path = editorImage(gallery);
		// The download goes into AppContext.downloadDirPath, byte for byte the same as the served
		// file.
		assertEquals(new File(AppContext.downloadDirPath), new File(path).getParentFile());
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/search/red_apple.png").toPath()),
				Files.readAllBytes(new File(path).toPath()));
	}

	@Test
	public void searchFailuresShowToasts() throws Exception {
		Activity gallery = gallery();
		View clear = gallery.findViewById(R.id.del_input);
		AdapterView grid = search(gallery, "apple");
		assertEquals(View.VISIBLE, clear.getVisibility());
		assertTrue(Flow.await(() -> grid.getCount() == 2));
		((ItemInfo) grid.getItemAtPosition(0)).setDescription("http://www.bing.com/images/file/none.png");
		// The first result's description was replaced just above, so tapping it must give the
		// load-failure toast and leave the gallery open.
		tap(grid, 0);
		assertTrue(Flow.await(() -> gallery.getString(R.string.search_load_pic_fail).equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(gallery.isFinishing());

		// A query with no matches gives the empty-result toast and empties the grid.
		search(gallery, "zebra");
		assertTrue(Flow.await(() -> gallery.getString(R.string.search_is_null).equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, grid.getCount());

		// This is set last, after the searches that must succeed, because a system property stays
		// set for the rest of the JVM.
		System.setProperty("http.proxyPort", "1"); // nothing listens there
		search(gallery, "apple");
		assertTrue(Flow.await(() -> gallery.getString(R.string.search_pic_fail).equals(ShadowToast.getTextOfLatestToast())));
		// After a failed request the loading indicator is hidden and the grid is shown again.
		assertEquals(View.GONE, gallery.findViewById(R.id.search_loading).getVisibility());
		assertEquals(View.VISIBLE, grid.getVisibility());

		// The clear button empties the field and then hides itself.
		clear.performClick();
		assertEquals("", ((TextView) gallery.findViewById(R.id.search_word)).getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
	}
}
