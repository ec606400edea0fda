/*
 * Shows the full text of one info item. A non-empty "InfoBody" extra is displayed at once.
 * Otherwise the serialized "InfoItem" extra supplies a Cid, and the body is requested with task
 * 1002145 while the title bar shows a loading mark. refresh sets the text from the reply's
 * InfoBody field and always hides the loading mark.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class InfoFlowCommonTextActivity extends BaseActivity implements View.OnClickListener, Refreshable {
    CommonTitleBar titleBar;
    TextView contentText;
    private InfoItem infoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoflowcommontext);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void init() {
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText("全文");
        contentText = (TextView) findViewById(R.id.txtv_CommonText);
        // With no extras at all, neither branch runs, so the text stays empty and nothing is
        // requested.
        if (getIntent().getExtras() != null
                && !StringUtils.isEmpty(getIntent().getExtras().getString("InfoBody"))) { // 信息flow的信息体
            contentText.setText(getIntent().getExtras().getString("InfoBody"));
        } else if (getIntent().getExtras() != null
                && StringUtils.isEmpty(getIntent().getExtras().getString("InfoBody"))) {
            // A failed cast is only logged, leaving infoItem null, which leads to the log-only
            // branch below.
            try {
                infoItem = (InfoItem) getIntent().getSerializableExtra("InfoItem");
            } catch (Exception e) {
                Logger.info("BELDELIN", e.toString());
            }
            if (infoItem != null) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Cid", infoItem.getCID()); // 获取信息的全文
                Logger.info("BELDELIN", "InfoFlowCommonTextActivity的Cid为：" + infoItem.getCID());
                // Hidden again in refresh once the reply for task 1002145 arrives.
                titleBar.setLoadingVisibility(View.VISIBLE);
                BeldeLinService.getData(new Task(1002145, map), new InfoFlowCommonTextDataCallback(
                        this));
            } else {
                Logger.info("BELDELIN", "InfoFlowCommonTextActivity获取数据失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
        }

    }

    @Override
    public void refresh(Object... param) {
        switch ((Integer) param[0]) {
            case 1002145: {
                // Needs a status from 0 up and a payload; a reply without an "InfoBody" key
                // changes no text.
                if (((Integer) param[1]).intValue() >= 0 && param[2] != null) {
                    try {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map = JSON.parseObject(param[2].toString(), new CommonTextActivityTypeRef(this));
                        if (map != null && map.get("InfoBody") != null) {
                            contentText.setText(map.get("InfoBody").toString());
                            Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAM  map.get(InfoBody).toString()"
                                    + map.get("InfoBody").toString());
                        }
                    } catch (Exception e) {
                        // Parse errors are logged only, and the loading mark is still hidden
                        // below.
                        Logger.debug("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAM:" + e.toString());
                    }
                }
                // Runs on success, failure and parse errors alike, so the loading mark never stays
                // visible after a reply.
                titleBar.setLoadingVisibility(View.GONE);
            }
            break;
        }
    }
}
