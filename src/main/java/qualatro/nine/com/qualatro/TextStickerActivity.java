/*
 * Builds a text sticker in a BackgroundLayer that this screen's listeners share through package
 * fields. Each change goes into textSticker, then refreshPreview re-renders the whole sticker into
 * previewImage. onCreate wires one listener per control, including five text and five shadow
 * swatches. The input dialog's OK runs TextInputOkListener and then DialogOkListener, in that
 * order. A daemon Timer runs DelayedTextTask 300 ms after the dialog opens. showBackgroundPicker
 * builds a new four-column dialog on each call.
 */
package qualatro.nine.com.qualatro;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nine.stickerview.layer.BackgroundLayer;
import com.nine.stickerview.util.TextBitmapUtils;

import java.util.Timer;

import qualatro.nine.com.adapter.BackgroundAdapter;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.LayoutTemplates;

/**
 * Builds a text sticker, optionally inside a speech-bubble frame, and hands its bitmap back
 * (ConfirmClickListener). The text input opens at start; OK with no text closes the screen.
 */
public class TextStickerActivity extends BaseActivity {
	public static final int REQUEST_CODE_TEXT = 1001;
	/**
	 * Created with the activity and changed in place by every listener; refreshPreview renders its
	 * current state.
	 */
	BackgroundLayer textSticker = new BackgroundLayer();
	LayoutTemplates backgroundHelper;
	ImageView previewImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_sticker);
		backgroundHelper = new LayoutTemplates(this);
		// Looked up before any listener is attached, because every listener path ends in
		// refreshPreview, which dereferences it.
		previewImage = (ImageView) findViewById(R.id.text_preview);
		previewImage.setOnClickListener(new TextStickerClickListener(this));
		findViewById(R.id.btn_text).setOnClickListener(new TextStickerButtonListener(this));
		findViewById(R.id.btn_background).setOnClickListener(new BackgroundPickerOpenListener(this));
		findViewById(R.id.btn_text_color).setOnClickListener(new ColorPickerOpenListener(this));
		findViewById(R.id.btn_shadow_color).setOnClickListener(new ShadowColorPickerOpenListener(this));
		int[] textColors = {R.id.t_color_1, R.id.t_color_2, R.id.t_color_3, R.id.t_color_4, R.id.t_color_5};
		int[] shadowColors = {R.id.b_color_1, R.id.b_color_2, R.id.b_color_3, R.id.b_color_4, R.id.b_color_5};
		// The bound 5 matches both id arrays. Each swatch gets its own listener instance, and
		// ShadowColorListener maps the clicked id to a color resource.
		for (int i = 0; i < 5; i++) {
			findViewById(textColors[i]).setOnClickListener(new TextColorListener(this));
			findViewById(shadowColors[i]).setOnClickListener(new ShadowColorListener(this));
		}
		((SeekBar) findViewById(R.id.text_size_seek)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
		findViewById(R.id.align_left).setOnClickListener(new AlignLeftListener(this));
		findViewById(R.id.align_center).setOnClickListener(new AlignCenterListener(this));
		findViewById(R.id.align_right).setOnClickListener(new AlignRightListener(this));
		findViewById(R.id.btn_settings).setOnClickListener(
				new ToggleVisibilityListener(this, findViewById(R.id.settings_panel)));
		findViewById(R.id.btn_confirm).setOnClickListener(new ConfirmClickListener(this));
		showTextInput();
	}

	void setTextColor(int color) {
		textSticker.setTextColor(color);
		refreshPreview();
	}

	void setShadowColor(int color) {
		textSticker.setShadowColor(color);
		refreshPreview();
	}

	void setStickerText(String text) {
		textSticker.setStickerText(text);
		refreshPreview();
	}

	void refreshPreview() {
		// Builds a new bitmap on every call, so each style change costs a full render of the
		// sticker.
		previewImage.setImageBitmap(TextBitmapUtils.createBitmap(this, textSticker));
	}

	/** Called on the Timer thread (DelayedTextTask): the keyboard is shown on the UI thread. */
	void showSoftInput(final EditText editText) {
		runOnUiThread(() -> {
			editText.requestFocus();
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
		});
	}

	void showTextInput() {
		final EditText editText = new EditText(this);
		editText.setText(textSticker.getStickerText());
		final TextInputOkListener apply = new TextInputOkListener(this, editText);
		final DialogOkListener closeIfEmpty = new DialogOkListener(this);
		new AlertDialog.Builder(this).setTitle(R.string.text_input_title).setView(editText)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					apply.onClick(dialog, which);
					closeIfEmpty.onClick(dialog, which);
				})
				.setOnCancelListener(new TextInputCancelListener(this, editText)).show();
		// The task runs once after 300 ms on the Timer's daemon thread, which is why showSoftInput
		// hops back to the UI thread.
		new Timer(true).schedule(new DelayedTextTask(this, editText), 300);
	}

	void showBackgroundPicker() {
		BackgroundAdapter adapter = new BackgroundAdapter(this);
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(grid).create();
		// The dialog is created before this listener because the listener needs it to dismiss; a
		// cancel goes to EmptyCancelListener instead.
		grid.setOnItemClickListener(new BackgroundItemClickListener(this, adapter, dialog));
		dialog.setOnCancelListener(new EmptyCancelListener(this));
		dialog.show();
	}
}
