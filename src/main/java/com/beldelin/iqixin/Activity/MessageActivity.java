package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.adapter.AnonymousDynamicAdapter;
import com.beldelin.iqixin.adapter.DynamicListAdapter;
import com.beldelin.iqixin.adapter.MessageListAdapter;
import com.beldelin.iqixin.adapter.PopupOptionAdapter;
import com.beldelin.iqixin.adapter.PopupOptionAdapterV2;
import com.beldelin.iqixin.bean.AnonyDynamicListInfo;
import com.beldelin.iqixin.bean.DynamicListInfo;
import com.beldelin.iqixin.bean.JobIntentJson;
import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.bean.Option;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;
import com.beldelin.iqixin.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message screen. A logged-in user gets two tabs: the dynamic list (first tab) and chat messages
 * (second tab). A logged-out user gets the anonymous dynamic list and a login prompt. All three
 * lists are filled from DataManager responses delivered to getData.
 */
public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener,DataCallback,OnCancelListener,OnCompleteListener{
    int messageIndex=0;
    private int messageLoadCount=10000;

    private boolean messageRefreshing=false;
    private boolean messageLoadingMore=false;

    int messageStartIndex=0;
    private int messagePageSize=20;
    
    private boolean dynamicRefreshing = false;
    private boolean dynamicLoadingMore = false;
    
    int anonymousStartIndex=0;
    private int anonymousPageSize=20;
    private boolean anonymousRefreshing = false;
    private boolean anonymousLoadingMore = false;
    
    boolean secondTabSelected=false;
    boolean showWorkExpPending=false;
    boolean initialLoaded=false;

    int messageCategory=1;

    private RelativeLayout noPersonLayout;
    private RelativeLayout messageLayout;
    private LinearLayout tabLayout;

    
    private SwipeMenuListView messageListView;
    MessageListAdapter<MessageListInfo> messageAdapter;
    
    SwipeMenuListView dynamicListView;
    DynamicListAdapter<DynamicListInfo> dynamicAdapter;
    
    private SwipeMenuListView anonymousListView;
    AnonymousDynamicAdapter<AnonyDynamicListInfo> anonymousAdapter;
    
    private ImageView noPersonImage;
    private TextView noticeTab;
    private TextView offerTab;
    private LinearLayout tabNotice1Bg;
    private LinearLayout tabNotice2Bg;
    private CommonTitleBar titleBar;
    
    // 未登录
    private LinearLayout noLoginLayout;
    
    private TextView newMessageNumView;
    
    JobIntentJson jobIntent;
    
         
    boolean backPressedOnce;

    CustomDialog progressDialog;
    
    @SuppressLint("HandlerLeak")
	private Handler backHandler = new MessageHandler(this);
    
    /**
     * Requests one page of the dynamic list starting at messageStartIndex, sending messageCategory
     * and the job-intent JSON with it.
     */
    void requestMessageList(String jsonStr) {
    	
    	DataManager.getInstance().requestDynamic(handle,messageCategory, jsonStr, messageStartIndex, messagePageSize);
    	
    }
    
    @Override
    public void getData(int results, String data, int dataId, int dataType) {
        // These two response types are left to the base class.
        if (dataType == 1001012 || dataType == 1001011) {
            super.getData(results, data, dataId, dataType);
        } else if (dataType == 1001008) {
            // 消息列表
            Logger.info("MessageActivityPER", "消息列表的results=" + data);
            Logger.trace("消息列表的results=" + data);

            if (results >= 0) {
                try {
                    JSONObject newdata = new JSONObject(data);
                    if (!newdata.isNull("ChatPeerList")) {
                        List<MessageListInfo> obj = JSON.parseArray(
                                newdata.getJSONArray("ChatPeerList").toString(),
                                MessageListInfo.class);
                        // The chat list is replaced only while messageIndex is 0. onResume and
                        // pull-to-refresh reset it to 0; a response arriving with any other index
                        // is dropped.
                        if(messageIndex==0)
                        {
                        	 messageAdapter.replaceItems(obj);
                        }
                        finishRefresh();
                        updateTabs(LoginManager.getInstance().isConnected());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finally{
                	// Runs whether or not parsing succeeded, so the pull indicators stop and the
                	// empty view updates even on a bad response. Repeating finishRefresh does
                	// nothing once its flags are cleared.
                	finishRefresh();
                	updateTabs(LoginManager.getInstance().isConnected());
                }
            } else {
            	finishRefresh();
            	updateTabs(LoginManager.getInstance().isConnected());
            	// A chat-list failure is reported only while the chat tab is showing.
            	if(secondTabSelected)
            	{
            		Toast.makeText(this, "网络不给力,请稍后再试！", Toast.LENGTH_SHORT).show();
            	}
            }
        } else if(dataType == 1001013) {
            // 动态列表
            Logger.info("MessageActivityPER", "动态的results=" + data);
            Logger.trace("动态的results=" + data);
            if (results >= 0) {
				try {
					JSONObject newdata = new JSONObject(data);
					if(!newdata.isNull("InteractiveList"))
					{
						List<DynamicListInfo> obj = JSON.parseArray(
								newdata.getJSONArray("InteractiveList").toString(),
								DynamicListInfo.class);
						// messageStartIndex is the paging offset of the dynamic list. Zero means a
						// first page or a refresh, so the response replaces the items; otherwise
						// it appends. The offset grows by CurNum, e.g. a first page with CurNum 20
						// gives 20 and a next page with CurNum 15 gives 35. Without CurNum the
						// offset stays, so the next load-more asks for the same offset again.
						if(messageStartIndex==0)
						{
							dynamicAdapter.replaceItems(obj);
							if(!newdata.isNull("CurNum"))
							{
								messageStartIndex = newdata.getInt("CurNum");
							}
						}
						else
						{
							dynamicAdapter.appendItems(obj);
							if(!newdata.isNull("CurNum"))
							{
								messageStartIndex += newdata.getInt("CurNum");
							}
						}
					}
					finishRefresh();
					updateTabs(LoginManager.getInstance().isConnected());
				} catch (JSONException e) {
					e.printStackTrace();
				}
            } else {
            	finishRefresh();
            	updateTabs(LoginManager.getInstance().isConnected());
            	// A dynamic-list failure is reported only while the dynamic tab is showing. An
            	// anonymous failure further down is always reported.
            	if(!secondTabSelected)
            	{
            		Toast.makeText(this, "网络不给力,请稍后再试！", Toast.LENGTH_SHORT).show();
            	}
            }
        }
        else if(dataType == 1001014) {
        	// 匿名动态
        	Logger.info("MessageActivityPER", "匿名数据results=" + data);
        	if (results >= 0) {
        		try {
        			JSONObject newdata = new JSONObject(data);
        			if(!newdata.isNull("InteractiveList"))
        			{
        				List<AnonyDynamicListInfo> obj = JSON.parseArray(
        						newdata.getJSONArray("InteractiveList").toString(),
        						AnonyDynamicListInfo.class);
        				if(anonymousStartIndex==0)
        				{
        					anonymousAdapter.replaceItems(obj);
        					if(!newdata.isNull("CurNum"))
        					{
        						anonymousStartIndex = newdata.getInt("CurNum");
        					}
        				}
        				else
        				{
        					anonymousAdapter.appendItems(obj);
        					if(!newdata.isNull("CurNum"))
        					{
        						anonymousStartIndex += newdata.getInt("CurNum");
        					}
        				}
        			}
        			finishRefresh();
        			updateTabs(LoginManager.getInstance().isConnected());
        		} catch (JSONException e) {
        			e.printStackTrace();
        		}
        	} else {
        		finishRefresh();
        		updateTabs(LoginManager.getInstance().isConnected());
        		Toast.makeText(this, "网络不给力,请稍后再试！", Toast.LENGTH_SHORT).show();
        	}
        }
        else if(dataType==1001015)
        {
        	// 求职意向
        	Logger.info("jobintent", "获取jobintent数据"+data);
        	Logger.trace("获取jobintent数据"+data);
        	if (results >= 0) {
        		if(data!=null&&!"".equals(data)) {
        			try {
        				JSONObject newdata = new JSONObject(data);        				
						if(!newdata.isNull("Industry")) {
							// An Industry of 0 only marks the popup as pending. It is shown from
							// onWindowFocusChanged, because a PopupWindow needs the activity
							// window attached before showAtLocation.
							if(newdata.getInt("Industry")==0) {
								Logger.info("MessageActivityPER", "进来了");
								showWorkExpPending=true;
							}
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
        		}
        	}
        }
    }

    /**
     * Badge rules: 1–9 use the small background, 10–99 the wider one, and 100 or more show "99+".
     * Zero or a negative count hides it, and INVISIBLE keeps its space in the layout.
     */
    public void updateUnreadBadge(int unreadCount){
        if (unreadCount > 0) {
            newMessageNumView.setVisibility(View.VISIBLE);
            if (unreadCount < 10) {
                newMessageNumView.setBackgroundResource(R.drawable.new_num_icon01);
                newMessageNumView.setText(String.valueOf(unreadCount));
            } else if ((unreadCount < 100) && (unreadCount > 9)) {
                newMessageNumView.setBackgroundResource(R.drawable.new_num_icon02);
                newMessageNumView.setText(String.valueOf(unreadCount));
            } else {
                newMessageNumView.setBackgroundResource(R.drawable.new_num_icon02);
                newMessageNumView.setText("99+");
            }
        } else {
            newMessageNumView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shows the lists for the login state and selected tab, and the empty placeholder whenever the
     * visible list's adapter has no items. Call it after every data change, since the placeholder
     * depends on adapter counts.
     */
    public void updateTabs(boolean isConnected)
	{
		if(isConnected)
		{
			anonymousListView.setVisibility(View.GONE);
			noLoginLayout.setVisibility(View.GONE);
			
			tabLayout.setVisibility(View.VISIBLE);
			noPersonLayout.setVisibility(View.VISIBLE);
			
			if(!secondTabSelected)
			{
				dynamicListView.setVisibility(View.VISIBLE);
				messageListView.setVisibility(View.GONE);
				tabNotice1Bg.setBackgroundResource(R.drawable.tab_focus);
				tabNotice2Bg.setBackgroundResource(R.drawable.tab_unfocus);
				noticeTab.setTextColor(getResources().getColor(R.color.desire_tab_btn_on));
				offerTab.setTextColor(getResources().getColor(R.color.desire_tab_btn_off));
				if(dynamicAdapter.getCount()>0)
				{
					noPersonLayout.setVisibility(View.GONE);
				}
				else
				{
					noPersonLayout.setVisibility(View.VISIBLE);
					noPersonImage.setBackgroundResource(R.drawable.common_none_interactive);
				}
			}
			else
			{
				dynamicListView.setVisibility(View.GONE);
				messageListView.setVisibility(View.VISIBLE);
				
				tabNotice1Bg.setBackgroundResource(R.drawable.tab_unfocus);
				tabNotice2Bg.setBackgroundResource(R.drawable.tab_focus);
				noticeTab.setTextColor(getResources().getColor(
						R.color.desire_tab_btn_off));
				offerTab.setTextColor(getResources().getColor(
						R.color.desire_tab_btn_on));
				if(messageAdapter.getCount()>0)
				{
					noPersonLayout.setVisibility(View.GONE);
				}
				else
				{
					noPersonLayout.setVisibility(View.VISIBLE);
					noPersonImage.setBackgroundResource(R.drawable.common_none_chat);
				}
			}
		}else
		{
			// Logged out: only the anonymous list and the login prompt are shown, and the tab bar
			// is hidden.
			anonymousListView.setVisibility(View.VISIBLE);
			
			noLoginLayout.setVisibility(View.VISIBLE);
			
			noPersonLayout.setVisibility(View.VISIBLE);
			if(anonymousAdapter.getCount()>0)
			{
				noPersonLayout.setVisibility(View.GONE);
			}
			else
			{
				noPersonLayout.setVisibility(View.VISIBLE);
				noPersonImage.setBackgroundResource(R.drawable.common_none_interactive);
			}
			
			dynamicListView.setVisibility(View.GONE);
			messageListView.setVisibility(View.GONE);
			
			tabLayout.setVisibility(View.GONE);
			
		}
	}

    public void refreshUnreadCount(){
        //取得未读消息的未读数
		int num=BeldeLinJni.getInstance().MessageUnRead(LoginManager.getInstance().getJniHandle());
        Logger.info("getNumMessage", "未读消息的未读数num="+num);
        
        updateUnreadBadge(num);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	if(hasFocus&&showWorkExpPending&&LoginManager.getInstance().isConnected())
    	{
			ShowWorkExp(messageLayout);
			// Cleared after showing, so one job-intent response opens the popup at most once.
			showWorkExpPending=false;
    	}
    }
    
    MessageBroadcastReceiver messageReceiver;

    /**
     * Registers only once; unregistering nulls the field, so it can be registered again later.
     */
    private void registerMessageReceiver() {
        if (messageReceiver == null) {
            messageReceiver = new MessageBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.BeldeLin.action.MESSAGE_EVENT");
			filter.addAction("LOGOUT_EVENT");
			filter.addAction("LOGIN_EVENT");
			filter.addAction("com.BeldeLin.action.notice.Dynamic");
			filter.addAction("CLEARNum");
            registerReceiver(messageReceiver, filter);
        }
    }

    private void unregisterMessageReceiver() {
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }
    
	PopupWindow workYearPopup;
	private  PopupOptionAdapter industryAdapter;
	PopupOptionAdapterV2 industryItemAdapter;
	ListView workYearList;
	ListView workYearItemList;
	Button confirmButton;
	
	@SuppressLint("InlinedApi")
	public void ShowWorkExp(View v)
    {
        // The popup and its lists are built on the first call and reused; later calls only reapply
        // the window settings and show it.
        if(workYearPopup==null)
        {
        	LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	View layContent = mLayoutInflater.inflate(
					R.layout.popup_dynamic, null);
			View l = layContent.findViewById(R.id.Linear_work_year);
			
			layContent.setOnTouchListener(new OutsideTouchDismissListener3(this, l));
			
			workYearList = (ListView) layContent.findViewById(R.id.ListView_work_year);
			workYearItemList = (ListView) layContent.findViewById(R.id.ListView_work_year_item);
			workYearList.setOnItemClickListener(this);
			
			confirmButton = (Button) layContent.findViewById(R.id.confirm);
			confirmButton.setOnClickListener(new ClearAndDismissClickListener(this));
			
			List<Option> list = new ArrayList<Option>();
			int i = 0;
			for (Map.Entry<Integer, String> entry : ConstantDataUtil.getInstance().getTopLevelIndustry().entrySet())
			{
				Option option = new Option();
				option.setCode(entry.getKey());
				option.setLabel(entry.getValue());
				// Level is the option's position in the map's iteration order.
				option.setLevel(i);
				list.add(option);
				i++;
			}
			industryAdapter = new PopupOptionAdapter(this, list);
			workYearList.setAdapter(industryAdapter);
			workYearPopup = new PopupWindow(layContent, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, true);
        	
			workYearItemList.setOnTouchListener(new SwipeTouchListener(this));
        }

        workYearPopup.setFocusable(true);
        workYearPopup.setOutsideTouchable(true);
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        workYearPopup.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 自适应屏幕显示配置
        workYearPopup.setWidth(LayoutParams.MATCH_PARENT);
        workYearPopup.setHeight(LayoutParams.MATCH_PARENT);
            
        workYearPopup.showAtLocation(v, Gravity.CENTER, 200, 200);
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the top-level industry list is handled here; the sub-list gets its own listener
		// below.
		switch (parent.getId()) {
		case R.id.ListView_work_year:
			industryAdapter.setSelectedPosition(position);
			industryAdapter.notifyDataSetChanged();
			confirmButton.setVisibility(View.VISIBLE);
			Option option = (Option) industryAdapter.getItem(position);
			int num = option.getCode();
			Map<String, Integer> map = ConstantDataUtil.getInstance().getIndustryConstMapByNum(num);
			List<Option> list = new ArrayList<Option>();
			int i = 0;
			for (Map.Entry<String, Integer> entry : map.entrySet())
			{
				Option o = new Option();
				o.setCode(entry.getValue());
				o.setLabel(entry.getKey());
				o.setLevel(i);
				list.add(o);
				i++;
			}
			industryItemAdapter = new PopupOptionAdapterV2(this, list);
			workYearItemList.setAdapter(industryItemAdapter);
			workYearItemList.setOnItemClickListener(new MessageBizIndustryClickListener(this));
			
            AnimationSet set = new AnimationSet(true);
            // Slides the top-level list 900 px to the left over 500 ms; SwipeInAnimationListener
            // reacts when it ends.
            TranslateAnimation anim = new TranslateAnimation(0.0F, -900.0F, 0.0F, 0.0F);
            anim.setAnimationListener(new SwipeInAnimationListener(this));
            set.addAnimation(anim);
            set.setDuration(500);
            workYearList.startAnimation(set);
			break;
		default:
			break;
		}
		
	}
	
	// 上拉加载更多
	@Override
	public void onAction() {
		
		if(LoginManager.getInstance().isConnected())
		{
			dynamicLoadingMore = true;
			requestMessageList(JSON.toJSONString(jobIntent));
		}
		else
		{
			anonymousLoadingMore=true;
			loadAnonymousList();
		}
	}

	// 下拉刷新
	@Override
	public void onComplete() {
		
		// Offsets go back to 0 first so the response replaces the list instead of appending to it.
		if(LoginManager.getInstance().isConnected()) {
			if(secondTabSelected) {
				messageIndex=0;
				messageRefreshing = true;
				loadMessagesByIndex();
			}
			else
			{
				messageStartIndex=0;
				dynamicRefreshing = true;
				requestMessageList(JSON.toJSONString(jobIntent));
			}
		}
		else
		{
			anonymousStartIndex=0;
			anonymousRefreshing=true;
			loadAnonymousList();
		}
	}
    
	public void handleBackPress()
	{
		// The first press only sets the flag, shows a hint, and posts a message to backHandler
		// after 2000 ms. A later press while the flag is set sends the user to the home screen
		// instead of finishing, so the activity stays alive.
		if (backPressedOnce)
		{
            // 最后，发送一个intent回到launcher
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(homeIntent);
		}
		else
		{
			backPressedOnce = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
			backHandler.sendEmptyMessageDelayed(0, 2000);
		}
	}
	
	@Override
	public void onBackPressed() {
		handleBackPress();
    }
	
	public void loadAnonymousList()
	{
		DataManager.getInstance().requestAnonymousDynamic(handle, anonymousStartIndex, anonymousPageSize);
	}
	
	public void loadExtraData()
	{
		// 获取求职意向
		DataManager.getInstance().requestJobIntent(handle);        
	}
	
	/**
	 * Stops each pending pull or load indicator and clears its flag, so calling it again does
	 * nothing.
	 */
	public void finishRefresh()
	{
		if (messageRefreshing)
        {
            messageListView.onRefreshComplete();
            messageRefreshing = false;
        }
        
        if (messageLoadingMore)
        {
            messageListView.onLoadComplete();
            messageLoadingMore = false;
        }
        
        if (dynamicRefreshing) {
        	dynamicListView.onRefreshComplete();
        	dynamicRefreshing = false;
        }
        
        if (dynamicLoadingMore) {
        	dynamicListView.onLoadComplete();
        	dynamicLoadingMore = false;
        }
        
        if(anonymousRefreshing)
        {
        	anonymousListView.onRefreshComplete();
        	anonymousRefreshing = false;
        }
        
        if(anonymousLoadingMore)
        {
        	anonymousListView.onLoadComplete();
        	anonymousLoadingMore = false;
        }
	}
	/**
	 * 将dip转为px
	 */
	final int dpToPx(final int dip)
	{
		// E.g. 10 dp at density 2.0 gives 20 px; the cast truncates, so 1 dp at density 1.5 gives
		// 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}
	
	
    final void loadMessagesByIndex() {
    	
    	Logger.info("MessageActivityPER", "indexMessage="+messageIndex);

    	
    	// Asks for up to messageLoadCount chats from messageIndex in one request. The chat list
    	// has load-more turned off, so this is its only fetch.
    	DataManager.getInstance().requestMessageList(handle, messageIndex, messageLoadCount);
    }
    
    float touchDownX;
    float touchDownY;
    float touchMoveX;
    float touchMoveY;

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.activity_main_message);
        updateTabs(LoginManager.getInstance().isConnected());
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        newMessageNumView = (TextView) findViewById(R.id.txtv_main_tab_NewMessageNum);
        
        jobIntent=JobIntentJson.getInstance();

        registerMessageReceiver();

        new Thread(new EmojiInitRunnable(this)).start();
        
        noticeTab = (TextView) findViewById(R.id.notice);
        offerTab = (TextView) findViewById(R.id.offer);
        messageLayout=(RelativeLayout)findViewById(R.id.Rl_message);
        noPersonLayout = (RelativeLayout) findViewById(R.id.rl_no_person);
        noLoginLayout =(LinearLayout)findViewById(R.id.rl_no_login);
        noPersonImage=(ImageView)findViewById(R.id.Img_no_person);

        messageListView = (SwipeMenuListView) findViewById(R.id.listview_message);
        messageAdapter=new MessageListAdapter<MessageListInfo>(this);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnRefreshListener(this);
        messageListView.setOnLoadListener(this);
        messageListView.setCanLoadMore(false);
        messageListView.setCanRefresh(true);
        messageListView.setAutoLoadMore(false);
        
        DeleteMenuCreator creator2=new DeleteMenuCreator(this);
        messageListView.setMenuCreator(creator2);

        messageListView.setOnMenuItemClickListener(new DeleteMenuItemClickListener(this));
    	messageListView.setOnSwipeListener( new SwipeStateListener(this));
    	messageListView.setOnItemClickListener(new MessageItemClickListener(this));
    	messageListView.setOnItemLongClickListener(new MessageItemLongClickListener(this));
        
        dynamicListView = (SwipeMenuListView) findViewById(R.id.listview_dynamic);
        dynamicAdapter=new DynamicListAdapter<DynamicListInfo>(this);
        dynamicListView.setAdapter(dynamicAdapter);
        dynamicListView.setOnRefreshListener(this);
        dynamicListView.setOnLoadListener(this);
        dynamicListView.setCanLoadMore(true);
        dynamicListView.setCanRefresh(true);
        dynamicListView.setAutoLoadMore(true);
        
        // 创建侧滑菜单
        MessageSwipeMenuCreator creator = new MessageSwipeMenuCreator(this);
        dynamicListView.setMenuCreator(creator);
        
        dynamicListView.setOnMenuItemClickListener(new MessageDeleteListener(this));
        dynamicListView.setOnItemClickListener(new DynamicItemClickListener(this));
        dynamicListView.setOnItemLongClickListener(new DynamicItemLongClickListener(this));
                
        anonymousListView=(SwipeMenuListView)findViewById(R.id.listview_anonymous_dynamic);
        anonymousAdapter=new AnonymousDynamicAdapter<AnonyDynamicListInfo>(this);
        anonymousListView.setAdapter(anonymousAdapter);
        anonymousListView.setOnRefreshListener(this);
        anonymousListView.setOnLoadListener(this);
        anonymousListView.setCanLoadMore(true);
        anonymousListView.setCanRefresh(true);
        anonymousListView.setAutoLoadMore(true);
        anonymousListView.setOnItemClickListener(new AnonyDynamicItemClickListener(this));
        
        noLoginLayout.setOnClickListener(new OpenLoginClickListener(this));
        
        tabNotice1Bg = (LinearLayout) findViewById(R.id.LinearLayout_tabnotice1_bg);
        tabNotice1Bg.setOnClickListener(new DisableFilterClickListener(this));
        
        tabNotice2Bg = (LinearLayout) findViewById(R.id.LinearLayout_tabnotice2_bg);
        tabNotice2Bg.setOnClickListener(new EnableFilterClickListener(this));		

        tabLayout=(LinearLayout) findViewById(R.id.linear_layout_tab);
        
        init();
        updateTabs(LoginManager.getInstance().isConnected());
    }

    @Override
    protected void onResume() {
    	
    	// Unregistering first keeps repeated resumes from registering this activity twice on
    	// channel 3.
    	DataManager.getInstance().unregisterCallback(3, this);
        DataManager.getInstance().registerCallback(3, this);

        // Makes the next chat response replace the list.
        messageIndex=0;
       
        if(LoginManager.getInstance().isConnected())
        {
        	refreshUnreadCount();
        	// 消息列表
        	if (messageAdapter.getCount() <= 0) 
        	{
        		loadMessagesByIndex();
        	}
        	
        	// 动态列表
        	if (dynamicAdapter.getCount() <= 0) 
        	{
        		requestMessageList(JSON.toJSONString(jobIntent));
        	}
        	
        	// The job intent is requested once per activity instance.
        	if(!initialLoaded)
        	{
        		loadExtraData();
        		initialLoaded=true;
        	}
        	
        }else
        {
         	if (anonymousAdapter.getCount() <= 0) 
        	{
        		loadAnonymousList();
        	}
        }
     
        super.onResume();
    }

    @Override
    protected void onDestroy() {

		super.onDestroy();
		if (progressDialog != null){
			progressDialog.dismiss();
		}

        unregisterMessageReceiver();
        // Receiver and callback are removed so no response reaches a destroyed activity.
        DataManager.getInstance().unregisterCallback(3, this);
        ActivityStack.getInstance().removeActivity(this);

    }
}
