package qualatro.nine.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import qualatro.nine.com.callback.IntListener;

/**
 * The editor's bottom tool bar: one button per function, reporting its number (1 save, 2 move,
 * 3 brush, 4 emoji, 5 text, 6 undo, 7 redo) to the listener.
 */
public class BottomToolBarLayout extends LinearLayout implements View.OnClickListener {
	private static final String[] WORDS = { "Save", "Move", "Brush", "Emoji", "Text", "Undo", "Redo" };
	private IntListener listener;

	public BottomToolBarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < WORDS.length; i++) {
			Button button = new Button(context);
			button.setText(WORDS[i]);
			button.setTag(i + 1);
			button.setOnClickListener(this);
			addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setOnFunctionListener(IntListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onValue((Integer) v.getTag());
	}
}
