/*
 * Callback receiving a result code, data string, sequence number and event id.
 */
package com.beldelin.iqixin.service;

public interface DataCallback
{
    public void getData(int result, String data, int seq, int eventid);
}
