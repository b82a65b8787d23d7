/*
 * On the first back-key event, with repeat count 0, dismisses EditorAcivity's dialog. Any
 * exception, for example when the dialog field is null, is swallowed.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {
	final EditorAcivity activity;
	
	KeyDismissListener(EditorAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK
                 && event.getRepeatCount() == 0) {
           try{
				activity.dialog.dismiss();
			}catch(Exception e) {

			}

       }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
	}

}
