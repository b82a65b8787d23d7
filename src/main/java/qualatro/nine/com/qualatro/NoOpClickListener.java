/*
 * Click listener for EditTestActivity whose onClick is empty, so clicks on its view have no
 * effect.
 */
package qualatro.nine.com.qualatro;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final EditTestActivity activity;
	
	
	NoOpClickListener(EditTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
