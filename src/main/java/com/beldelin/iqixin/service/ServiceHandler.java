package com.beldelin.iqixin.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers BeldeLinService's result messages on the main thread: bitmap results (1002151,
 * 1002152) to dispatchBitmapCallback, everything else to the message handlers, whose default
 * hands it to doCommonHandler. The service is held weakly, so a pending message does not keep a
 * destroyed service alive; its messages are then dropped.
 */
class ServiceHandler extends Handler {

	private final WeakReference<BeldeLinService> serviceRef;

	ServiceHandler(BeldeLinService service) {
		super(Looper.getMainLooper());
		serviceRef = new WeakReference<BeldeLinService>(service);
	}

	@Override
	public void handleMessage(Message msg) {
		BeldeLinService service = serviceRef.get();
		if (service == null) {
			return;
		}
		switch (msg.what) {
		case 1002151:
		case 1002152:
			service.dispatchBitmapCallback(msg);
			break;
		default:
			service.processMessage(msg);
			service.handleMessage(msg);
			service.handleMessage2(msg);
			break;
		}
	}
}
