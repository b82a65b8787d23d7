// Stand-in for the com.nine.stickerview library: callbacks of a StickerItem.
package com.nine.stickerview.view;

public interface StickerItemListener {
	void onDelete();

	void onSelected(StickerItem item);

	void onBringToFront(StickerItem item);
}
