/*
 * Per-sticker callbacks for EditTestActivity that keep the stickers list and the container view in
 * step. Delete removes the sticker from both. Selection takes edit mode away from lastSticker and
 * the active sticker and gives it to the tapped item. Bring-to-front moves the item to the end of
 * the list.
 */
package qualatro.nine.com.qualatro;

import com.nine.stickerview.view.StickerItem;
import com.nine.stickerview.view.StickerItemListener;

class EditTestStickerListener implements StickerItemListener {

	final EditTestActivity activity;
	final StickerItem sticker;
	
	EditTestStickerListener(EditTestActivity activity, StickerItem sticker) {
		this.activity=activity;
		this.sticker = sticker;
	}
	
	@Override
	public void onDelete() {
		// The sticker must leave the list as well as the view, because FlattenStickersListener
		// draws every list entry.
		activity.stickers.remove(sticker);
		activity.container.removeView(sticker);
	}

	@Override
	public void onSelected(StickerItem item) {
		if(activity.lastSticker!=null) {
			activity.lastSticker.setInEdit(false);
		}
		// Assumes activeSticker is already set; afterwards the selected item is current and in
		// edit mode.
		activity.activeSticker.setInEdit(false);
		activity.activeSticker=item;
		activity.activeSticker.setInEdit(true);

	}

	@Override
	public void onBringToFront(StickerItem item) {
		// Example: for [a, b, c], bringing a forward gives [b, c, a]; an item that is already last
		// is left unchanged. Later list entries are drawn over earlier ones when stickers are
		// flattened.
		int index = activity.stickers.indexOf(item);
		if(index!=activity.stickers.size()-1) {
			StickerItem last = (StickerItem) activity.stickers.remove(index);
			activity.stickers.add(activity.stickers.size(), last);
		}
	}

}
