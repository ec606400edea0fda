/*
 * Logs whether the response's unique id matches the id of the task it was created for; the status
 * and body go unused and nothing else changes.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

class TaskResultCallback implements BeldeLinService.GetDataCallback {
    final AuctionActivity activity;
    private final Task task;

    TaskResultCallback(AuctionActivity auctionactivity, Task task1) {
        activity = auctionactivity;
        task = task1;
    }

    public void onDataLoaded(int i, String s, int j) {
        Logger.info("BELDELIN", (new StringBuilder("task.getUniqueID() == uniqueID?")).append(task.getUniqueID() == j).toString());
    }
}
