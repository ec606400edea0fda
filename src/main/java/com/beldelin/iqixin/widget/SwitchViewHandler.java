/*
 * On message 100, lays the switch's thumb view out at the stored thumb bounds; other messages are
 * ignored.
 */
package com.beldelin.iqixin.widget;

import android.os.Handler;
import android.os.Message;

class SwitchViewHandler extends Handler {
	final SwitchView switchView;

	SwitchViewHandler(SwitchView switchView) {
		this.switchView = switchView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100:
				switchView.thumbView.layout(switchView.thumbLeft, switchView.thumbTop,
						switchView.thumbRight, switchView.thumbBottom);
				break;
		}
	}
}
