/*
 * Binder that carries the CoreMessageService passed to its constructor, readable within this
 * package.
 */
package com.beldelin.iqixin.service;

import android.os.Binder;

public class CoreMessageBinder extends Binder implements BinderContract
{
  final CoreMessageService service;

  public CoreMessageBinder(CoreMessageService service)
  {
    this.service = service;
  }
}
