/*
 * Unit tests for standalone helpers, checked through their behaviour: SavedStateRegistry's key
 * rules, supervisor and scope set-up, routing of coroutine exceptions, JobCancellationException
 * equality, dispatcher names, JSON and string helpers, MainThreadHelper, ObjectPool both as a
 * bounded stack and as a reader of length-marked numbers, Pair, and click listeners built with a
 * numeric variant. One test swaps the thread's uncaught-exception handler and restores it in a
 * finally block.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import app.savedstate.SavedStateRegistry;
import coroutines.*;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Cipher;
import listeners.DispatchRunnable;
import listeners.NoButtonClickListener;
import listeners.SplashRunnable;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import threading.MainThreadHelper;
import util.ObjectPool;
import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    @Test
    public void savedStateRegistryRejectsSecondProviderAndConsumesRestoredStateOnce() {
        // A key takes one provider: a second registration throws IllegalArgumentException, and
        // consuming before any restore throws IllegalStateException.
        SavedStateRegistry registry = new SavedStateRegistry();
        registry.registerSavedStateProvider("k", Bundle::new);
        assertThrows(IllegalArgumentException.class, () -> registry.registerSavedStateProvider("k", Bundle::new));
        assertThrows(IllegalStateException.class, () -> registry.consumeRestoredStateForKey("k"));

        Bundle inner = new Bundle();
        // Restore is simulated by setting the fields directly, with one nested bundle under k.
        registry.isRestored = true;
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("k", inner);
        // Consuming returns the nested bundle itself; with its only key consumed, restoredState
        // becomes null, so a second consume yields null rather than throwing.
        assertSame(inner, registry.consumeRestoredStateForKey("k"));
        assertNull(registry.restoredState);
        assertNull(registry.consumeRestoredStateForKey("k"));
    }

    @Test
    public void supervisorJobInheritsSupervisionFromAnyAncestor() {
        // A job that reports itself as a supervisor, made parent of an ordinary job, so
        // supervision has to be found one level up.
        JobSupport supervisor = new JobSupport(true) {
            @Override
            public boolean isSupervisor() {
                return true;
            }
        };
        JobSupport plainChild = new JobSupport(true);
        plainChild.initParentJob(supervisor);
        // A plain parent or no parent at all gives false.
        assertTrue(new SupervisorJob(plainChild).isSupervisor());
        assertFalse(new SupervisorJob(new JobSupport(true)).isSupervisor());
        assertFalse(new SupervisorJob(null).isSupervisor());
    }

    @Test
    public void createScopeAddsJobOnlyWhenContextHasNone() {
        // A dispatcher with no job: the scope gets a SupervisorJob added while the dispatcher
        // stays reachable under its own key.
        Dispatcher plain = new Dispatcher() {};
        m6.c_2 scope = ScopesKt.createScope(plain);
        assertTrue(scope.a.a(Job.Key.INSTANCE) instanceof SupervisorJob);
        assertSame(plain, scope.a.a(Dispatcher.Key));

        Dispatcher withJob = new Dispatcher() {
            @Override
            public <E extends v5.f_2.b_2> E a(v5.f_2.c_2<E> key) {
                // Answers the Job key with a job, so this context already has one and is expected
                // to be used as it is, the very same object.
                return key == Job.Key.INSTANCE ? (E) new JobSupport(true) : null;
            }
        };
        assertSame(withJob, ScopesKt.createScope(withJob).a);
    }

    @Test
    public void handleCoroutineExceptionUsesContextHandlerElseUncaughtHandler() {
        Thread thread = Thread.currentThread();
        // The thread's handler is replaced to catch uncaught errors and put back in finally, so
        // later tests keep the previous one.
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            List<Throwable> handled = new ArrayList<>();
            RuntimeException original = new RuntimeException();
            // A context handler that returns normally takes the exception, and nothing reaches the
            // thread handler.
            CoroutineExceptionsKt.handleCoroutineException(handler(handled, null), original);
            assertEquals(List.of(original), handled);
            assertTrue(uncaught.isEmpty());

            IllegalStateException failure = new IllegalStateException();
            // When the handler itself throws, the thread handler gets a new RuntimeException
            // caused by that failure, with the original attached as suppressed.
            CoroutineExceptionsKt.handleCoroutineException(handler(handled, failure), original);
            Throwable wrapper = uncaught.remove(0);
            assertEquals(RuntimeException.class, wrapper.getClass());
            assertSame(failure, wrapper.getCause());
            assertArrayEquals(new Throwable[] {original}, wrapper.getSuppressed());

            // With no handler in the context, the original goes straight to the thread handler.
            CoroutineExceptionsKt.handleCoroutineException(new Dispatcher() {}, original);
            assertEquals(List.of(original), uncaught);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }

    /**
     * Handler keyed by CoroutineExceptionHandler.Key that records each exception and then throws
     * failure when one is given.
     */
    private static CoroutineExceptionHandler handler(List<Throwable> handled, RuntimeException failure) {
        return new CoroutineExceptionHandler() {
            @Override
            public v5.f_2.c_2<?> getKey() {
                return CoroutineExceptionHandler.Key.INSTANCE;
            }

            @Override
            public void handleException(v5.f_2 context, Throwable th) {
                handled.add(th);
                if (failure != null) throw failure;
            }
        };
    }

    @Test
    public void jobCancellationExceptionComparesMessageJobAndCause() {
        Job job = new JobSupport(true);
        Throwable cause = new RuntimeException();
        // Equality and hash depend on message, cause and job; changing any one of them breaks
        // equality.
        JobCancellationException e = new JobCancellationException("m", cause, job);
        JobCancellationException same = new JobCancellationException("m", cause, job);
        assertEquals(e, same);
        assertEquals(e.hashCode(), same.hashCode());
        assertNotEquals(e, new JobCancellationException("other", cause, job));
        assertNotEquals(e, new JobCancellationException("m", cause, new JobSupport(true)));
        assertNotEquals(e, new JobCancellationException("m", null, job));
        // toString ends with the job, and the stack trace is expected to be empty.
        assertTrue(e.toString().endsWith("; job=" + job));
        assertEquals(0, e.getStackTrace().length);
    }

    @Test
    public void mainDispatcherToStringNamesMainAndImmediate() {
        assertEquals("Dispatchers.Main", m6.n.a.toString());
        assertEquals("Dispatchers.Main.immediate", m6.n.a.getImmediate().toString());
        // A MainDispatcher without its own name prints as the simple class name, an at sign and
        // the identity hash in hex.
        MainDispatcher other = new OtherMain();
        assertEquals("OtherMain@" + hex(other), other.toString());
    }

    /**
     * Identity hash in hex, the same form Object.toString uses.
     */
    private static String hex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    private static final class OtherMain extends MainDispatcher {
        @Override
        public MainDispatcher getImmediate() {
            return this;
        }
    }

    @Test
    public void cipherAndJsonUtilsReadListsNameContinuationsAndMakeCiphers() throws Exception {
        JSONObject json = new JSONObject("{\"a\":[\"x\",\"y\"]}");
        // A JSON array yields an unmodifiable list of its items; a missing key yields null.
        List<Object> list = CipherAndJsonUtils.getStringList("a", json);
        assertEquals(List.of("x", "y"), list);
        assertNull(CipherAndJsonUtils.getStringList("missing", json));
        assertThrows(UnsupportedOperationException.class, () -> list.add("z"));

        v5.d_2 failing = new v5.d_2() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // When toString throws, toStringSafe falls back to class name, at sign and hex identity
        // hash; otherwise it returns toString unchanged.
        assertEquals(failing.getClass().getName() + "@" + hex(failing), CipherAndJsonUtils.toStringSafe(failing));
        m6.g_2 dispatched = new m6.g_2();
        assertEquals(dispatched.toString(), CipherAndJsonUtils.toStringSafe(dispatched));

        assertTrue(new CipherAndJsonUtils().b("AES/CBC/PKCS5Padding", null) instanceof Cipher);
    }

    @Test
    public void mainThreadHelperRunsTasksOnMainLooper() {
        // getInstance hands back one shared instance.
        assertSame(MainThreadHelper.getInstance(), MainThreadHelper.getInstance());
        List<Thread> ran = new ArrayList<>();
        // Both paths post rather than run inline: nothing runs until the main looper is idled,
        // then both tasks run on the main thread.
        MainThreadHelper.getInstance().postToMain(() -> ran.add(Thread.currentThread()));
        MainThreadHelper.mainExecutor.execute(() -> ran.add(Thread.currentThread()));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        Thread main = Looper.getMainLooper().getThread();
        assertEquals(List.of(main, main), ran);
    }

    @Test
    public void objectPoolIsBoundedLifoStack() {
        // Capacity two: acquire on empty yields null, releasing the same object twice throws
        // IllegalStateException, a full pool refuses with false, and acquire pops last in, first
        // out.
        ObjectPool pool = new ObjectPool(2);
        assertNull(pool.acquire());
        Object a = new Object();
        Object b = new Object();
        assertTrue(pool.release(a));
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        assertFalse(pool.release(new Object()));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
        // Capacity must be positive; zero throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void readVarLongReadsLengthMarkedValues() {
        ObjectPool pool = new ObjectPool();
        // The two bytes 0x41 0x02 are expected to read as 0x102 and leave size at 2; a lone zero
        // byte reads as Long.MIN_VALUE.
        assertEquals(0x102L, pool.readVarLong(input(0x41, 0x02)));
        assertEquals(2, pool.size);
        assertEquals(Long.MIN_VALUE, new ObjectPool().readVarLong(input(0x00)));
    }

    @Test
    public void readVarLongKeepsValuesWiderThan32Bits() {
        // Five bytes: 3 + 32 value bits.
        assertEquals(0x7FFFFFFFFL, new ObjectPool().readVarLong(input(0x0F, 0xFF, 0xFF, 0xFF, 0xFF)));
    }

    /**
     * Byte source for readVarLong: each call copies length bytes into target at offset from a
     * shared cursor and always reports success, ignoring allowEnd; asking for more bytes than
     * given throws ArrayIndexOutOfBoundsException.
     */
    private static z3.h0_2 input(int... bytes) {
        int[] position = {0};
        return (target, offset, length, allowEnd) -> {
            for (int i = 0; i < length; i++) target[offset + i] = (byte) bytes[position[0]++];
            return true;
        };
    }

    @Test
    public void pairsAreAllEqual() {
        // Two empty pairs are equal, hash to 0 and print their parts as null.
        assertEquals(new Pair<>(), new Pair<>());
        assertEquals(0, new Pair<>().hashCode());
        assertEquals("Pair{null null}", new Pair<>().toString());
    }

    @Test
    public void listenerDefaultBranchesToggleAndRecordPopup() {
        // A real dropdown field inside a started activity, so whether its popup shows can be
        // observed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"one", "two"}));
        activity.setContentView(field);
        n5.p_2 delegate = new n5.p_2(field);
        NoButtonClickListener toggle = new NoButtonClickListener(1, delegate);
        DispatchRunnable record = new DispatchRunnable(2, delegate);

        // Variant 1 toggles the dropdown, the first click showing it and the second hiding it;
        // after each, running variant 2 of DispatchRunnable is expected to leave delegate.j equal
        // to the popup state.
        toggle.onClick(field);
        assertTrue(field.isPopupShowing());
        record.run();
        assertTrue(delegate.j);

        toggle.onClick(field);
        assertFalse(field.isPopupShowing());
        record.run();
        assertFalse(delegate.j);

        n5.g_2 clearIcon = new n5.g_2();
        // SplashRunnable with variant 1 is expected to set visible on its target.
        new SplashRunnable(1, clearIcon).run();
        assertTrue(clearIcon.visible);
    }
}
