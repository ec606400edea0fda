package com.beldelin.iqixin.Module;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * A module that talks to native through ModuleHub. Replies arrive in the public method of the
 * subclass whose name the request carries, with (int status, String json, int requestId).
 */
public abstract class BaseModule {

	protected Context mContext;
	private volatile boolean destroyed;

	public BaseModule(Context pContext) {
		mContext = pContext;
	}

	/**
	 * Byte length of the text in UTF-8, as native expects next to each string; null counts 0.
	 */
	protected int getStringUtfLength(String text) {
		return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
	}

	/**
	 * Sends the request; the result is what the native entry returns (a count for the count
	 * entries, below 0 on failure).
	 */
	protected int talkWithUnder(QuestDataWrapper wrapper) {
		return ModuleHub.send(wrapper);
	}

	/**
	 * Drops the replies still pending for this module.
	 */
	protected void destory() {
		destroyed = true;
		ModuleHub.removeRequestsOf(this);
	}

	boolean isDestroyed() {
		return destroyed;
	}
}
