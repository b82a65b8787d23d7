package qualatro.nine.com.qualatro;

class ShadowColorPickCallback implements a.a.a.f {
    final ShadowColorPickerOpenListener openListener;

    ShadowColorPickCallback(ShadowColorPickerOpenListener shadowcolorpickeropenlistener) {
        openListener=shadowcolorpickeropenlistener;
    }

    @Override
    public void a(int i, int color) {
        // Unlike ColorPickCallback, exceptions from setShadowColor are not caught here.
        openListener.activity.setShadowColor(color);
    }
}
