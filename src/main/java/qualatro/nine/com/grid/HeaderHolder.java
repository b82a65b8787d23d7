/*
 * View holder that caches a header's title TextView for recycled header views.
 */
package qualatro.nine.com.grid;

import android.widget.TextView;

public class HeaderHolder {
    public TextView title;
}
