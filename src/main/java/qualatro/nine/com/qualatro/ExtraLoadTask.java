/*
 * AsyncTask that calls loadExtraImages off the UI thread, then hands the resulting paths to
 * extraAdapter.setImages on the UI thread.
 */
package qualatro.nine.com.qualatro;

import android.os.AsyncTask;

class ExtraLoadTask extends AsyncTask<Void, Void, String[]> {
    final MainActivity activity;

    ExtraLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        try
        {
            return activity.loadExtraImages();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Reached only after an exception was printed, so onPostExecute passes null to setImages.
        return null;
    }

    @Override
    protected void onPostExecute(String[] paths) {
        activity.extraAdapter.setImages(paths);
        super.onPostExecute(paths);
    }
}
