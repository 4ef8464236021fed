/*
 * Getters only: a name, a float weight, two long times, a session and a JSONArray of ids.
 */
package l9;

import j9.g_2;

import org.json.JSONArray;

public interface a_2 {
    String getName();

    float getWeight();

    long getTimestamp();

    long getSessionTime();

    g_2 getSession();

    JSONArray getNotificationIds();
}
