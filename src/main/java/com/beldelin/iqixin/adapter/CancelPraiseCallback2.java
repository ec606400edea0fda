/*
 * Handles the server reply to withdrawing a like on the item at position. Success needs a
 * non-negative code and a non-empty message; the item's like flag is then set to 0, its count
 * lowered by one and the list refreshed.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

//取消赞操作返回
class CancelPraiseCallback2 implements GetDataCallback
{
    final InfoFlowAdapter3 owner;  // 外部类的一个对等体 
    private final int position;
    
    CancelPraiseCallback2(InfoFlowAdapter3 adapter, int position)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = adapter;
        this.position = position;
    }  
    
	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{
			owner.infoItems.get(this.position).setAprvFlag(0);
			// Count drops by one from its current value, e.g. 3 becomes 2.
			owner.infoItems.get(this.position).setAprvNum(owner.infoItems.get(this.position).getAprvNum() - 1);
			owner.notifyDataSetChanged();
			Toast.makeText(owner.context, "取消赞成功", 2000).show();  
		}
		else
			Toast.makeText(owner.context, "取消赞失败", 2000).show();  
	}
}
