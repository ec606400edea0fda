/*
 * Handles the server response for one map query of hiring companies and writes the result into its
 * AMapActivity. A response is processed only when its task id matches activity.uniqueTaskId.
 * fastjson parses it into a map: TotalNum sets totalCount, and CorpMapList becomes the current
 * page of JobPosition items. From these the callback sets the page count, paging buttons, markers
 * and title. While paging, pages pile up in allPositions; otherwise that list is replaced. For
 * every matching response, the progress dialog, both pagers and the loading indicator are then
 * hidden and both adapters refreshed.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class AMapDataCallback implements BeldeLinService.GetDataCallback
{
    /**
     * When true, a toast warns once the request start index is at or past the reported total, e.g.
     * start 80 with TotalNum 80.
     */
    private final boolean checkEmptyRange;
    /**
     * Chooses how the start index is corrected when the response has no CorpMapList: back to 0
     * when true, one page back otherwise.
     */
    private final boolean resetPage;
    final AMapActivity activity;

    AMapDataCallback(AMapActivity activity1, boolean flag, boolean flag1)
    {
        activity = activity1;
        checkEmptyRange = flag;
        resetPage = flag1;
    }

    public void onDataLoaded(int i, String s, int j)
    {
        // A response carrying a different task id is only logged; nothing on the activity changes.
        if(activity.uniqueTaskId != j)
        {
            Logger.info("logName", (new StringBuilder("appid:")).append(activity.uniqueTaskId).append("   uniqueID\uFF1A").append(j).toString());
        } else
        {
            Logger.info("logName", (new StringBuilder("(status >= 0)")).append(i >= 0).append("   ").append("(!StringUtils.isBlank(json)").append(!StringUtils.isBlank(s)).append("   ").append(s).toString());
            // A negative status or blank body skips parsing and goes straight to the cleanup steps
            // below.
            if(i >= 0 && !StringUtils.isBlank(s))
                try
                {
                    Map map = JSON.parseObject(s, new ResponseMapTypeRef(this));
                    Logger.info("logName", (new StringBuilder("jobMap.get(CorpMapList)")).append(map.get("CorpMapList")).toString());
                    // TotalNum is read before CorpMapList is checked, so totalCount takes the
                    // server total even when the page is empty.
                    activity.totalCount = Integer.valueOf(map.get("TotalNum").toString()).intValue();

                    if(checkEmptyRange && map.get("TotalNum")!= null
                            && activity.jobRequest.getStartIndex() >= Integer.valueOf(map.get("TotalNum").toString()).intValue())
                            Toast.makeText(activity.getApplicationContext(), "\u5F53\u524D\u8303\u56F4\u6CA1\u6709\u66F4\u591A\u6570\u636E\u4E86,\u8BF7\u6362\u4E00\u4E2A\u8303\u56F4\u8BD5\u8BD5", Toast.LENGTH_SHORT).show();

                    if(map.get("CorpMapList") == null)
                    {
                        if(!activity.isPaging)
                        {
                            activity.titleBar.setCenterText("0 \u4E2A\u62DB\u8058\u4F01\u4E1A");
                            activity.companyCountText.setText("\u5F53\u524D\u8303\u56F4\u6CA1\u6709\u6570\u636E");
                        }
                        // Example without reset: start index 80 and getNum 40 give 40, stepping
                        // back one page.
                        if(resetPage)
                            activity.jobRequest.setStartIndex(0);
                        else
                            activity.jobRequest.setStartIndex(activity.jobRequest.getStartIndex() - activity.jobRequest.getGetNum());
                        activity.companyPager.setVisibility(View.GONE);
                    } else
                    {
                        String s1 = String.valueOf(activity.displayedPositions);
                        Logger.info("logName", (new StringBuilder("tempList.")).append(s1).toString());
                        // Removing the list from itself empties it, so displayedPositions then
                        // holds only the newly parsed page.
                        activity.displayedPositions.removeAll(activity.displayedPositions);
                        activity.displayedPositions.addAll(JSON.parseArray(map.get("CorpMapList").toString(), JobPosition.class));

                        // 40 companies per page
                        activity.pageCount = 0;
                        // Ceiling division: a totalCount of 85 gives 85 % 40 = 5, so 1 + 85 / 40 =
                        // 3 pages; 80 gives exactly 2.
                        if(activity.totalCount % 40 == 0)
                            activity.pageCount = activity.totalCount / 40;
                        else
                            activity.pageCount = 1 + activity.totalCount / 40;
                        if(activity.totalCount <= 40)
                        {
                            activity.disableInABatchButton();
                            activity.disableNextGroupButton();
                        } else
                        {
                            activity.enableInABatchButton();
                            activity.enableNextGroupButton();
                        }
                        // On the first page the previous-batch button stays off even when more
                        // than 40 results exist.
                        if(activity.jobRequest.getStartIndex() <= 0)
                            activity.disableInABatchButton();
                        // The start index cancels out, so this tests whether the page returned
                        // fewer items than were requested; a short page turns off the next group.
                        if(activity.jobRequest.getStartIndex() + activity.displayedPositions.size() - activity.jobRequest.getStartIndex() < activity.jobRequest.getGetNum())
                            activity.disableNextGroupButton();
                        // The page label is 1-based: start index 80 shows page 3, e.g. "3/3" for
                        // 85 results.
                        activity.companyCountText.setText((new StringBuilder(String.valueOf(1 + activity.jobRequest.getStartIndex() / 40))).append("/").append(activity.pageCount).toString());
                        Logger.info("logName", (new StringBuilder("job")).append(JSON.toJSONString(activity.displayedPositions)).toString());
                        activity.showPositionMarkers(activity.displayedPositions);
                        if(activity.progressDialog != null)
                            activity.progressDialog.dismiss();
                        // Outside paging the running list restarts; while paging each new page is
                        // appended to it.
                        if(!activity.isPaging)
                            activity.allPositions.clear();
                        activity.allPositions.addAll(activity.displayedPositions);
                        // totalJobCount is rebuilt from zero as the sum of getJobNum over every
                        // accumulated position.
                        activity.totalJobCount = 0;
                        for(int k = 0; k < activity.allPositions.size(); k++)
                        {
                            int l = activity.totalJobCount;
                            activity.totalJobCount = l + ((JobPosition)activity.allPositions.get(k)).getJobNum();
                        }

                        activity.titleBar.setCenterText((new StringBuilder(String.valueOf(activity.totalCount))).append("\u4E2A\u4F01\u4E1A").toString());
                    }
                }
                catch(Exception exception) { exception.printStackTrace(); }
            // These steps run for every response with a matching task id, including failed, empty
            // or unparsable ones.
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.companyAdapter.refresh();
            activity.positionAdapter.refresh();
            activity.companyPager.setVisibility(View.GONE);
            activity.positionPager.setVisibility(View.GONE);
            // 8 is the value of View.GONE.
            activity.titleBar.setLoadingVisibility(8);
        }
    }
}
