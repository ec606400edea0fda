package com.beldelin.iqixin.location;

/**
 * Receives the address string from a locator, or null when LocationListener's countdown ends
 * before any result was delivered.
 */
public interface LocationCallback
{
    void onResult(String result);
}
