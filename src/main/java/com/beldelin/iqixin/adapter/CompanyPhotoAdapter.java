/*
 * Lays out a company's media as a grid with three thumbnails per list row, and opens a full-size
 * viewer on tap. Each image view is tagged with its absolute index into mediaList, and the click
 * and long-click handlers read that index back instead of using getItem. A long press offers
 * either collecting the photo (for another user's album, or when ucId is 0) or deleting it (for
 * the current user's own album), each behind a confirm dialog. The dialog listeners live in their
 * own classes and reach mediaList and context through this adapter.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.ShowLargePictureActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 企业相册展示的Adapter
 * 
 * 
 */
public class CompanyPhotoAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * context and mediaList are package-visible so that DeletePhotoConfirmListener and
	 * DeletePhotoCallback can use them. The list is the caller's own instance, so removals made by
	 * the delete listener also change it for the caller.
	 */
	Context context;
	List<CorpMedia> mediaList;
	private LayoutInflater inflater;
	/**
	 * The album owner's id, compared with the logged-in user's id in onLongClick to choose between
	 * collect and delete.
	 */
	long ucId;
	private ImageLoader imageLoader; 
	
	public CompanyPhotoAdapter(Context context, List<CorpMedia> mediaList, long ucId){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.mediaList = mediaList;
		imageLoader = new ImageLoader(this.context,this); 
		this.ucId = ucId;
	}
	
	@Override
	public int getCount() {

		// The row count is the item count divided by three, rounded up: 6 items give 2 rows, 7
		// give 2 + 1 = 3, and an empty list gives 0.
		if (mediaList.size() % 3 == 0) {
			Logger.info("BELDELIN", "return mListData.size() / 3; 的position：" + mediaList.size() / 3);
			return mediaList.size() / 3;
		} else {
			Logger.info("BELDELIN", "return mListData.size() / 3+1; 的position：" + (mediaList.size() / 3 + 1));
			return mediaList.size() / 3 + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		Logger.info("BELDELIN", "public Object getItem(int position) { 的position：" + position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		Logger.info("BELDELIN", "public long getItemId(int position) { 的position：" + position);
		return 0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {

		Logger.info("BELDELIN", "public View getView(final int position, View contentView, ViewGroup parent) { 的position：" + position);
		int imageWidth;
		PhotoViewHolder holder;
		// Sizing and listener wiring happen only when a row is inflated. A reused row keeps its
		// layout params and listeners, and only its images, tags and visibility are rebound below.
		if (contentView == null) {
			holder = new PhotoViewHolder();
			contentView = inflater.inflate(R.layout.companyphotoalbum_lsv_item, null);
			Display display = ((WindowManager)
					context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// Each square thumbnail gets the screen width minus four margins (both edges and two
			// gaps), split in three. For example, a 1080 px screen with a 20 px margin gives (1080
			// - 80) / 3 = 333 px.
			imageWidth = (display.getWidth() - context.getResources().getDimensionPixelSize(R.dimen.common_margin_dip_Center) * 4)/3;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth,imageWidth);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(imageWidth,imageWidth);
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(imageWidth,imageWidth);
			// Only the second and third images get a left margin, which forms the two gaps between
			// the three cells.
			params2.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.common_margin_dip_Center);
			params3.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.common_margin_dip_Center);
			holder.photoOne = (ImageView) contentView.findViewById(R.id.imgv_PhotoOne);
			holder.photoOne.setLayoutParams(params);
			holder.photoOne.setOnClickListener(this);
			holder.photoOne.setOnLongClickListener(this);
			holder.photoTwo = (ImageView) contentView.findViewById(R.id.imgv_PhotoTwo);
			holder.photoTwo.setLayoutParams(params2);
			holder.photoTwo.setOnClickListener(this);
			holder.photoTwo.setOnLongClickListener(this);
			holder.photoThree = (ImageView) contentView.findViewById(R.id.imgv_PhotoThree);
			holder.photoThree.setLayoutParams(params3);
			holder.photoThree.setOnClickListener(this);
			holder.photoThree.setOnLongClickListener(this);
			contentView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) contentView.getTag();
		}
		// Row n covers indexes 3n, 3n+1 and 3n+2. For example, with 7 items row 2 shows index 6
		// and hides its other two slots. INVISIBLE rather than GONE keeps the space of hidden
		// slots, so the last row stays aligned with the rows above.
		if (position * 3 < mediaList.size()) {
			loadThumbnail(position * 3, holder.photoOne);
			// The tag must hold the index as an Integer, because onClick and onLongClick cast it
			// back.
			holder.photoOne.setTag(position * 3);
			holder.photoOne.setVisibility(View.VISIBLE);
		} else {
			holder.photoOne.setVisibility(View.INVISIBLE);
		}
		if (position * 3 + 1 < mediaList.size()) {
			holder.photoTwo.setTag(position*3+1);
			loadThumbnail(position * 3 + 1, holder.photoTwo);
			holder.photoTwo.setVisibility(View.VISIBLE);
		} else {
			holder.photoTwo.setVisibility(View.INVISIBLE);
		}
		if (position * 3 + 2 < mediaList.size()) {
			holder.photoThree.setTag(position*3+2);
			loadThumbnail(position * 3 + 2, holder.photoThree);
			holder.photoThree.setVisibility(View.VISIBLE);
		} else {
			holder.photoThree.setVisibility(View.INVISIBLE);
		}
		Logger.info("BELDELIN", "当前的position为：" + position + "他的size为：" + mediaList.size());
		return contentView;
	}

	@Override
	public void onClick(View v) {
		// Each of the three thumbnails opens the viewer at its own tagged index.
		switch (v.getId()) {
		case R.id.imgv_PhotoOne:
			openLargePicture((Integer)v.getTag());
			break;
		case R.id.imgv_PhotoTwo:
			openLargePicture((Integer)v.getTag());
			break;
		case R.id.imgv_PhotoThree:
			openLargePicture((Integer)v.getTag());
			break;
		default:
			break;
		}
	}

	
	/***
	 * 加载缩略图
	 */
	private void loadThumbnail(int position, ImageView imgv) {
		// A null bitmap from getImage and an empty FID both show the placeholder background.
		if (!StringUtils.isEmpty(this.mediaList.get(position).getFID())) {
			Bitmap bitmap = imageLoader.getImage(this.mediaList.get(position).getFID(), 0);
			if (bitmap != null) {
				imgv.setImageBitmap(bitmap);
			} else {
				imgv.setImageResource(R.drawable.common_data_unload_bg);
			}
		} else {
			imgv.setImageResource(R.drawable.common_data_unload_bg);
		}
	}
	
	
	/***
	 * 展示大图片
	 * @param position
	 */
	private void openLargePicture(int position) {
		Logger.info("BELDELIN",
				"这是GridView的单击事件");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("Position", position);
		bundle.putLong("CurrentUcUcid", ucId);
		// The viewer receives the whole album converted to PhotoAlbum entries, not just the tapped
		// photo. It also gets the tapped index as Position and the owner id, so it can start at
		// that photo within the full list.
		List<PhotoAlbum> list = new ArrayList<PhotoAlbum>();
		for (int i = 0; i < mediaList.size(); i++) {
			PhotoAlbum photo = new PhotoAlbum();
			photo.setFID(mediaList.get(i).getFID());
			photo.setPicDisplayName(mediaList.get(i).getMediaName());
			list.add(photo);
		}
		bundle.putSerializable("ListData", (Serializable) list);
		intent.putExtras(bundle);
		intent.setClass(context, ShowLargePictureActivity.class);
		context.startActivity(intent);
	}
	
	
