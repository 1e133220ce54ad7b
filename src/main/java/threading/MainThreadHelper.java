/*
 * Holds a lazily created singleton for running work on the main thread. getInstance uses
 * double-checked locking on a volatile field. postToMain creates an asynchronous main-looper
 * Handler in HandlerHolder on first use, also under double-checked locking, and posts the runnable
 * to it. The static mainExecutor forwards each task to the singleton holder's executor.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadHelper {
    /**
     * volatile ensures that a thread skipping the lock sees a fully constructed instance.
     */
    public static volatile MainThreadHelper instance;
    public static final Executor mainExecutor = new MainExecutor();
    public HandlerHolder handlerHolder = new HandlerHolder();

    public static MainThreadHelper getInstance() {
        MainThreadHelper mainThreadHelper;
        MainThreadHelper current = instance;
        if (current != null) {
            return current;
        }
        synchronized (MainThreadHelper.class) {
            if (instance == null) {
                instance = new MainThreadHelper();
            }
            // The value is read again inside the lock, so a thread that lost the race returns the
            // instance another thread created.
            mainThreadHelper = instance;
        }
        return mainThreadHelper;
    }

    public final void postToMain(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        // The first null check avoids locking once the handler exists. The second check, under
        // holder.lock, keeps two threads from both creating one.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    // Handler.createAsync needs API level 28 or higher. Its messages are
                    // asynchronous, so sync barriers do not hold them back.
                    holder.mainHandler = Handler.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }

    private static final class MainExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            MainThreadHelper.getInstance().handlerHolder.executor.execute(runnable);
        }
    }
}
