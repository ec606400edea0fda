/*
 * Shows the user's saved items in a CommonListView with pull-to-refresh and automatic load-more.
 * Both paging paths go through loadData, which sends task 1002141 for 20 items from a start index.
 * It hands the reply to a CollectDataCallback along with the refresh flag, a list flag and a
 * message resource. onComplete starts again from index 0, while onAction continues from the number
 * of items already held. init calls startRefresh once the adapter and listeners are in place.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.InfoFlowAdapter;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectActivity extends BaseActivity implements View.OnClickListener,Refreshable,
OnCancelListener, OnCompleteListener{
    private CommonTitleBar titleBar;
        CommonListView listView;
        InfoFlowAdapter adapter;
        List<InfoItem> items;
        ImageView emptyImage;//当收藏没有的时候在界面显示没有收藏
        
        /**
         * listFlag and emptyResId are not part of the request; they only travel to the callback.
         */
        private void loadData(int listFlag, int startIndex, boolean isRefresh, int emptyResId) {
            Map<String, Object> content = new HashMap<String, Object>();

            // Page size is 20.
            content.put("GetNum", 20);
            content.put("StartIndex", startIndex);

            BeldeLinService.getData(new Task(1002141, content), new CollectDataCallback(this,
                    isRefresh, listFlag, emptyResId));
        }

        @Override
        public void onAction() {
            // Continues from the current count: with 40 items loaded StartIndex is 40, and a null
            // list gives 0.
            loadData(0, (items != null ? items.size() : 0), false, R.string.common_nomore_data);
        }

        @Override
        public void onComplete() {
            // A refresh restarts at index 0 with isRefresh set, and passes the fetch-failed
            // message instead of the no-more-data one.
            loadData(0, 0, true, R.string.common_getdata_failed);
        }

        @Override
        public void init() {
            ActivityStack.getInstance().addActivity(this);

            titleBar = new CommonTitleBar(this);
            titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
            titleBar.setLeftImageClickListener(this);
            titleBar.setCenterText("\u6211\u7684\u6536\u85cf");
            listView = (CommonListView) findViewById(R.id.lsv_MyPage_Collect);
            emptyImage=(ImageView) findViewById(R.id.imgv_NoneCollect);
            listView.setCanLoadMore(true);
            listView.setCanRefresh(true);
            listView.setAutoLoadMore(true);
            listView.setOnRefreshListener(this);
            listView.setOnLoadListener(this);
            items = new ArrayList<InfoItem>();

            adapter = new InfoFlowAdapter(this, items);
            listView.setAdapter(adapter);

            listView.startRefresh();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            // Tapping the title scrolls the list back to the top.
            case R.id.txtv_CenterInfo:
                listView.setSelection(0);
                break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView; Android throws if it is called
            // after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_collect);

            init();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            adapter.release();

            ActivityStack.getInstance().finishActivity(this);
        }
}
