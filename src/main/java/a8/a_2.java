/*
 * Stores in-app messages: save one, list them, or clear cached ones, each given a continuation.
 */
package a8;

import com.onesignal.inAppMessages.internal.InAppMessage;

import qa.e_2;

public interface a_2 {
    Object saveInAppMessage(InAppMessage message, e_2 continuation);

    Object listInAppMessages(e_2 continuation);

    Object cleanCachedInAppMessages(e_2 continuation);
}
