/*
 * Handles the reply to a follow request from the company search results. On a non-negative code
 * with a non-empty message it sets the given CorpInfo's follow state to 1 and refreshes the
 * adapter so the row redraws. Otherwise it only shows a failure toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

//关注, 返回数据
class FollowCallback4 implements GetDataCallback
{
    final CompanySearchResultAdapter owner;  // 外部类的一个对等体 
    private final CorpInfo corpInfo;
    
    FollowCallback4(CompanySearchResultAdapter adapter, CorpInfo corpInfo)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = adapter;  
        this.corpInfo = corpInfo;
    }  
    
	@Override
	public void onDataLoaded(int errCode, String errMsg, int respLen)
	{
		if (errCode >= 0 && !StringUtils.isEmpty(errMsg))
		{  
			this.corpInfo.setFollowState(1);
			owner.notifyDataSetChanged();
			Toast.makeText(owner.context, "关注成功", 2000).show();  
		}
		else
			Toast.makeText(owner.context, "关注失败", 2000).show();  
	}
    
}
