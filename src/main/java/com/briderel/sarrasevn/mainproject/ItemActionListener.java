/*
 * Receives the digit string of a tapped mode-0 BidAdapter row.
 */
package com.briderel.sarrasevn.mainproject;

public interface ItemActionListener {
    void onDigitClick(String value);
}
