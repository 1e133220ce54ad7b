package coroutines;

/**
 * Context element of a job, found in a context under Key.INSTANCE.
 */
public interface Job extends v5.f_2.b_2 {

    public static final class Key implements v5.f_2.c_2<Job> {

        public static final Key INSTANCE = new Key();
    }

    @Override
    default v5.f_2.c_2<?> getKey() {
        return Key.INSTANCE;
    }
}
