/*
 * Single-method callback that hands a token string to its implementer.
 */
package com.briderel.sarrasevn.utils;

public interface DialogCallback {
    void onNewToken(String fcm_token);
}
