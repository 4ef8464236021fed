/*
 * Empty marker type; delete clicks cast the adapter's dialog field to it.
 */
package com.briderel.sarrasevn.mainproject;

public interface BidAdapterHost {
}
