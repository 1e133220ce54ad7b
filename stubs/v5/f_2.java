// Stand-in for Kotlin's CoroutineContext: a(key) gets an element; b_2 element, c_2 key, a_2 two contexts joined.
package v5;

public interface f_2 {
    <E extends b_2> E a(c_2<E> key);

    interface c_2<E extends b_2> {
    }

    interface b_2 extends f_2 {
        c_2<?> getKey();

        @SuppressWarnings("unchecked")
        @Override
        default <E extends b_2> E a(c_2<E> key) {
            return getKey() == key ? (E) this : null;
        }
    }

    final class a_2 implements f_2 {
        public final f_2 left;
        public final f_2 right;

        public a_2(f_2 left, f_2 right) {
            this.left = left;
            this.right = right;
        }

        /** The two contexts joined; the right one's elements come first. */
        public static f_2 a(f_2 left, f_2 right) {
            return new a_2(left, right);
        }

        @Override
        public <E extends b_2> E a(c_2<E> key) {
            E element = right.a(key);
            return element != null ? element : left.a(key);
        }
    }
}
