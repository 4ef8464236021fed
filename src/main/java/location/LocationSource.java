package location;

import android.location.Location;

import com.onesignal.common.events.i_2;

import kotlin.coroutines.Continuation;

/**
 * Datasource interface/contract for listening to location
 */
public interface LocationSource extends i_2 {

    /**
     * Returns true when any handler is subscribed
     */
    @Override
    boolean getHasSubscribers();

    /**
     * Returns the last known location
     */
    Location getLastLocation();

    /**
     * Starts receiving location updates
     */
    Object start(Continuation continuation);

    /**
     * Stops receiving location updates
     */
    Object stop(Continuation continuation);

    /**
     * Registers a handler; getHasSubscribers reports true while any handler is registered.
     */
    @Override
    void subscribe(Object handler);

    /**
     * Removes a handler added by subscribe.
     */
    @Override
    void unsubscribe(Object handler);

}
