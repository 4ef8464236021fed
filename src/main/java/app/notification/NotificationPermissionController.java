/*
 * Adds a permission-prompt contract to the i_2 subscription interface and restates its subscriber
 * members. prompt suspends and resumes with a Boolean result.
 */
package app.notification;

import com.onesignal.common.events.i_2;

import coroutines.Continuation;

public interface NotificationPermissionController extends i_2 {
    boolean getCanRequestPermission();

    Object prompt(boolean fromCallback, Continuation<? super Boolean> $completion);

    @Override
    boolean getHasSubscribers();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
