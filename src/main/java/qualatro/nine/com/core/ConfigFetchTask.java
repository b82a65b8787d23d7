/*
 * Background task that downloads the config text from the URL built by ConfigLoader. On the UI
 * thread it stores the text in the FaceDataCache preferences with a timestamp, then has AppContext
 * reload the config.
 */
package qualatro.nine.com.core;

import android.content.Context;
import android.os.AsyncTask;

import qualatro.nine.com.AppContext;

class ConfigFetchTask extends AsyncTask {
    Context context;
    boolean forceUpdate = false;
    final ConfigLoader owner;

    public ConfigFetchTask(ConfigLoader owner, boolean forceUpdate) {
        this.owner = owner;
        this.forceUpdate = forceUpdate;
    }

    protected String fetchConfigInBackground(Context... params) {
        // The first Context argument is kept, because saveConfig needs it later on the UI thread.
        this.context = params[0];

        String content = "";
        try {
            String url = owner.buildConfigUrl(context);
            content = HttpUtils.fetchText(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    protected void saveConfig(String content) {
        super.onPostExecute(content);
        // An empty result means the fetch failed or returned nothing. The stored config and its
        // timestamp then stay as they were. Each key is committed separately.
        if (!content.equals("")) {
            FaceDataCachePrefs.getFaceDataCache(context).edit().putString("config", content).commit();
            FaceDataCachePrefs.getFaceDataCache(context).edit().putLong("config_last_updatetime", System.currentTimeMillis()).commit();
            AppContext.getInstance().loadConfig();
        }
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return fetchConfigInBackground((Context[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        saveConfig((String) result);
    }
}
