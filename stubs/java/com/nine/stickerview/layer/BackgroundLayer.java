// Stand-in for the com.nine.stickerview library: state of a text sticker (text, colours, size, alignment, frame).
package com.nine.stickerview.layer;

import android.graphics.Color;

public class BackgroundLayer {
	private String stickerText;
	private int textColor = Color.BLACK;
	private int shadowColor = Color.TRANSPARENT;
	private float fontSize = 30;
	private int align = 17;
	private int stickerBackground;
	private int leftPadding, rightPadding, topPadding, bottomPadding, frameWidth, frameHeight;

	public String getStickerText() { return stickerText; }
	public void setStickerText(String stickerText) { this.stickerText = stickerText; }
	public int getTextColor() { return textColor; }
	public void setTextColor(int textColor) { this.textColor = textColor; }
	public int getShadowColor() { return shadowColor; }
	public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
	public float getFontSize() { return fontSize; }
	public void setFontSize(float fontSize) { this.fontSize = fontSize; }
	/** Gravity: 3 left, 17 centre, 5 right. */
	public int getAlign() { return align; }
	public void setAlign(int align) { this.align = align; }
	/** Drawable resource id, 0 for none. */
	public int getStickerBackground() { return stickerBackground; }
	public void setStickerBackground(int stickerBackground) { this.stickerBackground = stickerBackground; }
	public int getLeftPadding() { return leftPadding; }
	public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }
	public int getRightPadding() { return rightPadding; }
	public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }
	public int getTopPadding() { return topPadding; }
	public void setTopPadding(int topPadding) { this.topPadding = topPadding; }
	public int getBottomPadding() { return bottomPadding; }
	public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
	public int getFrameWidth() { return frameWidth; }
	public void setFrameWidth(int frameWidth) { this.frameWidth = frameWidth; }
	public int getFrameHeight() { return frameHeight; }
	public void setFrameHeight(int frameHeight) { this.frameHeight = frameHeight; }
}
