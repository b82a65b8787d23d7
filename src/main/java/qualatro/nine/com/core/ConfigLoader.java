/*
 * Builds the config URL from device details and starts a ConfigFetchTask to fetch it
 * asynchronously.
 */
package qualatro.nine.com.core;

import android.content.Context;

public class ConfigLoader {

    /**
     * 构建url
     *
     * @param ctx 上下文
     */
    final String buildConfigUrl(Context ctx) {
        // The query string comes from DeviceInfo, for example "pkg=...&imei=...&model=...".
        return "https://api.example/v2/facechanger_stickers.php?" + DeviceInfo.getInstance(ctx).buildQueryString();
    }

    /**
     * 取得配置数据
     */
    public void fetchConfig(Context ctx, boolean aboutConfig) {
        try {
            ConfigFetchTask task = new ConfigFetchTask(this, aboutConfig);
            task.execute(new Context[]{ctx});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
