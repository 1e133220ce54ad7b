/*
 * A CancellationException that records its Job and an optional cause, and is equal to another when
 * message, job and cause are all equal. fillInStackTrace stores a zero-length array, so instances
 * carry no stack frames. toString appends the job after the usual exception text.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

public final class JobCancellationException extends CancellationException {

    /**
     * Marked transient, so the job reference is left out when the exception is serialized.
     */
    public final transient Job job;

    public JobCancellationException(String str, Throwable th, Job job) {
        super(str);
        this.job = job;
        // The cause is set only when it is non-null. super(str) set no cause, so this single
        // initCause call is allowed.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException jobCancellationException = (JobCancellationException) obj;
                if (!Intrinsics.areEqual(jobCancellationException.getMessage(), getMessage()) || !Intrinsics.areEqual(jobCancellationException.job, this.job) || !Intrinsics.areEqual(jobCancellationException.getCause(), getCause())) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Requires a non-null message and a non-null job: checkNotNull throws for a null message,
        // and a null job fails on hashCode. The result is (31·messageHash + jobHash)·31 +
        // causeHash, with causeHash 0 when there is no cause. Example: 1, 2 and no cause give (31
        // + 2)·31 = 1023.
        Intrinsics.checkNotNull(message);
        int messageHash = (message.hashCode() + 0) * 31;
        int jobHash = (this.job.hashCode() + messageHash) * 31;
        Throwable cause = getCause();
        int causeHash = 0;
        if (cause != null) {
            causeHash = cause.hashCode();
        }
        return jobHash + causeHash;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
