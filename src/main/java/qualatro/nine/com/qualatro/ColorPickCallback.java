/*
 * Callback handed to the a.a.a.b object by ColorPickerOpenListener; it passes color to the
 * activity's setTextColor, ignores index and swallows any exception.
 */
package qualatro.nine.com.qualatro;

class ColorPickCallback implements a.a.a.f {
    final ColorPickerOpenListener openListener;

    ColorPickCallback(ColorPickerOpenListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void a(int index, int color) {
        try {
            openListener.activity.setTextColor(color);
        }catch(Exception e){

        }
    }
}
