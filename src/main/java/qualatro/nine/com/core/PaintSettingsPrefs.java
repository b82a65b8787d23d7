/*
 * Gives access to the private "PaintSettings" preferences file.
 */
package qualatro.nine.com.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PaintSettingsPrefs {
	/**
	 * 返回画笔缓存
	 */
	public static SharedPreferences getPaintSettings(Context context) {
		return context
				.getSharedPreferences("PaintSettings", Context.MODE_PRIVATE);
	}
}
