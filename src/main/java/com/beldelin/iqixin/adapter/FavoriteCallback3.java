/*
 * Reports the result of a favourite request from FavoriteClickListener3 with a toast; success
 * means a non-negative code and a non-empty message. Unlike the like callbacks, no item state
 * changes here.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

//社区资讯收藏, 返回数据
class FavoriteCallback3 implements GetDataCallback
{
    final FavoriteClickListener3 owner;  // 外部类的一个对等体 
    
    FavoriteCallback3(FavoriteClickListener3 listener)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = listener;
    }  
    
	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{  
			Toast.makeText(owner.owner.context, "收藏成功", 2000).show();  
		}
		else
			Toast.makeText(owner.owner.context, "收藏失败", 2000).show();  
	}
    
}
