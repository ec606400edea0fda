/*
 * Click handler that opens a screen chosen by the entry's type code. Codes 20 to 24, 26, 27, 61
 * and 63 open CompanyRecordActivity with the corp's nickname, head picture FID and corp id as
 * extras. Code 25 opens SystemNoticeActivity with only the view URL, and code 50 opens
 * MyRewardList with no extras. Any other code does nothing. All values are captured in the
 * constructor, so a click uses the data as they were when the listener was built.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.SystemNoticeActivity;
import com.beldelin.iqixin.Activity.reward.MyRewardList;

class CorpRecordClickListener implements View.OnClickListener
{
    final AnonymousDynamicAdapter owner;
	/**
	 * Selects the target screen in onClick; only the codes tested there have an effect.
	 */
	private final int type;
	/**
	 * Nickname and head picture FID are read only by the CompanyRecordActivity branches.
	 */
	private final String nickName;
	private final String headPictureFid;
	/**
	 * Put as a long extra, so the receiving screen has to read it back as a long.
	 */
	private final long corpId;
	/**
	 * Read only by the code 25 branch.
	 */
	private final String viewUrl;
	
	CorpRecordClickListener(AnonymousDynamicAdapter adapter, int type, String nickName, String headPictureFid, long corpId, String viewUrl)
	{
		owner = adapter;
		this.type = type;
		this.nickName = nickName;
		this.headPictureFid = headPictureFid;
		this.corpId = corpId;
		this.viewUrl = viewUrl;
	}

	@Override
	public void onClick(View v)
	{
		// Every company branch builds the same intent, so a new code that should open the company
		// record needs its own branch; there is no default case.
		if (type == 20)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 21)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 23)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 24)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 25)
		{
			// The notice branch sends only ViewUrl; nickname, picture and corp id are not passed.
			Intent intent = new Intent(owner.context, SystemNoticeActivity.class);
			intent.putExtra("ViewUrl", this.viewUrl);	// 公告url
			owner.context.startActivity(intent);
		}
		else if (type == 26)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 27)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 50)
		{
			// No extras are put, so this branch ignores all captured fields.
			Intent intent = new Intent(owner.context, MyRewardList.class);
			owner.context.startActivity(intent);
		}
		else if (type == 61)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 22)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
		else if (type == 63)
		{
			Intent intent = new Intent(owner.context, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpNickName", this.nickName);	// 用户昵称
			intent.putExtra("CurrentCorpHeadpictureFid", this.headPictureFid);	// 用户头像图片ID
			intent.putExtra("CurrentCorpCorpid", this.corpId);	// 用户corpid
			owner.context.startActivity(intent);
		}
	}
    
}
