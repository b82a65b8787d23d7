// Stand-in for the obfuscated colour picker library a.a.a: a dialog with a row of colour swatches.
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class b {
	private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
			Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
	private final Context context;
	private f listener;

	public b(Context context) {
		this.context = context;
	}

	/** Sets the listener; read when a swatch is tapped, so it may be set after a(). */
	public void a(f listener) {
		this.listener = listener;
	}

	/** Shows the picker. */
	public void a() {
		LinearLayout row = new LinearLayout(context);
		final AlertDialog dialog = new AlertDialog.Builder(context).setView(row).create();
		int size = (int) (36 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < COLORS.length; i++) {
			final int index = i;
			View swatch = new View(context);
			swatch.setBackgroundColor(COLORS[i]);
			swatch.setOnClickListener(v -> {
				if (listener != null)
					listener.a(index, COLORS[index]);
				dialog.dismiss();
			});
			row.addView(swatch, new LinearLayout.LayoutParams(size, size));
		}
		dialog.show();
	}
}
