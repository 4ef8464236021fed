/*
 * Declares a shared flag and a suspending permission request that resumes with a Boolean.
 */
package app.location;

import coroutines.Continuation;

public interface PermissionGate {
    boolean isShared();

    void setShared(boolean value) throws Exception;

    Object requestPermission(Continuation<? super Boolean> $completion);
}
