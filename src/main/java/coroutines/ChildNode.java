package coroutines;

/**
 * State of a child job: the link to its parent job.
 */
public final class ChildNode extends JobNode implements JobState {
    public ChildNode(JobSupport parent) {
        this.job = parent;
    }
}
