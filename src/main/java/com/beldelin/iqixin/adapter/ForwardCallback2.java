/*
 * Shows with a toast whether a forward request from ForwardClickListener2 succeeded, using a
 * non-negative code and a non-empty message as the test. Item data are left unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class ForwardCallback2 implements GetDataCallback
{
    final ForwardClickListener2 owner;  // 外部类的一个对等体 
    
    ForwardCallback2(ForwardClickListener2 listener)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = listener;
    }  
    
	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{  
			Toast.makeText(owner.owner.context, "转载成功", 2000).show();
		}
		else
			Toast.makeText(owner.owner.context, "转载失败", 2000).show();
	}
    
}
