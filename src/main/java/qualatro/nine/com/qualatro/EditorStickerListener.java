package qualatro.nine.com.qualatro;

import com.nine.stickerview.view.StickerItem;
import com.nine.stickerview.view.StickerItemListener;

/**
 * Per-sticker callbacks that keep stickerItems and the container in step for one sticker.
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
		activity.stickerItems.remove(stickerItem);
		activity.container.removeView(stickerItem);

	}

	@Override
	public void onSelected(StickerItem item) {
		if (activity.previousSticker != null) {
			activity.previousSticker.setInEdit(false);
		}
		// Assumes currentSticker is already set; afterwards the selected item is current and in
		// edit mode.
		activity.currentSticker.setInEdit(false);
		activity.currentSticker = item;
		activity.currentSticker.setInEdit(true);
	}

	@Override
	public void onBringToFront(StickerItem item) {
		int index = activity.stickerItems.indexOf(item);
		// Moving to the list end makes the sticker the last one drawn when layers are flattened.
		if (index != activity.stickerItems.size() - 1) {
			StickerItem last = (StickerItem) activity.stickerItems.remove(index);
			activity.stickerItems.add(activity.stickerItems.size(), last);
		}

	}

}
