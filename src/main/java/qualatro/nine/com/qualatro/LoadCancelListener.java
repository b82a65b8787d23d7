/*
 * Cancel listener for the picture-loading dialog. If a picture request exists, it is passed to
 * requestQueue.cancelAll, and then the dialog is dismissed.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;

class LoadCancelListener implements DialogInterface.OnCancelListener {
    final SearchFragment fragment;

    LoadCancelListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(fragment.picRequest != null){
            fragment.requestQueue.cancelAll(fragment.picRequest);
        }
        fragment.dismissLoadDialog();
    }
}
