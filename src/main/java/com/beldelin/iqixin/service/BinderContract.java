/*
 * Marker interface with no methods, implemented by CoreMessageBinder.
 */
package com.beldelin.iqixin.service;

public interface BinderContract
{
}
