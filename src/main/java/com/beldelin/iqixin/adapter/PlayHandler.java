/*
 * Handles message 2, sent when audio playback ends: if audioPlayingPos is in range, it clears that
 * item's playing flag, then refreshes the list. Other codes are ignored.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

// 异步handler处理异步信息与数据显示
class PlayHandler extends Handler
{
	final InfoFlowAdapter3 owner;

	PlayHandler(InfoFlowAdapter3 adapter)
	{
		super();
		owner = adapter;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 2: // 音频播放完成
			if (owner.infoItems.size() > owner.audioPlayingPos && owner.audioPlayingPos >= 0)
				owner.infoItems.get(owner.audioPlayingPos).setIsAudioPlaying(false);
			owner.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
