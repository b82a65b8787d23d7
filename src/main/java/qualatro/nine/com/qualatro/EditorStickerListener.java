package qualatro.nine.com.qualatro;

import com.nine.stickerview.view.StickerItem;
import com.nine.stickerview.view.StickerItemListener;

/**
 * Per-sticker callbacks that keep stickers and the container in step for one sticker.
 */
class EditorStickerListener implements StickerItemListener {

	final EditorAcivity activity;
	final StickerItem stickerItem;

	EditorStickerListener(EditorAcivity activity, StickerItem item) {
		this.activity = activity;
		this.stickerItem = item;
	}

	@Override
	public void onDelete() {
		activity.stickers.remove(stickerItem);
		activity.contentRoot.removeView(stickerItem);

	}

	@Override
	public void onSelected(StickerItem item) {
		if (activity.lastSticker != null) {
			activity.lastSticker.setInEdit(false);
		}
		// Assumes activeSticker is already set; afterwards the selected item is current and in
		// edit mode.
		activity.activeSticker.setInEdit(false);
		activity.activeSticker = item;
		activity.activeSticker.setInEdit(true);
	}

	@Override
	public void onBringToFront(StickerItem item) {
		int index = activity.stickers.indexOf(item);
		// Moving to the list end makes the sticker the last one drawn when layers are flattened.
		if (index != activity.stickers.size() - 1) {
			StickerItem last = (StickerItem) activity.stickers.remove(index);
			activity.stickers.add(activity.stickers.size(), last);
		}

	}

}
