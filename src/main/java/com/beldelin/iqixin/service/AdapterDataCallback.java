/*
 * Callback that receives a result string tagged with an integer type.
 */
package com.beldelin.iqixin.service;

public interface AdapterDataCallback
{
    public void onData(int nType, String result);
}
