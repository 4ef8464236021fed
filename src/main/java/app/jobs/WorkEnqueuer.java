/*
 * One call that begins enqueueing work for a Context, given an enabled flag.
 */
package app.jobs;

import android.content.Context;

public interface WorkEnqueuer {
    public void beginEnqueueingWork(Context context, boolean enabled);
}
