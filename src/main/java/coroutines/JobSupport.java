package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Base job; its state holds a ChildNode once it has a parent.
 */
public class JobSupport implements Job {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");
    public volatile Object state;

    /**
     * Jobs here start active, so the flag selects nothing yet.
     */
    public JobSupport(boolean active) {
    }

    /**
     * Stores the link to the parent in the state; with no parent the state stays empty.
     */
    public final void initParentJob(Job parent) {
        if (parent != null) {
            stateUpdater.set(this, new ChildNode((JobSupport) parent));
        }
    }

    public boolean isSupervisor() {
        return false;
    }
}
