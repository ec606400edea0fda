/*
 * Callback receiving one string result, which may be null.
 */
package com.beldelin.iqixin.service;

public interface StringResultCallback
{
    public void onResult(String result);
}
