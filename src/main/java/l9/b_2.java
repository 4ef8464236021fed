/*
 * Declares four sends that each take a Continuation and return Object. Three take a string id, and
 * the session-end one takes a long active duration.
 */
package l9;

import kotlin.coroutines.Continuation;

public interface b_2 {
    Object sendOutcomeEvent(String id, Continuation cont);

    Object sendOutcomeEventWithValue(String id, float value, Continuation cont);

    Object sendSessionEndOutcomeEvent(long activeDuration, Continuation cont);

    Object sendUniqueOutcomeEvent(String id, Continuation cont);
}
