/*
 * Receives the place text LocationHelper builds, which is empty when a fix came back null.
 */
package com.beldelin.iqixin.location;

public interface LocationCallback2 {
	  public void onLocated(String locStr);
}
