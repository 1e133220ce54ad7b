/*
 * A JobSupport whose isSupervisor answer is fixed in the constructor. After initParentJob, the
 * constructor follows ChildNode states through getJob and sets the supervisor flag from what it
 * finds.
 */
package coroutines;

public final class SupervisorJob extends JobSupport {
    public final boolean supervisor;

    @Override
    public final boolean isSupervisor() {
        return this.supervisor;
    }

    public SupervisorJob(Job job) {
        super(true);
        boolean result = true;
        initParentJob(job);
        // The job's state is read through JobSupport.stateUpdater. Only a ChildNode state starts
        // the walk; any other state goes straight to false.
        JobState jobState = (JobState) JobSupport.stateUpdater.get(this);
        JobNode node = jobState instanceof ChildNode ? (ChildNode) jobState : null;
        // Walk up the parent chain; true as soon as any ancestor reports true
        if (node != null) {
            do {
                JobSupport parentJob = node.getJob();
                if (parentJob.isSupervisor()) {
                    this.supervisor = result;
                    return;
                }
                JobState parentState = (JobState) JobSupport.stateUpdater.get(parentJob);
                node = parentState instanceof ChildNode ? (ChildNode) parentState : null;
            } while (node != null);
        }
        // Reached when the chain ends at a state that is not a ChildNode and no job along the way
        // reported isSupervisor.
        result = false;
        this.supervisor = result;
    }
}
