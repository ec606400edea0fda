/*
 * Shows a paged list of info items for the id passed as "CurrentUcUcid", held in infoItems and
 * drawn by an adapter that shares that list. When the id equals the logged-in uid, the screen
 * shows a search bar, a send entry and a filter popup. The chosen filter (0, 1 or 2) is stored
 * under "MyPageFiltrate" and sent as GetType with task 1002124. Any other id loads with task
 * 1002404 and GetType 0. Reloads start from Cid 0 with CListFlag 1, load-more passes the last
 * item's CID with CListFlag 0, and replies reach callback objects while refresh handles the send
 * result.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.adapter.InfoFlowAdapter2;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for its own views, the title bar and the popup rows, and is registered as both
 * refresh and load listener of the list.
 */
public class InfoFlowActivity extends BaseActivity implements View.OnClickListener, OnCancelListener, OnCompleteListener {

    CommonListView infoListView;

    private ImageView searchIcon;

    ImageView emptyImage;

    /**
     * Same list instance the adapter draws, so every change must be followed by
     * notifyDataSetChanged.
     */
    List<InfoItem> infoItems;
    InfoFlowAdapter2 infoAdapter;
    ImageView inlineSearchIcon;
    private EditText searchEdit;
    /**
     * Built on the first showFiltratePopup call; the three row click cases dismiss it, and those
     * rows exist only inside it.
     */
    PopupWindow filterPopup;
    private CommonTitleBar titleBar;
    private View sendInfoLayout;
    private TextView allTextView, aboutMeTextView, myAttentionTextView;
    /**
     * Defaults to 0 when the extra is absent; equality with the logged-in uid selects own-feed
     * mode everywhere below.
     */
    private long ucid;
    private View searchBarView;
    View searchLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infoflow);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init having created the adapter during onCreate.
        infoAdapter.release();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void init() {
        super.init();
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        emptyImage = (ImageView) findViewById(R.id.imgv_NoneInfoFlow);
        searchIcon = (ImageView) findViewById(R.id.imgv_Search_InfoFlow);
        searchIcon.setOnClickListener(this);
        searchBarView = findViewById(R.id.inclu_Common_InfoSearch);
        inlineSearchIcon = (ImageView) findViewById(R.id.imgv_Common_InfoSearch);
        searchLayout = findViewById(R.id.linel_Common_InfoSearch);
        searchLayout.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.edit_Common_InfoSearch);
        searchEdit.addTextChangedListener(new InfoSearchWatcher(this));
        infoListView = (CommonListView) findViewById(R.id.lsv_InfoFlow);
        infoListView.setOnRefreshListener(this);
        infoListView.setOnLoadListener(this);
        infoListView.setCanLoadMore(true);
        infoListView.setCanRefresh(true);
        infoListView.setAutoLoadMore(true);
        infoItems = new ArrayList<InfoItem>();
        infoAdapter = new InfoFlowAdapter2(InfoFlowActivity.this, infoItems);
        infoListView.setAdapter(infoAdapter);
        sendInfoLayout = findViewById(R.id.linel_SendInfo);
        sendInfoLayout.setOnClickListener(this);
        ucid = getIntent().getLongExtra("CurrentUcUcid", 0);
        if (ucid == LoginManager.getInstance().getUid()) {
            titleBar.setCenterText("全部");
            titleBar.setCenterTextDrawables(0, 0, R.drawable.common_status_vertical_arrow, 0);
            // Replaces the "全部" set just above with the title of the stored filter.
            setFiltrateTitle(AppUtils.getUserPrefs(this).getInt("MyPageFiltrate", 0));
            titleBar.setCenterLayoutClickListener(this);
            titleBar.setRightButtonText("我的收藏");
            titleBar.setRightButtonClickListener(this);
            searchIcon.setVisibility(View.GONE);
            searchBarView.setVisibility(View.VISIBLE);
            sendInfoLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setCenterText("信息动态");
            searchBarView.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
            sendInfoLayout.setVisibility(View.GONE);
        }
        // Starts the first load through the list's refresh path, so nothing is fetched before all
        // views and listeners are wired.
        infoListView.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are chosen by result code alone, not request code; 20 delivers a newly sent
        // item, which goes to the top, and the empty placeholder is hidden.
        if (resultCode == 20) {
            InfoItem infoItem = (InfoItem) data.getExtras().getSerializable("InfoItem");
            infoItems.add(0, infoItem);
            infoAdapter.notifyDataSetChanged();
            Logger.info("BELDELIN", "信息的内容是：" + infoItem.getInfoBody() + "infoItem为" + JSON.toJSONString(infoItem));
            emptyImage.setVisibility(View.GONE);
        }
        // "Position" must be a valid index into infoItems; only the comment count of that row is
        // updated.
        if (resultCode == 221) {
            int position = data.getIntExtra("Position", 0);
            infoItems.get(position).setCmtNum(data.getLongExtra("CmtNum", 0));
            infoAdapter.notifyDataSetChanged();
        }
        // Stores the returned scroll offsets on the first item whose CID matches "Cid"; no match
        // leaves every item unchanged.
        if (resultCode == 400) {
            if (infoItems != null) {
                for (int i = 0; i < infoItems.size(); i++) {
                    if (infoItems.get(i).getCID() == data.getLongExtra("Cid", 0)) {
                        infoItems.get(i).setPostX(data.getIntExtra("ScrollX", 0));
                        infoItems.get(i).setPostY(data.getIntExtra("ScrollY", 0));
                        break;
                    }
                }
            }
        }
        // The base class sees the result after the list has been patched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_Search_InfoFlow: {
                Intent intent = new Intent();
                intent.setClass(InfoFlowActivity.this, SearchInfoFlowActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case R.id.linel_SendInfo: {
                Intent intent = new Intent();
                intent.putExtra("FromWhere", 0);
                intent.setClass(InfoFlowActivity.this, SendInfoActivity.class);
                // Request code 101; the new item comes back via result code 20 in
                // onActivityResult.
                startActivityForResult(intent, 101);
                break;
            }
            case R.id.linel_Common_InfoSearch:
                // An empty keyword only shows a toast, so search is never opened with an empty
                // "KeyWord".
                if (StringUtils.isEmpty(searchEdit.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请先输入关键字", 2000).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(InfoFlowActivity.this, SearchInfoFlowActivity.class);
                    intent.putExtra("KeyWord", searchEdit.getText().toString());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.linel_CenterInfo: // 显示出Popup
                showFiltratePopup(v);
                break;
            case R.id.btn_RightInfo:
            {
                Intent intent = new Intent();
                intent.setClass(InfoFlowActivity.this, CollectActivity.class);
                startActivity(intent);
            }
            break;
            // Row choices map to filter values 0 (all), 1 (about me) and 2 (my attention).
            case R.id.txtv_AllInfoFlow:
                filterPopup.dismiss();
                applyFiltrate(0);
                break;
            case R.id.txtv_AboutMeInfoFlow:
                filterPopup.dismiss();
                applyFiltrate(1);
                break;
            case R.id.txtv_MyAttentionInfoFlow:
                filterPopup.dismiss();
                applyFiltrate(2);
                break;
        }
    }

    @Override
    public void refresh(Object... param) {
        // param[0] is the task id, param[1] a status where values from 0 up mean success, and
        // param[2] the JSON payload.
        switch ((Integer) param[0]) {
            case 1002125:
                Logger.info("BELDELIN", "已经进入了Task.TASK_JNI_SEND_USER_INFOSTREAM的refresh方法");
                if (((Integer) param[1]).intValue() >= 0 && param[2] != null) {
                    Logger.info("BELDELIN", "TASK_JNI_SEND_USER_INFOSTREAM准备提示发送成功！");
                    Map<String, Object> map = JSON.parseObject(param[2].toString(), new InfoFlowMapTypeRef2(this));
                    Logger.info("BELDELIN", "appcid为：" + Long.valueOf(map.get("AppCID").toString()) + "cid为：" + Long.valueOf(map.get("CID").toString()));
                    if (infoItems != null) {
                        Logger.info("BELDELIN", "if(listdata!=null)");
                    }
                    if (infoItems.size() > 0) {
                        Logger.info("BELDELIN", "if (listdata.size()>0) {");
                    }
                    if (infoItems != null && infoItems.size() > 0) {
                        Logger.info("BELDELIN", "if (listdata != null && listdata.size() > 0) {");
                        for (int i = 0; i < infoItems.size(); i++) {
                            Logger.info("BELDELIN", "for (int i = 0; i < listdata.size(); i++) {");
                            // Matches the local item by AppCID and copies the server CID onto it,
                            // e.g. a reply {"AppCID":7,"CID":1234} gives the item with AppCid 7
                            // the CID 1234. The last item's CID is later used as the load-more
                            // anchor, and result 400 matches items by CID.
                            if (infoItems.get(i).getAppCid() == Long.valueOf(map.get("AppCID").toString()).longValue()) {
                                infoItems.get(i).setCID(Long.valueOf(map.get("CID").toString()));
                                Logger.info("BELDELIN", "Cid的值已经设置上了");
                                break;
                            }
                        }
                    }
                    infoAdapter.notifyDataSetChanged();
                    Toast.makeText(InfoFlowActivity.this, "发送成功", 2000).show();
                } else {
                    Toast.makeText(InfoFlowActivity.this, "发送失败", 2000).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies a filter chosen in the popup and reloads the list from the start.
     */
    private void applyFiltrate(int infoFiltrateType) {
        // 记录
        SharedPreferences.Editor editor = AppUtils.getUserPrefs(InfoFlowActivity.this).edit();
        // Must be written before loadInfoList, which reads GetType back from these preferences.
        editor.putInt("MyPageFiltrate", infoFiltrateType);
        editor.commit();
        Logger.info("BELDELIN",
                "已经进入了doFiltrate方法：ContextUtil.getSP(MainActivity.this).getInt(ConstantConfig.MYPAGE_FILTRATE+ContextUtil.getUid(MainActivity.this), 0)的值为："
                        + AppUtils.getAppPrefs(InfoFlowActivity.this).getInt(
                        "MyPageFiltrate" + AppUtils.getUserId(InfoFlowActivity.this), 0));
        // Clears the shared list and resets both list loading states so the reload starts empty.
        infoItems.removeAll(infoItems);
        infoAdapter.notifyDataSetChanged();
        infoListView.onRefreshComplete();
        infoListView.onLoadComplete();
        setFiltrateTitle(infoFiltrateType);
        loadInfoList(0, 1, "", true, R.string.common_getdata_failed);
    }

    /**
     * 获取信息流的方法
     *
     * @param cid
     * @param listFlagType
     * @param keyWord
     * @param isRefresh
     * @param nomoreTipResID
     */
    private void loadInfoList(long cid, int listFlagType, String keyWord, boolean isRefresh, int nomoreTipResID) {
        // Cid is the paging anchor (0 for a fresh list), CListFlag is 1 for a reload and 0 for
        // more, and GetNum asks for 20 items. The callback receives isRefresh and the tip string
        // id for its own handling of the reply.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Cid", cid);
        map.put("CListFlag", listFlagType);
        map.put("GetType", AppUtils.getUserPrefs(InfoFlowActivity.this).getInt("MyPageFiltrate", 0));
        map.put("GetNum", 20);
        map.put("KeyWords", keyWord);
        BeldeLinService.getData(new Task(1002124, map), new InfoFlowLoadCallback(
                InfoFlowActivity.this, isRefresh, nomoreTipResID));
    }

    /**
     * 点击筛选，显示出popup界面的方法
     */
    private void showFiltratePopup(View v) {
        // The stored filter decides which row is drawn orange with the checked icon.
        int infoFiltrateType = AppUtils.getUserPrefs(InfoFlowActivity.this).getInt("MyPageFiltrate",
                0);
        if (filterPopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View filtrateView = inflater.inflate(R.layout.infoflow_filtrate_popupwindow2, null);
            View filtratePopupMainLayout = filtrateView.findViewById(R.id.linel_Common_InfoFlow_Popupwindow); // 为整个popupwindow最外面的布局
            // Gets the outer layout so the touch listener can tell touches inside the panel from
            // touches on the rest of the popup.
            filtrateView.setOnTouchListener(new InfoFlowPopupTouchListener(InfoFlowActivity.this,
                    filtratePopupMainLayout));
            allTextView = (TextView) filtrateView.findViewById(R.id.txtv_AllInfoFlow);
            allTextView.setOnClickListener(this);
            aboutMeTextView = (TextView) filtrateView.findViewById(R.id.txtv_AboutMeInfoFlow);
            aboutMeTextView.setOnClickListener(this);
            myAttentionTextView = (TextView) filtrateView.findViewById(R.id.txtv_MyAttentionInfoFlow);
            myAttentionTextView.setOnClickListener(this);
            filterPopup = new PopupWindow(
                    filtrateView,
                    getResources().getDimensionPixelSize(
                            R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width),
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        // A value outside 0 to 2 leaves the rows as they were last drawn.
        if (infoFiltrateType == 0) {
            allTextView.setTextColor(getResources().getColor(R.color.common_orange_Text));
            allTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_on_icon, 0);
            aboutMeTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            aboutMeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
            myAttentionTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            myAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
            Logger.info("BELDELIN", "全部");
        } else if (infoFiltrateType == 1) { // 关于我的
            allTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            allTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
            aboutMeTextView.setTextColor(getResources().getColor(R.color.common_orange_Text));
            aboutMeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_on_icon, 0);
            myAttentionTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            myAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
        } else if (infoFiltrateType == 2) { // 我的关注
            allTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            allTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
            aboutMeTextView.setTextColor(getResources().getColor(R.color.common_CenterGray_Text));
            aboutMeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_off_icon, 0);
            myAttentionTextView.setTextColor(getResources().getColor(R.color.common_orange_Text));
            myAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_list_check_on_icon, 0);
        }
        // Focusable and outside-touchable with a background drawable, so touches outside the popup
        // can dismiss it.
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        // Used only for the log. Example on the first call with a 1080-pixel display and a
        // 400-pixel popup: 540 - 200 = 340.
        int xPos = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2
                - filterPopup.getWidth() / 2;
        Logger.info("BELDELIN", "xPos:" + xPos);
        // Widened to fill the screen before it is shown centred with zero offset.
        filterPopup.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        filterPopup.setHeight(WindowManager.LayoutParams.FILL_PARENT);

        // 显示PopupWindow
        filterPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置标题内容
     *
     * @param infoFiltrateType
     */
    private void setFiltrateTitle(int infoFiltrateType) {
        if (infoFiltrateType == 0) {
            titleBar.setCenterText("全部");
        } else if (infoFiltrateType == 1) {
            titleBar.setCenterText("关于我的");
        } else if (infoFiltrateType == 2) {
            titleBar.setCenterText("我的关注");
        }
    }

    /**
     * 获取公司信息流的方法
     *
     * @param cid
     * @param listFlagType
     * @param keyWord
     * @param isRefresh
     * @param nomoreTipResID
     */
    private void loadCorpInfoList(long cid, int listFlagType, String keyWord, boolean isRefresh, int nomoreTipResID) {
        // Uses the screen's ucid as CorpId, a fixed GetType of 0 and no keywords, and answers
        // through its own callback class.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CorpId", ucid);
        map.put("Cid", cid);
        map.put("CListFlag", listFlagType);
        map.put("GetType", 0);
        map.put("GetNum", 20);
        BeldeLinService.getData(new Task(1002404, map), new InfoFlowMoreCallback(
                InfoFlowActivity.this, isRefresh, nomoreTipResID));
    }

    @Override
    public void onAction() {
        // Uses the CID of the last item as the anchor; an empty list sends 0. Example: CIDs 90,
        // 85, 80 send Cid 80 with CListFlag 0.
        long cid = 0;
        if (infoItems != null && infoItems.size() > 0) {
            cid = infoItems.get(infoItems.size() - 1).getCID();
        }
        if (this.ucid == LoginManager.getInstance().getUid()) {// 本人信息流
            loadInfoList(cid, 0, "", false, R.string.common_nomore_data);
        } else {
            loadCorpInfoList(cid, 0, "", false, R.string.common_nomore_data);
        }
    }

    @Override
    public void onComplete() {
        // Reloads from the start with Cid 0 and CListFlag 1, choosing the request by the same ucid
        // test as onAction.
        if (ucid == LoginManager.getInstance().getUid()) {// 本人信息流
            loadInfoList(0, 1, "", true, R.string.common_getdata_failed);
        } else {
            loadCorpInfoList(0, 1, "", true, R.string.common_getdata_failed);
        }
    }

}
