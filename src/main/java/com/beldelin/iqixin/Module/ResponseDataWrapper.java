/*
 * Holds a method name, its argument values and their parameter types.
 */
package com.beldelin.iqixin.Module;

import java.util.List;

public class ResponseDataWrapper {
	public String methodName;
	public List<Object> parameters;
	public Class[] parametersType;
}
