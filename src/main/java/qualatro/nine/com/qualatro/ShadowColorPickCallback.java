/*
 * Callback passed to the a.a.a.b object by ShadowColorPickerOpenListener; it forwards color to
 * setShadowColor and ignores index.
 */
package qualatro.nine.com.qualatro;

class ShadowColorPickCallback implements a.a.a.f {
    final ShadowColorPickerOpenListener openListener;

    ShadowColorPickCallback(ShadowColorPickerOpenListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void a(int index, int color) {
        openListener.activity.setShadowColor(color);
    }
}
