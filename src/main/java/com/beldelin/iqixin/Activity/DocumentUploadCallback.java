/*
 * Handles the reply to a document upload started from UploadFileActivity. When the code is
 * non-negative and the reply is non-empty, DocumentUploadTypeRef turns it into a map. FileSyncSucc
 * 0, 1 or 2 goes straight to setDocVisibility, with a toast only for 1, while other or absent
 * values are just logged. UploadProgressReceiver also calls setDocVisibility(1) once a broadcast
 * for docFid reports 100.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class DocumentUploadCallback implements BeldeLinService.GetDataCallback {
    final UploadFileActivity activity;

    DocumentUploadCallback(UploadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(int resultCode, String jsonString, int flag) {
        if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
            try {
                new HashMap();
                Map jsonMap = JSON.parseObject(jsonString, new DocumentUploadTypeRef(this));
                // Both a numeric 2 and the string "2" pass through toString to 2. Non-integer text
                // such as "abc" throws NumberFormatException, which is printed in the catch and
                // shows no toast.
                if (jsonMap.get("FileSyncSucc") != null && Integer.valueOf(jsonMap.get("FileSyncSucc").toString()).intValue() == 0) {
                    this.activity.setDocVisibility(0);
                } else if (jsonMap.get("FileSyncSucc") != null && Integer.valueOf(jsonMap.get("FileSyncSucc").toString()).intValue() == 1) {
                    Toast.makeText(this.activity.getApplicationContext(), "上传文档成功", 2000).show();
                    this.activity.setDocVisibility(1);
                } else if (jsonMap.get("FileSyncSucc") != null && Integer.valueOf(jsonMap.get("FileSyncSucc").toString()).intValue() == 2) {
                    this.activity.setDocVisibility(2);
                } else {
                    Logger.info("BELDELIN", "上传文件不用做任何事情，等待全局回调");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only a negative code or an empty reply reaches this toast; unparsable JSON is
            // printed in the catch instead.
            Toast.makeText(this.activity.getApplicationContext(), "上传文档失败", 2000).show();
        }

    }
}
