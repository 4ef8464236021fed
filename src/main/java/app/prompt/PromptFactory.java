/*
 * Builds a d_2 prompt from an action string.
 */
package app.prompt;

import com.onesignal.inAppMessages.internal.prompt.impl.d_2;

public interface PromptFactory {
    d_2 createPrompt(String action);
}
