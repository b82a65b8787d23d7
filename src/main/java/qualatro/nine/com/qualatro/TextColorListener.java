/*
 * Maps the tapped color swatch to a color resource and applies it to TextStickerActivity's text.
 * The ids t_color_2 to t_color_5 select color_2 to color_5. Any other id falls back to color_1.
 * The color is resolved through ContextCompat.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

import qualatro.nine.com.lite.R;

public class TextColorListener implements View.OnClickListener {
	final TextStickerActivity activity;
	protected TextColorListener(TextStickerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// color_1 is the fallback for any view id not matched below.
		int colorResID = R.color.color_1;
		switch (v.getId()) {
		case R.id.t_color_2:
			colorResID = R.color.color_2;
			break;
		case R.id.t_color_3:
			colorResID = R.color.color_3;
			break;
		case R.id.t_color_4:
			colorResID = R.color.color_4;
			break;
		case R.id.t_color_5:
			colorResID = R.color.color_5;
			break;
		default:
			break;
		}
		// If resolving or applying the color throws, the exception is swallowed and the text color
		// stays as it was.
		try {
			int color = android.support.v4.content.ContextCompat.getColor(activity, colorResID);
			activity.setTextColor(color);
		}catch(Exception e){
			return;
		}

	}

}
