package qualatro.nine.com.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Generates a value for use as a view id, cycling through 1..0x00FFFFFF.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        for (; ; ) {
            final int result = idCounter.get();
            // Keep ids within the low 24 bits.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 隐藏键盘
     * @param ctx 上下文
     */
    public static void hideKeyboard(Context ctx, View hideEt) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(hideEt.getWindowToken(), 0);
    }

}
