/*
 * Shows a list of photos passed in the intent in a pager, with a page counter and a caption under
 * the current picture. Extras decide whether photos can be deleted, and renaming is offered only
 * when the signed-in user id equals the passed user id. The field position tracks the current
 * photo and is shared by delete, rename and the result handler. Renaming goes through
 * AddPicRemarkActivity, whose result updates the caption and sends a rename request. On back, a
 * deletable list is returned to the caller as JSON.
 */
package com.beldelin.iqixin.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.LargePictureAdapter;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 
 * @info: 显示大图的Activity
 * 所需参数：
 * 1、List<PhotoAlbum>
 * 2、是否可以删除图片
 * 3、当前用户的UC_UCID
 * 4、当前要显示的大图位置
 */
public class ShowLargePictureActivity extends Activity implements View.OnClickListener,Refreshable{

	 //Views
     private ViewPager viewPager;      
     private LargePictureAdapter pictureAdapter; 
     TextView pagerIndicator;
     TextView descriptionView;
 	 private TextView updateNameView;
     private ImageView deletePictureView;
	 //Data
	 List<PhotoAlbum> photos;
     /**
      * Whether the delete icon is shown and whether back returns the remaining photos to the
      * caller.
      */
     private boolean canDelete = false;
     private long currentUcid;
     /**
      * Index of the photo shown; starts from the Position extra and moves back after the last
      * photo is deleted.
      */
     int position = 0;
	
	
	/**
	 * Reads the extras and builds the views; a failed read or cast is only logged, leaving photos
	 * null so no pager is set up.
	 */
	public void setupViews(){
		ActivityStack.getInstance().addActivity(this);
		if(getIntent().getExtras() != null){
			try{
				canDelete = getIntent().getBooleanExtra("IsCanDelete",false);
				currentUcid = getIntent().getLongExtra("CurrentUcUcid",0);
				photos =  (List<PhotoAlbum>)getIntent().getExtras().getSerializable("ListData");
			}catch(Exception e){
				Logger.debug("BELDELIN", "ShowLargePictureActivity:" + e.toString());
			}
			if(photos != null){
				if(canDelete){
					deletePictureView = (ImageView)findViewById(R.id.imgv_DelSelectedPicture);
					deletePictureView.setVisibility(View.VISIBLE);
					deletePictureView.setOnClickListener(this);
				}
				if(AppUtils.getUserId(this) == currentUcid){//重命名
					updateNameView = (TextView)findViewById(R.id.txtv_UpdateName);
					findViewById(R.id.relel_UpdateName).setVisibility(View.VISIBLE);
					updateNameView.setOnClickListener(this);
					
				}
				pagerIndicator = (TextView)findViewById(R.id.txtv_CurrentPager);
				descriptionView = (TextView)findViewById(R.id.txtv_CurrentPicDescription);
				position = getIntent().getIntExtra("Position", 0);
				// The counter is one-based, so position 0 of four photos shows 1/4.
				pagerIndicator.setText((position +1 ) + "/" + photos.size());
				// The caption prefers the display name, falls back to the title, and is cleared
				// when both are empty.
				if(!StringUtils.isEmpty(photos.get(position).getPicDisplayName())){
					descriptionView.setText(photos.get(position).getPicDisplayName());
				}else{
					if(!StringUtils.isEmpty(photos.get(position).getPicTitle())){//如果图片没有名称，显示图片的标题在下面
						descriptionView.setText(photos.get(position).getPicTitle());
					}else{
						descriptionView.setText("");
					}
				}
				
				//适配器
				pictureAdapter = new LargePictureAdapter(this,photos);
	            viewPager = (ViewPager) findViewById(R.id.viewPager);
	            viewPager.setAdapter(pictureAdapter);
	            viewPager.setCurrentItem(getIntent().getExtras().getInt("Position"));
	            viewPager.setOnPageChangeListener(new ShowLargePicturePageListener(this));
			}else{
				Logger.info("BELDELIN", "ShowLargePictureActivity\u8f6c\u6362Picture\u5931\u8d25");
			}	
		}else{
			Logger.info("BELDELIN","ShowLargePictureActivity\u4f20\u5165\u7684\u53c2\u6570\u4e0d\u6b63\u786e");
		}
		
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null){
			// Request code 10 is the one used when starting the rename screen in onClick.
			if(requestCode == 10){
				CorpMedia media = (CorpMedia)data.getSerializableExtra("CorpMedia");
				if(media == null)
					return;
				Map<String, Object> values = new HashMap<String, Object>();
				// The local caption and adapter are updated before the rename request is sent, so
				// the screen does not wait for ShowLargePictureRenameCallback.
				photos.get(position).setPicDisplayName(media.getMediaName());
				descriptionView.setText(media.getMediaName());
				pictureAdapter.notifyPicturesChanged();
				Logger.info("BELDELIN", "\u53d1\u9001\u7684\u4fe1\u606f\u4e3a\uff1a" + JSON.toJSONString(media));
				values.put("Media", JSON.toJSONString(media));
				BeldeLinService.getData(new Task(1002177, values),new ShowLargePictureRenameCallback(this));
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Maps each remaining photo's FID to its source in list order; a repeated FID keeps the
		// last source. Result code 301 carries it back, and the activity finishes through
		// ActivityStack instead of the default back handling.
		if(canDelete){//可以删除图片时，把图片的路径传回去
			Intent intent = new Intent();
			LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
			if(photos != null){
				for(int i = 0 ;i < photos.size() ; i++){
					result.put(photos.get(i).getFID(), photos.get(i).getPicSrc());
				}
			}
			intent.putExtra("SelectPic",JSON.toJSONString(result));
			setResult(301, intent);
		}
		ActivityStack.getInstance().finishActivity(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgv_DelSelectedPicture://普通图片的删除
			if(photos != null){
				// position moves back one when the photo at the last index was removed.
				photos.remove(position);
				if(position >= photos.size() && position > 0){
					position--;
				}
				// For three photos at position 2, removing it leaves two, position becomes 1 and
				// the counter reads 2/2. Removing the only photo goes through onBackPressed, which
				// then returns an empty map.
				if(photos.size() != 0){
					if(photos.size() == (position + 1)){
						pagerIndicator.setText(photos.size() + "/" + photos.size());
					}else{
						pagerIndicator.setText((position +1 ) + "/" + photos.size());
					}
					pictureAdapter.notifyPicturesChanged();
				}else{
					onBackPressed();
				}
			}
			break;
		case R.id.txtv_UpdateName://修改照片的名称
			//Activity页面传值
			Intent intent = new Intent();
			intent.setClass(this, AddPicRemarkActivity.class);
			intent.putExtra("MediaType", 1);//照片
			intent.putExtra("IsUpdate", true);//编辑标志
			CorpMedia media = new CorpMedia();
			// The rename screen gets the FID and the current caption, falling back to the title
			// when there is no display name.
			media.setFID(photos.get(position).getFID());
			if(!StringUtils.isEmpty(photos.get(position).getPicDisplayName()))
				media.setMediaName(photos.get(position).getPicDisplayName());//名称
			else 
				media.setMediaName(photos.get(position).getPicTitle());//名称
			intent.putExtra("CorpMedia", media);
			this.startActivityForResult(intent, 10);
			break;
		default:break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_activity_showlargepicture);
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().finishActivity(this);
	}

	/**
	 * Refreshable hook that does nothing here.
	 */
	@Override
	public void refresh(Object... params) {
		
	}
	 
	 
}
