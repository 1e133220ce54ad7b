package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The lock and main-thread handler that MainThreadHelper makes lazily, and an executor that runs
 * its tasks on the main thread.
 */
public final class HandlerHolder {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public final Executor executor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
