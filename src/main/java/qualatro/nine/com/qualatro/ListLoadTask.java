package qualatro.nine.com.qualatro;

import android.os.AsyncTask;

/**
 * Loads the grid image paths in the background; gridAdapter is filled on the UI thread.
 */
class ListLoadTask extends AsyncTask<Void, Void, String[]> {

    final MainActivity activity;

    ListLoadTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    protected String[] doInBackground(Void... avoid) {
        try
        {
            return activity.loadGridImages();
        }
        catch(Exception exception)
        {
            // After a failure, null goes to gridAdapter.setImages.
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String as[]) {
        activity.gridAdapter.setImages(as);
        super.onPostExecute(as);
    }

}
