/*
 * Listener with four callbacks that share a type, content and status; onProgress alone also
 * carries current and total counts.
 */
package com.beldelin.iqixin.jni;

public abstract interface JniListener
{
  public abstract void onNotice(int type, String content, int status);
  
  public abstract void onProgress(int type, String content, int status, int current, int total);
  
  public abstract void onResult(int type, String content, int status);
  
  public abstract void onStatus(int type, String content, int status);
}
