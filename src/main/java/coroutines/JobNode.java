package coroutines;

/**
 * A node that links a job's state to another job.
 */
public abstract class JobNode {
    public JobSupport job;

    public final JobSupport getJob() {
        return job;
    }
}
