package coroutines;

/**
 * What a job's state field holds.
 */
public interface JobState {
}
