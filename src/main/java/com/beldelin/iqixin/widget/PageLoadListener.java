/*
 * Receives a page load result as a status code and an info string.
 */
package com.beldelin.iqixin.widget;

public interface PageLoadListener {
    public void onPageLoaded(int status, String info);
}
