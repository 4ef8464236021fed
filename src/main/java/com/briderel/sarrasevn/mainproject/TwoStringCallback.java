/*
 * Single-method callback that delivers two strings to a listener.
 */
package com.briderel.sarrasevn.mainproject;

public interface TwoStringCallback {
    void onValues(String str, String str2);
}
