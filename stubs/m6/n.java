// Stand-in for kotlinx.coroutines' main dispatcher holder: a is Dispatchers.Main, a.getImmediate() its immediate form.
package m6;

import coroutines.MainDispatcher;

public final class n {
    public static final MainDispatcher a = new Main(new Main(null));

    static final class Main extends MainDispatcher {
        final Main immediate;

        Main(Main immediate) {
            this.immediate = immediate;
        }

        @Override
        public MainDispatcher getImmediate() {
            return immediate != null ? immediate : this;
        }
    }
}
