/*
 * Base for one outstanding result whose subclasses decide how a ConnectionStatus is handled and
 * when the result counts as complete.
 */
package app.signin.parcel;

import android.os.Bundle;

import status.ConnectionStatus;

public abstract class PendingResult{

    public final int statusCode;

    public Object result;
    public boolean pending;
    public final BaseClient owner;
    public final BaseClient listener;


    public abstract void handleResult(ConnectionStatus status);

    public abstract boolean isComplete();

    public final Bundle extras;


    /**
     * Owner and listener start as the same object, result as Boolean.TRUE and pending as false.
     */
    public PendingResult(BaseClient owner, int statusCode, Bundle extras) {
        this.owner = owner;
        this.listener = owner;
        this.result = Boolean.TRUE;
        this.pending = false;
        this.statusCode = statusCode;
        this.extras = extras;
    }
}
