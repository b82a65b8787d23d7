/*
 * AsyncTask that calls loadGridImages off the UI thread, then passes the paths to
 * gridAdapter.setImages on the UI thread.
 */
package qualatro.nine.com.qualatro;

import android.os.AsyncTask;

class ListLoadTask extends AsyncTask<Void, Void, String[]> {

    final MainActivity activity;

    ListLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        try
        {
            return activity.loadGridImages();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Reached only after an exception was printed, so setImages then receives null.
        return null;
    }

    @Override
    protected void onPostExecute(String[] paths) {
        activity.gridAdapter.setImages(paths);
        super.onPostExecute(paths);
    }

}
