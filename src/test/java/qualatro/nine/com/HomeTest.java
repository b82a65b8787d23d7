/*
 * Robolectric tests of the home screen, set up with two photos in the media folder and two saved
 * works in AppContext.saveDirName. start() runs before each test: it writes the four files with
 * explicit modification times, starts the app and waits until both grids have items. The tests
 * check the order and contents of the grids, the path each tap hands to the editor through the
 * "image" extra, and the gallery and camera routes. The last test checks how the configuration
 * text kept in shared preferences is parsed, with defaults for the fields it leaves out.
 */
package qualatro.nine.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AdapterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import qualatro.nine.com.core.FaceDataCachePrefs;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.config.ConfigBean;
import qualatro.nine.com.qualatro.EditorAcivity;
import qualatro.nine.com.qualatro.GalleryActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * older and newer are media photos, oldWork and work are saved works; in each pair the second
	 * gets the later time.
	 */
	File older, newer, work, oldWork;
	Activity home;
	AdapterView picker, works;

	/** Two photos in the media store and two saved works, each newer one named (so listed) last. */
	@Before
	public void start() throws Exception {
		File media = Flow.folder("media");
		older = png(new File(media, "a.png"), 1500000000000L);
		newer = png(new File(media, "b.png"), 1600000000000L);
		oldWork = png(new File(AppContext.saveDirName, "a.png"), 1500000000000L);
		work = png(new File(AppContext.saveDirName, "b.png"), 1600000000000L);
		home = Flow.start(media);
		picker = home.findViewById(R.id.picker_grid);
		works = home.findViewById(R.id.works_grid);
		// Both grids load asynchronously; the exact counts are checked in the test below.
		assertTrue(Flow.await(() -> picker.getCount() > 0 && works.getCount() > 0));
	}

	static File png(File f, long time) throws Exception {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The time is set after the file is written, so the write does not overwrite it; the
		// expected newest-first order rests on these times.
		f.setLastModified(time);
		return f;
	}

	/** The path given to the editor that was started next (skipping other screens started before it). */
	String editorImage() {
		Intent intent;
		do {
			// Each call removes one started intent, so any screens started before the editor are
			// skipped and dropped.
			intent = shadowOf(home).getNextStartedActivity();
		} while (!intent.getComponent().getClassName().equals(EditorAcivity.class.getName()));
		return intent.getStringExtra("image");
	}

	@Test
	public void gridsShowPhotosNewestFirstAndSavedWorks() {
		// camera, the photos newest first, then the "more" cell
		assertEquals(4, picker.getCount());
		assertEquals("file://" + newer.getAbsolutePath(), picker.getItemAtPosition(1));
		assertEquals("file://" + older.getAbsolutePath(), picker.getItemAtPosition(2));
		assertEquals(2, works.getCount());
		assertEquals("file://" + work.getAbsolutePath(), works.getItemAtPosition(0));
		assertEquals("file://" + oldWork.getAbsolutePath(), works.getItemAtPosition(1));
	}

	@Test
	public void tapsOpenTheEditor() {
		picker.performItemClick(null, 2, 2);
		assertEquals(older.getAbsolutePath(), editorImage());
		works.performItemClick(null, 0, 0);
		assertEquals(work.getAbsolutePath(), editorImage());
	}

	@Test
	public void moreAndPickButtonOpenTheGalleryAndItsPickGoesToTheEditor() {
		// Position count - 1 is the "more" cell.
		picker.performItemClick(null, picker.getCount() - 1, 0);
		home.findViewById(R.id.pick_button).performClick();
		ShadowActivity shadow = shadowOf(home);
		// Both clicks start GalleryActivity for a result; only the second gets an answer, and home
		// must pass its LoadImageExtraKey path on unchanged.
		for (int i = 0; i < 2; i++) {
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
			if (i == 1) shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("LoadImageExtraKey", "/x/y.png"));
		}
		assertEquals("/x/y.png", editorImage());
	}

	@Test
	public void cameraCellTakesAPhotoOrToastsWhenNothingTaken() throws Exception {
		picker.performItemClick(null, 0, 0);
		Activity pick = Flow.next(home);
		// The screen opened by the camera cell starts the camera itself, with an EXTRA_OUTPUT file
		// URI.
		ShadowActivity.IntentForResult camera = shadowOf(pick).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		png(shot, 1700000000000L);
		// RESULT_OK with no data intent, so the app must take the photo from the output path it
		// chose.
		shadowOf(pick).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(shot.getPath(), editorImage());

		picker.performItemClick(null, 0, 0);
		pick = Flow.next(home);
		camera = shadowOf(pick).getNextStartedActivityForResult();
		// A cancelled capture must show the not-picked toast.
		shadowOf(pick).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertEquals(home.getString(R.string.not_picked_image), ShadowToast.getTextOfLatestToast());
	}

	/** The stand-in answers the config request, which carries the device's ids, over HTTPS only. */
	@Test
	public void servedConfigIsStoredAndParsedAndMissingPartsGetDefaults() throws Exception {
		SharedPreferences prefs = FaceDataCachePrefs.getFaceDataCache(home);
		// The fetched config is stored as text under "config" in the prefs from
		// FaceDataCachePrefs; the test waits until that text is non-empty.
		assertTrue(Flow.await(() -> !prefs.getString("config", "").isEmpty()));
		// Stored unchanged apart from surrounding whitespace.
		assertEquals(new String(Files.readAllBytes(new File("stubs/data/config.json").toPath())).trim(), prefs.getString("config", "").trim());
		ConfigBean config = AppContext.getInstance().getConfig();
		assertEquals("stand-in-admob-home-big-banner", config.getAid().getAdmobHomeBigBanner());
		assertEquals("stand-in-fb-native-save", config.getAid().getFbNativeSave());
		assertEquals(3, config.getAdm().getSaveShowInterstitialTotal());

		// commit() writes synchronously, so loadConfig below reads this partial JSON.
		prefs.edit().putString("config", "{\"adm\":{\"saveShowInterstitialTotal\":5}}").commit();
		AppContext.getInstance().loadConfig();
		config = AppContext.getInstance().getConfig();
		assertEquals(5, config.getAdm().getSaveShowInterstitialTotal());
		// Fields missing from the JSON equal those of freshly built beans.
		assertEquals(new ConfigBean.Adm().getSaveShowInterstitialprobability(), config.getAdm().getSaveShowInterstitialprobability());
		assertEquals(new ConfigBean.Aid().getAdmobHomeBigBanner(), config.getAid().getAdmobHomeBigBanner());
	}
}
