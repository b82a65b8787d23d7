// Stand-in for the GalleryFinal picker: the core configuration handed to GalleryFinal.init.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    Context context;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;

    public static class Builder {
        private final CoreConfig c = new CoreConfig();

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            c.context = context;
            c.imageLoader = imageLoader;
            c.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            c.functionConfig = functionConfig;
            return this;
        }

        /**
         * build returns one shared instance, so setters called after it change the config already
         * built; GalleryFinal's own build makes a new config on each call.
         */
        public CoreConfig build() {
            return c;
        }
    }
}
