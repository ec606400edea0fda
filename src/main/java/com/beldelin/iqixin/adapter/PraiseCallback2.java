/*
 * Handles the reply to liking the item at position. On a non-negative code with a non-empty reply
 * it sets the like flag to 1, adds one to the like count (e.g. 4 becomes 5) and refreshes the
 * list.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

//赞操作返回
class PraiseCallback2 implements GetDataCallback
{
    final InfoFlowAdapter3 owner;  // 外部类的一个对等体 
    private final int position;
    
    PraiseCallback2(InfoFlowAdapter3 adapter, int position)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = adapter;
        this.position = position;
    }  
    
	@Override
	public void onDataLoaded(int errCode, String info, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(info))
		{  
			owner.infoItems.get(this.position).setAprvFlag(1);
			owner.infoItems.get(this.position).setAprvNum(owner.infoItems.get(this.position).getAprvNum() + 1);
			owner.notifyDataSetChanged();
			Toast.makeText(owner.context, "赞成功", 2000).show();  
		}
		else
			Toast.makeText(owner.context, "赞失败", 2000).show();  
	}
}
