package qualatro.nine.com.qualatro;

import android.os.AsyncTask;

/**
 * Loads the extra image paths off the UI thread, then hands them to extraAdapter on the UI thread.
 */
class ExtraLoadTask extends AsyncTask<Void, Void, String[]> {
    final MainActivity activity;

    ExtraLoadTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    protected String[] doInBackground(Void... avoid) {
        try
        {
            return activity.loadExtraImages();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // On failure the adapter receives null, so setImages has to accept null.
        return null;
    }

    @Override
    protected void onPostExecute(String as[]) {
        activity.extraAdapter.setImages(as);
        super.onPostExecute(as);
    }
}
