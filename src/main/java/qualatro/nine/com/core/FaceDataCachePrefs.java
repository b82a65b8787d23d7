/*
 * Gives access to the private "FaceDataCache" preferences file, where ConfigFetchTask keeps the
 * config.
 */
package qualatro.nine.com.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class FaceDataCachePrefs {

	/**
	 * 返回脸型缓存
	 */
	public static SharedPreferences getFaceDataCache(Context context) {
		return context
				.getSharedPreferences("FaceDataCache", Context.MODE_PRIVATE);
	}

}
