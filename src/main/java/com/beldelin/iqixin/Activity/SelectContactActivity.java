/*
 * Shows a paged, pull-to-refresh list of the user's contacts for picking one. Every load goes
 * through loadContacts. It builds a request for 20 rows from a start index and hands the reply to
 * ContactListDataCallback with the clear flag and LocalFlag. The contacts list is shared with
 * ContactAdapter. init fills it with two loads from index 0, onAction continues from the list's
 * current size, and onComplete starts again from 0 with clearing. The activity registers with
 * ActivityStack in init and removes itself in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.adapter.ContactAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人
 *
 */
public class SelectContactActivity extends BaseActivity
        implements View.OnClickListener, OnCancelListener, OnCompleteListener {

    CommonTitleBar titleBar;

    //我的联系人
    CommonListView contactListView;
    ContactAdapter contactAdapter;
    /**
     * The same list instance is given to ContactAdapter in init, and its size is the offset
     * onAction uses for the next page.
     */
    List<UCFollow> contacts;

    /**
     * 加载联系人
     *
     * @param localFlag  本地标志
     * @param startIndex 开始索引
     * @param clear      是否清除原有数据
     * @param stringRes  提示内容
     */
    private void loadContacts(final int localFlag, final int startIndex,
                              final boolean clear, final int stringRes) {
        // 0 is the value of View.VISIBLE, so the title bar shows its loading indicator when a
        // request starts.
        titleBar.setLoadingVisibility(0);
        Map<String, Integer> params = new HashMap<>();
        params.put("LocalFlag", localFlag);
        params.put("GetNum", 20);
        params.put("StartIndex", startIndex);
        params.put("OrderBy", 1);
        // The integer is a request code sent with the parameter map; GetNum 20 fixes the page size
        // for every load.
        Task task = new Task(1002129, params);

        // The callback receives clear and localFlag, so each reply carries whether to replace the
        // list and which LocalFlag produced it.
        BeldeLinService.getData(task, new ContactListDataCallback(this, clear, localFlag));
    }

    /**
     * 完成自动加载
     */
    @Override
    public void onAction() {
        int localFlag = 0;
        // Continues after what is already held, e.g. 40 contacts give StartIndex 40 and ask for 20
        // more; a null list starts at 0.
        int startIndex = contacts != null ? contacts.size() : 0;
        boolean clear = false;
        loadContacts(localFlag, startIndex, clear, R.string.common_nomore_data);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onComplete() {
        int localFlag = 0;
        int startIndex = 0;
        boolean clear = true;
        loadContacts(localFlag, startIndex, clear, R.string.common_getdata_failed);
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText("请选择联系人");

        contactListView = (CommonListView) findViewById(R.id.lsv_MyContact);
        contactListView.setOnRefreshListener(this);
        contactListView.setOnLoadListener(this);
        contactListView.setCanLoadMore(true);
        contactListView.setCanRefresh(true);
        contactListView.setAutoLoadMore(true);

        contactListView.setOnItemClickListener(new ContactSelectClickListener(this));

        contacts = new ArrayList<>();
        contactAdapter = new ContactAdapter(this, contacts);
        contactListView.setAdapter(contactAdapter);

        // Two loads from index 0, LocalFlag 1 then 0, both with clear set; contacts and the
        // adapter must already exist for their callbacks.
        loadContacts(1, 0, true, R.string.common_getdata_failed);
        loadContacts(0, 0, true, R.string.common_getdata_failed);

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled. Item taps go through ContactSelectClickListener.
        switch (v.getId()) {
            case R.id.imgv_LeftInfo:    // 返回
                ActivityStack.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcontact);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in init so ActivityStack does not keep a destroyed activity.
        ActivityStack.getInstance().removeActivity(this);
    }

}
