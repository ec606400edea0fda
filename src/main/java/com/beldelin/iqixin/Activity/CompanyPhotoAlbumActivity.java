/*
 * Shows a paged photo album list, either the signed-in user's own albums or a company's albums.
 * The choice comes from comparing the id passed in the Intent with the logged-in uid. init wires
 * the title bar and list, issues the first load and starts the list's refresh. The refresh and
 * load-more events reach onComplete and onAction, which pick between the two loaders with the same
 * comparison. Each loader turns on the title bar's loading indicator and sends a 20-row request at
 * a start offset under its own task id, handing the paging flags to a matching callback.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.beldelin.iqixin.adapter.CompanyPhotoAdapter;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyPhotoAlbumActivity extends BaseActivity implements View.OnClickListener, Refreshable, OnCancelListener, OnCompleteListener {
    CommonTitleBar titleBar;
    CommonListView listView;
    CompanyPhotoAdapter mediaAdapter;
    List<CorpMedia> corpMediaList;
    List<MediaList> mediaLists;
    /**
     * Taken from the CurrentUcUcid extra, 0 if absent. If it equals the logged-in uid, the screen
     * shows the user's own albums; any other value fetches company albums, sending this id as
     * CorpId.
     */
    private long ucId;

    /**
     * The own-albums request, task 1002156, sends LocalFlag in the request and carries no id
     * field, unlike loadCorpAlbums.
     */
    private void loadMyAlbums(final int localFlag, int startIndex, final boolean clearBeforeLoad, final int emptyTipResId) {
        titleBar.setLoadingVisibility(View.VISIBLE);
        Map data = new HashMap();
        data.put("LocalFlag", localFlag);
        data.put("MType", 1);
        data.put("GetNum", 20);
        data.put("StartIndex", startIndex);

        Task task = new Task(1002156, data);
        CompanyMediaTypeListCallback callback = new CompanyMediaTypeListCallback(this, clearBeforeLoad, localFlag, emptyTipResId);
        BeldeLinService.getData(task, callback);
    }

    /**
     * The company-albums request, task 1002407, is keyed by ucId as CorpId; localFlag is only
     * passed to CompanyUcMediaCallback.
     */
    private void loadCorpAlbums(final int localFlag, int startIndex, final boolean clearBeforeLoad, final int emptyTipResId) {
        titleBar.setLoadingVisibility(View.VISIBLE);
        Map data = new HashMap();
        data.put("CorpId", ucId);
        data.put("MType", 1);
        data.put("GetNum", 20);
        data.put("StartIndex", startIndex);

        Task task = new Task(1002407, data);
        CompanyUcMediaCallback callback = new CompanyUcMediaCallback(this, clearBeforeLoad, localFlag, emptyTipResId);
        BeldeLinService.getData(task, callback);
    }

    @Override
    public void onAction() {
        // The offset is the number of items already in corpMediaList: with 20 loaded, the next
        // request starts at StartIndex 20 and asks for 20 more, with clearing off.
        int startIndex = corpMediaList != null ? corpMediaList.size() : 0;
        if (ucId == LoginManager.getInstance().getUid()) {
            loadMyAlbums(0, startIndex, false, R.string.common_nomore_data);
        } else {
            loadCorpAlbums(0, startIndex, false, R.string.common_nomore_data);
        }
    }

    @Override
    public void onComplete() {
        // A refresh restarts at offset 0 with clearing on and the load-failed tip, using the same
        // own-versus-company choice as onAction.
        if (ucId == LoginManager.getInstance().getUid()) {
            loadMyAlbums(0, 0, true, R.string.common_getdata_failed);
        } else {
            loadCorpAlbums(0, 0, true, R.string.common_getdata_failed);
        }
    }


    @Override
    public void init() {
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon); // 设置左侧图片
        titleBar.setLeftImageClickListener(this);

        listView = (CommonListView) findViewById(R.id.lsv_CompanyPhotoAlbum);
        listView.setCanLoadMore(true);
        listView.setCanRefresh(true);
        listView.setAutoLoadMore(true);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        // ucId is read before the adapter is built because the adapter receives it as well.
        this.ucId = getIntent().getLongExtra("CurrentUcUcid", 0l);
        corpMediaList = new ArrayList<>();
        mediaAdapter = new CompanyPhotoAdapter(this, corpMediaList, ucId);
        listView.setAdapter(mediaAdapter);


        // The title text follows the same own-versus-company choice as the loaders.
        if (ucId == LoginManager.getInstance().getUid()) {
            loadMyAlbums(0, 0, true, R.string.common_getdata_failed);
            listView.startRefresh();
            titleBar.setCenterText("我的相册");
        } else {
            loadCorpAlbums(0, 0, true, R.string.common_getdata_failed);
            listView.startRefresh();
            titleBar.setCenterText("企业相册");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left image is wired to this listener, and its id closes the screen through
        // ActivityStack.
        switch (v.getId()) {
            // 后退按钮功能
            case R.id.imgv_LeftInfo: {
                ActivityStack.getInstance().finishActivity(this);
            }
            break;
        }
    }

    @Override
    public void refresh(Object... params) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyphotoalbum);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowManager wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
    }

}
