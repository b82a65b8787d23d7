// Stand-in for the GalleryFinal picker: theme values (title bar colour, camera icon); stored only.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    int titleBarBgColor;
    int iconCamera;

    public static class Builder {
        private final ThemeConfig c = new ThemeConfig();

        public Builder a(int titleBarBgColor) {
            c.titleBarBgColor = titleBarBgColor;
            return this;
        }

        public Builder f(int iconCamera) {
            c.iconCamera = iconCamera;
            return this;
        }

        public ThemeConfig build() {
            return c;
        }
    }
}
