// Stand-in for the GalleryFinal picker: picker feature flags; stored only.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    boolean a, b, c, d, e, f;

    public static class Builder {
        private final FunctionConfig fc = new FunctionConfig();

        public Builder a(boolean v) { fc.a = v; return this; }

        public Builder b(boolean v) { fc.b = v; return this; }

        public Builder c(boolean v) { fc.c = v; return this; }

        public Builder d(boolean v) { fc.d = v; return this; }

        public Builder e(boolean v) { fc.e = v; return this; }

        public Builder f(boolean v) { fc.f = v; return this; }

        public FunctionConfig build() {
            return fc;
        }
    }
}