/**
 * 确定转藏提问框
 * @param position
 */
	
	
	private void confirmCollect(int position) {
		CorpMedia corpMedia = mediaList.get(position);
		// An item with an empty FID gets only a log line and no dialog.
		if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
			Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
		} else {
			CustomDialog dialog = CustomDialog.getInstance(context);
			// The confirm button hands the media item to FavoriteClickListener; cancel only closes
			// the dialog.
			dialog.setHeaderText("转藏文件").setTitleColor("#555555")
					.setDividerColor("#11000000").setMessage("是否确定转藏该文件,转藏后将保存到自已的展示空间?")
					.setMessageColor("#555555").setBackgroundColor("#fbfbfb")
					.setIcon(context.getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true).setDuration(200)
					.setEffect(Effectstype.Fall).setPositiveButton("确定")
					.setNegativeButton("取消")
					.setPositiveClickListener(new FavoriteClickListener(this, dialog,corpMedia))
					.setNegativeClickListener(new PhotoCancelListener(this, dialog)).show();
		}
	}
	
	/***
	 * 确定删除提问框
	 */
	private void confirmDelete(int position) {
		CorpMedia corpMedia = mediaList.get(position);
		if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
			Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
		} else {
			CustomDialog dialog = CustomDialog.getInstance(context);
			// The confirm listener also receives the position, so it can remove the entry from
			// mediaList before sending the delete request.
			dialog.setHeaderText("删除图片").setTitleColor("#555555")
					.setDividerColor("#11000000").setMessage("是否确定删除该该图片,删除后将不能恢复?")
					.setMessageColor("#555555").setBackgroundColor("#fbfbfb")
					.setIcon(context.getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true).setDuration(200)
					.setEffect(Effectstype.Fall).setPositiveButton("确定")
					.setNegativeButton("取消")
					.setPositiveClickListener(new DeletePhotoConfirmListener(this, dialog,corpMedia,position))
					.setNegativeClickListener(new PhotoCancelListener(this, dialog)).show();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_PhotoOne:
			// Every case runs the same steps. A logged-out user is sent to the login screen.
			// Otherwise, an album with ucId 0 or owned by someone else offers collecting, and the
			// user's own album offers deletion; for example, ucId 0 leads to confirmCollect even
			// for a logged-in user.
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		case R.id.imgv_PhotoOnePlaying:
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		case R.id.imgv_PhotoTwo:
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		case R.id.imgv_PhotoTwoPlaying:
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		case R.id.imgv_PhotoThree:
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		case R.id.imgv_PhotoThreePlaying:
			if (!LoginManager.getInstance().isConnected()) {
	       		 LoginManager.getInstance().showLoginActivity(context);
	      	} else {  
	      		if(ucId == 0||ucId != AppUtils.getUserId(context)){
	      			confirmCollect((Integer)v.getTag());
	      		}else{
	      			confirmDelete((Integer)v.getTag());
	      		}
	      	}
			break;
		default:
			break;
		}
		// Returning true consumes the long press, so the tap handler does not also run for the
		// same gesture.
		return true;
	}

	


	
	
}
