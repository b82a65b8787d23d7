/*
 * Sets EditorAcivity's dialog field to null when that dialog is dismissed, so the field no longer
 * points at a closed dialog.
 */
package qualatro.nine.com.qualatro;

import android.content.DialogInterface;

 class EditorDismissListener implements DialogInterface.OnDismissListener {
	final EditorAcivity activity;
	
	EditorDismissListener(EditorAcivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		try{
			activity.dialog = null;
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
