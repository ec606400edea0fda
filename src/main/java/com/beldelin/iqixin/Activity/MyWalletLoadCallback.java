/*
 * Applies a wallet reply to MyWalletActivity. A Balance value updates the stored account and its
 * text. A positive CurNum replaces (on refresh) or extends cashFlows from UserMoneyList. The
 * list's refresh and load states are ended on every path.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CashFlow;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class MyWalletLoadCallback implements GetDataCallback
{
    final MyWalletActivity activity;
    /**
     * When true, the existing cash-flow rows are removed before the new page is added.
     */
    private final boolean refresh;

    MyWalletLoadCallback(final MyWalletActivity activity, final boolean refresh)
    {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            try
            {
                final MyWalletTypeRef type = new MyWalletTypeRef();
                final Map<String, Object> map = JSON.parseObject(data, type);
                // Balance is handled independently of CurNum, so a reply can update the balance
                // even when it carries no rows.
                if (map.get("Balance") != null)
                {
                    // The balance is parsed as an integer from its string form, so "150" gives
                    // account 150 and shows "150". A value like "1.5" throws and ends in the
                    // catch.
                    this.activity.account = Integer.valueOf(map.get("Balance").toString());
                    this.activity.balanceText.setText(String.valueOf(this.activity.account));
                }
                if ((map.get("CurNum") != null) && (Integer.valueOf(map.get("CurNum").toString()).intValue() > 0))
                {
                    if (this.refresh)
                    {
                        this.activity.cashFlows.removeAll(this.activity.cashFlows);
                    }
                    this.activity.cashFlows.addAll(JSON.parseArray(map.get("UserMoneyList").toString(), CashFlow.class));
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
            catch (final Exception e)
            {
                // On a parse error the adapter is still notified. The balance may already have
                // been updated if only the list part failed.
                Logger.debug("BELDELIN", e.toString());
                e.printStackTrace();
                this.activity.adapter.notifyDataSetChanged();
            }
        }
        else
        {
            Logger.info("BELDELIN", "MyWalletActivity  TASK_JNI_GET_USER_CASHFLOWLIST  获取数据失败");
        }
        // Both completions run after every outcome, including an error reply, so the list never
        // stays in a loading state.
        this.activity.listView.onRefreshComplete();
        this.activity.listView.onLoadComplete();
    }
}
