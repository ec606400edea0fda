/*
 * A demo screen that wires up several custom widgets and third-party hooks. init builds a title
 * bar, a wrapping layout of 1000 text labels, a two-item picture list, a strip of 20 thumbnails
 * inside a lazy horizontal scroll view, a gesture view and a resume edit text. The title bar
 * buttons and images route to onClick, which fires data requests through BeldeLinService, shares a
 * link to the WeChat timeline, shows a video thumbnail or opens MyAttentionActivity. Data
 * responses come back through onDataLoaded and are matched against the current task field by hash.
 * The Weibo and WeChat share results only raise toasts.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.beldelin.iqixin.adapter.PictureAdapter;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.share.WeChatShare;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.AutoNewLineLinearLayout2;
import com.beldelin.iqixin.widget.AutoNewLineTextView;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ContentView;
import com.beldelin.iqixin.widget.LazyHorizontalScrollView;
import com.beldelin.iqixin.widget.PageLoadListener;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionActivity extends BaseActivity implements View.OnClickListener, BeldeLinService.GetDataCallback ,PageLoadListener,com.sina.weibo.sdk.api.share.IWeiboHandler.Response,IWXAPIEventHandler{
	
	private Task task;
	private CommonTitleBar titleBar;
	private CommonListView auctionList;
	private LazyHorizontalScrollView auctionScroll;
	LinearLayout thumbnailStrip;
	private FrameLayout gestureLayout;
	private ContentView gestureContent;
	private CommonResumeEditText resumeEditText;
	private AutoNewLineLinearLayout2 autoNewLineLayout;
	private ImageView thumbnailView;
	 boolean exitPending;
	 
	/**
	 * Back handling takes two steps. The first press sets exitPending, shows a toast and posts
	 * message 0 to exitHandler after 2000 ms. A press while exitPending is still true sends a HOME
	 * intent, which takes the user to the home screen without finishing this activity.
	 */
	public void handleBackPress()
	{
			if(!exitPending)
			{
				exitPending=true;
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitHandler.sendEmptyMessageDelayed(0, 2000);
			}
			else
			{
				Intent intent=new Intent(Intent.ACTION_MAIN);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
			}
	}
	
	
					
	/**
	 * Only shows the page count and the total string in a toast; nothing is stored.
	 */
	@Override
	public void onPageLoaded(int pageCount, String totalItemCount) 
	{
		Toast.makeText(getApplicationContext(), 
				"位置为："+pageCount+"传出来的值为："+totalItemCount, 2000).show();
	}
	
	
	private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboApi=null;
	
	
	// 微博分享结果回调
	@Override
	public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResp) {
		Logger.info("BELDELIN", "public void onResponse(BaseResponse baseResp) {");
		Toast.makeText(this, "已经发生了回调", 2000).show();
        // Codes other than 0, 1 and 2 match no case, so only the earlier "callback happened" toast
        // appears.
        switch (baseResp.errCode) {
        case 0:
        	// 标识：响应成功，分享成功
            Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
            break;
        case 1:
        	// 标识：响应成功，取消分享
            Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
            break;
        case 2:
        	// 标识：响应成功，分享失败
            Toast.makeText(this, "分享失败" + "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
            break;
        }
	}
	
	
	
	
	/**
	 * The WeChat callbacks only show a toast; the request and response contents are not read.
	 */
	@Override
	public void onReq(BaseReq req) 
	{
		Toast.makeText(getApplicationContext(), "onReq微信发生了回调", Toast.LENGTH_LONG).show();
	}



	@Override
	public void onResp(BaseResp resp) 
	{
		Toast.makeText(getApplicationContext(), "onResp微信发生了回调", Toast.LENGTH_LONG).show();
	}



	Handler mainHandler=new Handler();
	/**
	 * Receives the delayed message that handleBackPress posts after the first back press.
	 */
	private Handler exitHandler=new AuctionHandler(this);



	@Override
	public void init() {
		super.init();
		// Registered with ActivityStack here and removed in onDestroy, so these two calls must
		// stay paired.
		ActivityStack.getInstance().addActivity(this);
		Logger.info("BELDELIN", "AuctionActivity=====>init");
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.activity_main_auction);
		titleBar.setLeftButtonText(R.string.common_goback);
		titleBar.setRightButtonTextRes(R.string.common_complete);
		titleBar.setLeftButtonClickListener(this);
		titleBar.setRightButtonClickListener(this);
		titleBar.setLeftImageClickListener(this);
		titleBar.setLeftImage(R.drawable.common_nomessage_bg);
		titleBar.setRightImage(R.drawable.common_nomessage_bg);
		titleBar.setRightImageClickListener(this);
		thumbnailView=(ImageView) findViewById(R.id.imgv_TestVideoImage);

		autoNewLineLayout=(AutoNewLineLinearLayout2) findViewById(R.id.anlll_TestAutoNewLine);
		// Fills the wrapping layout with 1000 clickable labels. Each label keeps its loop index as
		// its tag, and its text cycles through five strings by i % 5. For example, i = 7 gives 7 %
		// 5 = 2 and the text "ffss".
		for(int i=0;i<1000;i++)
		{
			AutoNewLineTextView selectableTextView = new AutoNewLineTextView(this);
			selectableTextView.setTag(i);
			selectableTextView.setonTextViewClickListener(this);
			selectableTextView.setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			selectableTextView.setPadding(10,5,10,5);
			
			// These views have no layout id, so each one takes its object hash code as its view
			// id.
			selectableTextView.setId(selectableTextView.hashCode());
			if(i%5==0)
			{
				selectableTextView.setText("佛挡杀佛");
			}
			else if(i%5==1)
			{
				selectableTextView.setText("都是");
			}
			else if(i%5==2)
			{
				selectableTextView.setText("ffss");
			}
			else if(i%5==3)
			{
				selectableTextView.setText("对发送");
			}
			else if(i%5==4)
			{
				selectableTextView.setText("发的啥地方");
			}
			autoNewLineLayout.addView(selectableTextView);
		}
		
		// The helper is created here and given an AuctionLocationListener; no other call is made
		// on it in this method.
		LocationHelper locationHelper=new LocationHelper(this) ;
		locationHelper.setCallback(new AuctionLocationListener(this));
		

		// This task, keyed "i" = "20000001", is the one onDataLoaded matches against until the
		// left button replaces it.
		Map<String,String > para=new HashMap<String, String>();
		para.put("i", "20000001");
		task=new Task(1000000,para);
		
		
		
		auctionList=(CommonListView) findViewById(R.id.lsv_AuctionList);
		// Two empty Picture beans feed the list adapter.
		List<Picture> items=new ArrayList<Picture>();
		Picture one=new Picture();
		Picture three=new Picture();
		items.add(one);
		items.add(three);
		PictureAdapter pictureAdapter=new PictureAdapter(getApplicationContext(), items);
		auctionList.setAdapter(pictureAdapter);
		
		
	 	auctionScroll=(LazyHorizontalScrollView)findViewById(R.id.lscrv_AuctionList);
	 	auctionScroll.getView();
	 	auctionScroll.setOnScrollListener(new AuctionScrollListener(this));
	 	thumbnailStrip=(LinearLayout)findViewById(R.id.layout01);

	 	// Adds 20 image views with the same placeholder drawable to the strip inside the lazy
	 	// scroll view.
	 	for(int i=0;i<20;i++)
	 	{
	 		ImageView thumbNail=new ImageView(getApplicationContext());
	 		thumbNail.setImageResource(R.drawable.common_nomessage_bg);
	 		thumbnailStrip.addView((ImageView)thumbNail);	 		
	 	}
	 	
	 	
	 	gestureLayout=(FrameLayout) findViewById(R.id.framl_TestGesture);
	 	
	 	// The gesture view is attached to gestureLayout through setParentView rather than through
	 	// addView here.
	 	gestureContent=new ContentView(this, "6",new AuctionEasterEggListener(this));
	 	gestureContent.setParentView(gestureLayout);
	 	
	 	resumeEditText=(CommonResumeEditText) findViewById(R.id.edit_Common_ResumeEditText);

	}

	@Override
	public void onBackPressed()
	{
		handleBackPress();
	}
	
	@Override
	public void onClick(View v)
	{
           switch (v.getId())
           {
		   // The left button issues 103 requests. The first 100 carry "i" from 0 to 99 and report
		   // to this activity; one has its own TaskResultCallback; the last one is the current
		   // task again.
		   case R.id.btn_LeftInfo:
			   for(int i=0;i<100;i++)
			   {
				   Map<String,String > para=new HashMap<String, String>();
				   para.put("i", String.valueOf(i));
				   Task taskRun=new Task(1000000,para);
				   BeldeLinService.getData(taskRun, this);
			   }
			   Map<String,String > para1=new HashMap<String, String>();
			   para1.put("i", "10000001");
			   Task taskOne=new Task(1000000,para1);
			   BeldeLinService.getData(taskOne, new TaskResultCallback(this ,taskOne));
			   BeldeLinService.getData(task, this);
			   // para1, already handed to taskOne, is changed in place and reused for the
			   // replacement task. From here on, onDataLoaded matches only responses carrying the
			   // new task's hash.
			   para1.put("i", "30000001");
			   task=new Task(1000000,para1);
			   BeldeLinService.getData(task, this);
			   
			   
			  
			   break;
			  
		   case R.id.imgv_LeftInfo:
			   InfoItem2 shareObj=new InfoItem2();
			   shareObj.setDescription("哈哈哈，这是Abstact");
			   shareObj.setThumbPath("");
			   shareObj.setId(0L);
			   shareObj.setScene(0);
			   shareObj.setUrl("http://www.portal.example/info/item/5557.html");
			   shareObj.setTitle("标题标题");
			   WeChatShare.shareToTimeline(this, shareObj);
			   break;
		   case R.id.btn_RightInfo:
			   // createVideoThumbnail returns null when the file is missing or cannot be decoded.
			   // The 240 x 240 RGB_565 fallback keeps the size log and setImageBitmap from
			   // receiving null.
			   Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(
					    StoragePaths.SD_ROOT+"/Video/believe the pinpai.flv",
					    MediaStore.Video.Thumbnails.MICRO_KIND); 
			   if(videoThumbnail==null)
			   {
				   videoThumbnail=Bitmap.createBitmap(240, 240, Bitmap.Config.RGB_565);
			   }
			   Logger.info("BELDELIN", "AuctionActivity bitmap的宽为："+videoThumbnail.getWidth()+"高为："+videoThumbnail.getHeight());
			   thumbnailView.setImageBitmap(videoThumbnail);
			   break;
		   case R.id.imgv_RightInfo:
			   Intent intent=new Intent();
			   intent.setClass(getApplicationContext(), MyAttentionActivity.class);
			   startActivity(intent);
 			   break;
		   
		   
		   
		   
			   
			   
		   
	   }
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every widget with
		// findViewById.
		setContentView(R.layout.activity_auction);
		init();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void onDataLoaded(int pageCount, String totalItemCount, int uniqueID) 
	{
		Logger.info("BELDELIN", "这是第"+pageCount+"次执行得到的Json为："+totalItemCount+"得到的uniqueID为："+uniqueID);
		// uniqueID is compared with the absolute hash of the current task field. Responses for the
		// loop tasks, or for a task that has since been replaced, fall through and are only
		// logged.
		if(Math.abs(task.hashCode())==uniqueID)
		{
			Logger.info("BELDELIN", "uniqueID为："+uniqueID 
					+ "public void onDataLoaded(int status, String json, int uniqueID) {"
					+ "=======if(Math.abs(taskOne.hashCode())==uniqueID)");
		}
	}

}
