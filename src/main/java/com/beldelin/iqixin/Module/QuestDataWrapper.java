package com.beldelin.iqixin.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * One request of a module to native: the BeldeLinJni entry to call, the method of the module that
 * gets the reply (null when the entry answers only through its return value) and the parameters
 * without the leading module handle. The -1 placeholder at appdIndex (counted with the handle at
 * index 0) is replaced by the request id when the request is sent.
 */
public class QuestDataWrapper {

	final BaseModule owner;
	final String nativeEntry;
	final String replyMethodName;
	private List<Object> methodParameter = new ArrayList<Object>();
	/** Position of the request id in the full parameter list (the handle is at 0). */
	public int appdIndex = 1;

	public QuestDataWrapper(BaseModule owner, String nativeEntry, String replyMethodName) {
		this.owner = owner;
		this.nativeEntry = nativeEntry;
		this.replyMethodName = replyMethodName;
	}

	public void setMethodParameter(List<Object> parameter) {
		methodParameter = parameter == null ? new ArrayList<Object>() : parameter;
	}

	List<Object> getMethodParameter() {
		return methodParameter;
	}
}
