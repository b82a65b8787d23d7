// Stand-in for the com.nine.stickerview library: renders a BackgroundLayer (text on an optional frame) to a bitmap.
package com.nine.stickerview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.nine.stickerview.layer.BackgroundLayer;

public class TextBitmapUtils {

	public static Bitmap createBitmap(Context context, BackgroundLayer layer) {
		String text = layer.getStickerText() == null ? "" : layer.getStickerText();
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(layer.getTextColor());
		paint.setTextSize(layer.getFontSize() * context.getResources().getDisplayMetrics().scaledDensity);
		paint.setShadowLayer(3, 2, 2, layer.getShadowColor());
		Layout.Alignment align = layer.getAlign() == 3 ? Layout.Alignment.ALIGN_NORMAL
				: layer.getAlign() == 5 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
		if (layer.getStickerBackground() == 0) {
			int width = Math.max(1, (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint)));
			StaticLayout textLayout = new StaticLayout(text, paint, width, align, 1f, 0f, false);
			Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, textLayout.getHeight()), Bitmap.Config.ARGB_8888);
			textLayout.draw(new Canvas(bitmap));
			return bitmap;
		}
		int width = Math.max(1, layer.getFrameWidth()), height = Math.max(1, layer.getFrameHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Drawable background = context.getResources().getDrawable(layer.getStickerBackground());
		background.setBounds(0, 0, width, height);
		background.draw(canvas);
		int innerWidth = Math.max(1, width - layer.getLeftPadding() - layer.getRightPadding());
		int innerHeight = height - layer.getTopPadding() - layer.getBottomPadding();
		StaticLayout textLayout = new StaticLayout(text, paint, innerWidth, align, 1f, 0f, false);
		canvas.translate(layer.getLeftPadding(), layer.getTopPadding() + (innerHeight - textLayout.getHeight()) / 2f);
		textLayout.draw(canvas);
		return bitmap;
	}
}
