/*
 * Lists the comments on one InfoItem received in the "InfoItem" extra, with pull-to-refresh,
 * load-more and a button to write a new comment. Every fetch sends task 1002134 with the item's
 * Cid, a CmtId position, a ListFlag and GetNum 20. init and onComplete ask from CmtId 0 with
 * ListFlag 1, while onAction continues from the last held comment with ListFlag 0; each uses its
 * own callback class. A comment written in WriteCommentActivity comes back with result code 220,
 * is put at the top of the list and raises the item's comment count. Leaving by the back key or
 * the title arrow returns Position and CmtNum with result code 221.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.adapter.CommentListAdapter;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Infocmt;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity implements View.OnClickListener,Refreshable,
OnCancelListener, OnCompleteListener {
    private CommonTitleBar titleBar;
    
    CommonListView listView;

    CommentListAdapter adapter;

    Map<String, Object> requestParams;

    List<Infocmt> comments;

     /**
      * Latest comment returned by WriteCommentActivity.
      */
     private Infocmt pendingComment;

    InfoItem infoItem;
    
    ProgressBar progressBar;
    
    /**
     * Needs a non-null infoItem and extras on the launching intent. Position is copied back
     * unchanged from that intent, and CmtNum includes any increments made in onActivityResult.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("Position", getIntent().getExtras().getInt("Position"));
        data.putExtra("CmtNum", infoItem.getCmtNum());

        setResult(221, data);
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void onAction() {
        
      // Without an InfoItem no request is sent.
      if(infoItem!=null){
            Map<String, Object> content = new HashMap<String, Object>();
            content.put("Cid", infoItem.getCID());

            // Position paging: if the last held comment has CmtID 57, the request carries CmtId 57
            // with ListFlag 0; an empty list falls back to 0.
            if (comments != null && comments.size() > 0) {
                // 按时间加载数据
                content.put("CmtId", comments.get(comments.size() - 1).getCmtID());
            } else {
                // 按时间加载数据第一次加载
                content.put("CmtId", 0);
            }

            content.put("ListFlag", 0);
            content.put("GetNum", 20);
            BeldeLinService.getData(new Task(1002134, content), new CommentLoadMoreCallback(this));
            }
    }

    @Override
    public void onComplete() {
        
        if(infoItem!=null){
            Map<String, Object> content = new HashMap<String, Object>();
            content.put("Cid", infoItem.getCID());

            // 按时间加载数据第一次加载
            content.put("CmtId", 0);
            // ListFlag 1 with CmtId 0 asks again from the start, unlike the ListFlag 0 used by
            // onAction.
            content.put("ListFlag", 1);
            content.put("GetNum", 20);
            BeldeLinService.getData(new Task(1002134, content), new CommentRefreshCallback(this));
            }
    }
    @Override
    public void init() {
        // 增加到了Activiyt的管理类中
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightButtonText("\u53d1\u8868\u8bc4\u8bba");
        titleBar.setRightButtonClickListener(this);
        titleBar.setCenterText("\u8bc4\u8bba");
        //加载进度条
        progressBar=(ProgressBar)findViewById(R.id.prog_Loading);
        // Made visible before the first request is sent.
        progressBar.setVisibility(View.VISIBLE);
        listView = (CommonListView) findViewById(R.id.lsv_MyPage_Comment);
        listView.setCanLoadMore(true);
        listView.setCanRefresh(true);
        listView.setAutoLoadMore(true);

        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);

        comments = new ArrayList<Infocmt>();

        adapter = new CommentListAdapter(this, comments,listView);
        listView.setAdapter(adapter);
       

        // Missing extras or a value of another type throw here and are only logged, leaving
        // infoItem null so no comments are requested.
        try {
            infoItem = (InfoItem) getIntent().getExtras().getSerializable("InfoItem");
            adapter.setInfoItem(infoItem);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.debug("BELDELIN", ex.toString());
        }
    
       if(infoItem!=null){
           Map<String, Object> requestParams = new HashMap<String, Object>();
           requestParams.put("Cid", infoItem.getCID());
           Logger.info("BELDELIN", "infoItem.getCID()"+infoItem.getCID());
           requestParams.put("CmtId", 0);
           requestParams.put("ListFlag", 1);//先下载的是第一页
           requestParams.put("GetNum", 20);//每次下载的是20条
           BeldeLinService.getData(new Task(1002134, requestParams), new CommentDataCallback(this));
           }
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.info("BELDELIN", "\u5df2\u7ecf\u8fdb\u5165\u4e86onActivityResult");
        if (data != null) {
            // Only result code 220 is handled; the request code (201 from onClick) is not checked.
            if (resultCode == 220) {

                pendingComment = (Infocmt) data.getExtras().get("InfoCmt");
                if (pendingComment != null) {
                    SharedPreferences userPrefs = AppUtils.getUserPrefs(getApplicationContext());
                    pendingComment.setPortraitFID(userPrefs.getString("CurrentUserHeadpictureFid", ""));
                    // 获取的是当前用户头像的FID

                    comments.add(0, pendingComment);

                    Logger.info("BELDELIN", "data.getExtras().get(InfoCmt)" + JSON.toJSONString(pendingComment));

                    // The comment has already been inserted at index 0 locally, without a new
                    // fetch. The count then rises by one, e.g. 5 becomes 6, and finishWithResult
                    // reports that value back.
                    if (infoItem != null) {

                        infoItem.setCmtNum(infoItem.getCmtNum() + 1);
                    }

                    adapter.setInfoItem(infoItem);
                    adapter.notifyDataSetChanged();
                } 
                else {
                    Logger.info("BELDELIN", "infocmt\u4e3a\u7a7a");
                }
            }

            // super is called only when data is non-null.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed; finishWithResult closes the screen through
        // ActivityStack.
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imgv_LeftInfo:
            finishWithResult();
            break;
        case R.id.btn_RightInfo:
            // A user who is not connected is sent to the login screen instead of the comment
            // editor.
            if (!LoginManager.getInstance().isConnected()) {
                LoginManager.getInstance().showLoginActivity(this);
                break;
            }
           
            Intent intent = new Intent();
            if(infoItem!=null){
            intent.putExtra("Cid", infoItem.getCID());
            }
            intent.putExtra("IsInfoCmt", true);
            intent.setClass(this, WriteCommentActivity.class);
            // WriteCommentActivity gets IsInfoCmt true, plus the Cid when an item exists; its
            // reply reaches onActivityResult.
            startActivityForResult(intent, 201);
            break;
        }
    }

    @Override
    public void refresh(Object... params) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_comment);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();

        ActivityStack.getInstance().finishActivity(this);
    }

    
}
