/*
 * Pages are built in instantiateItem from one of two layouts, and each cell is filled by
 * bindPicture or bindVideo with its absolute list index stored as the view's tag. That tag is how
 * onClick and onLongClick find the item again. A click opens ShowLargePictureActivity with the
 * whole list, or VideoPlayerActivity for one video. A long click builds a CustomDialog whose
 * positive listener deletes or saves the item. Every notifyDataSetChanged rebuilds all pages,
 * because getItemPosition returns POSITION_NONE.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.ShowLargePictureActivity;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示空间的相册(mediaType 1)和视频(mediaType 3)翻页适配器: three media per page. A tap shows the
 * picture large or plays the video; a long tap offers the owner to delete the item and anyone
 * else to save it into their own showcase.
 */
public class MediaPagerAdapter extends PagerAdapter implements View.OnClickListener,
		View.OnLongClickListener {

	Context context;
	List<CorpMedia> mediaList;
	/** The user who saves a media into their showcase. */
	long currentUserId;
	private final int mediaType;
	/** The owner of the showcase shown. */
	private final long ownerId;
	private final LayoutInflater inflater;
	private final ImageLoader imageLoader;

	public MediaPagerAdapter(Activity context, ArrayList<CorpMedia> mediaList,
			int mediaType, long ownerId) {
		this.context = context;
		this.mediaList = mediaList;
		this.mediaType = mediaType;
		this.ownerId = ownerId;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader(context, this);
	}

	/**
	 * For example, 7 items give 7 % 3 = 1, so 7 / 3 + 1 = 3 pages, the last holding one item. Six
	 * items give exactly 2 pages, and an empty list gives 0.
	 */
	@Override
	public int getCount() {
		// three media per page, rounded up
		return mediaList.size() % 3 == 0 ? mediaList.size() / 3 : mediaList.size() / 3 + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int page) {
		View view;
		// Any mediaType other than 3 is drawn as pictures.
		if (mediaType == 3) {
			view = inflater.inflate(R.layout.companyvideo_lsv_item, null);
			// Page p shows indexes 3p, 3p+1 and 3p+2; for example, page 2 shows items 6, 7 and 8.
			bindVideo(view, page * 3, R.id.relel_PhotoOne, R.id.imgv_PhotoOne,
					R.id.txtv_PhotoOneDesc, R.id.txtv_PhotoOneTime);
			bindVideo(view, page * 3 + 1, R.id.relel_PhotoTwo, R.id.imgv_PhotoTwo,
					R.id.txtv_PhotoTwoDesc, R.id.txtv_PhotoTwoTime);
			bindVideo(view, page * 3 + 2, R.id.relel_PhotoThree, R.id.imgv_PhotoThree,
					R.id.txtv_PhotoThreeDesc, R.id.txtv_PhotoThreeTime);
		} else {
			view = inflater.inflate(R.layout.companyphotoalbum_lsv_item, null);
			bindPicture((ImageView) view.findViewById(R.id.imgv_PhotoOne), page * 3);
			bindPicture((ImageView) view.findViewById(R.id.imgv_PhotoTwo), page * 3 + 1);
			bindPicture((ImageView) view.findViewById(R.id.imgv_PhotoThree), page * 3 + 2);
		}
		// The page is added to the container and returned as its own key, matching the identity
		// test in isViewFromObject.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/** Every page is rebuilt when the list changed. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	/** Redraws the pages after the list was refilled. */
	public void refreshPages() {
		notifyDataSetChanged();
	}

	/** Redraws the pages after an item left the list. */
	public void refresh() {
		notifyDataSetChanged();
	}

	private void bindPicture(ImageView imgv, int index) {
		// Cells past the end of the list are made INVISIBLE rather than GONE, so the remaining
		// cells keep their places on a short last page.
		if (index >= mediaList.size()) {
			imgv.setVisibility(View.INVISIBLE);
			return;
		}
		imgv.setVisibility(View.VISIBLE);
		// The absolute list index is stored as the tag and read back as an Integer in onClick and
		// onLongClick.
		imgv.setTag(index);
		imgv.setOnClickListener(this);
		imgv.setOnLongClickListener(this);
		Bitmap bitmap = StringUtils.isEmpty(mediaList.get(index).getFID()) ? null
				: imageLoader.getImage(mediaList.get(index).getFID(), 0);
		if (bitmap != null) {
			imgv.setImageBitmap(bitmap);
		} else {
			imgv.setImageResource(R.drawable.common_data_unload_bg);
		}
	}

	private void bindVideo(View page, int index, int cellId, int thumbId, int titleId, int timeId) {
		View cell = page.findViewById(cellId);
		if (index >= mediaList.size()) {
			cell.setVisibility(View.INVISIBLE);
			return;
		}
		CorpMedia media = mediaList.get(index);
		cell.setVisibility(View.VISIBLE);
		ImageView thumb = (ImageView) page.findViewById(thumbId);
		thumb.setTag(index);
		thumb.setOnClickListener(this);
		thumb.setOnLongClickListener(this);
		// The thumbnail is looked up by its VideoPic path together with the video's FID. Without a
		// VideoPic no load is tried, and the default video background is shown.
		Bitmap bitmap = StringUtils.isEmpty(media.getVideoPic()) ? null
				: imageLoader.getImageByPath(media.getFID(), media.getVideoPic(), 0);
		if (bitmap != null) {
			thumb.setBackgroundDrawable(BitmapUtils.toDrawable(bitmap));
		} else {
			thumb.setBackgroundResource(R.drawable.common_upload_video_list_default);
		}
		// The thumbnail sits in the background so that this selector image can be drawn on top of
		// it.
		thumb.setImageResource(R.drawable.common_upload_video_list_selector);
		((TextView) page.findViewById(titleId)).setText(
				!StringUtils.isEmpty(media.getMediaName()) ? media.getMediaName() : "企业视频");
		((TextView) page.findViewById(timeId)).setText(DateUtils.formatDate(media.getMTime()));
	}

	@Override
	public void onClick(View v) {
		// The tag set in bindPicture or bindVideo gives the position in mediaList.
		int index = (Integer) v.getTag();
		if (mediaType == 3) {
			playVideo(mediaList.get(index));
		} else {
			showLargePicture(index);
		}
	}

	private void showLargePicture(int position) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("Position", position);
		bundle.putLong("CurrentUcUcid", ownerId);
		// The viewer gets its own PhotoAlbum list with only the FID and display name copied. It
		// receives every item of the showcase and opens at the tapped position.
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

	private void playVideo(CorpMedia media) {
		Intent intent = new Intent();
		intent.setClass(context, VideoPlayerActivity.class);
		Video video = new Video();
		video.setFID(media.getFID());
		// Without a PlayURL, a fixed play address is built by appending the FID.
		if (!StringUtils.isEmpty(media.getPlayURL())) {
			video.setLocalFile(media.getPlayURL());
		} else {
			video.setLocalFile("http://media.example:88/play?fid=" + media.getFID());
		}
		intent.putExtra("Video", video);
		// The cast for the fade transition requires context to be an Activity, which the
		// constructor's parameter type ensures.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press without a connection opens the login screen and returns false, so the long
		// press is not consumed.
		if (!LoginManager.getInstance().isConnected()) {
			LoginManager.getInstance().showLoginActivity(context);
			return false;
		}
		int index = (Integer) v.getTag();
		CorpMedia media = mediaList.get(index);
		// An item without a FID is only logged; no dialog is shown and the long press is not
		// consumed.
		if (media != null && StringUtils.isEmpty(media.getFID())) {
			Logger.info("BELDELIN", "MediaPagerAdapter fid为空");
			return false;
		}
		// The user id is read again at each long press, so a login made after the adapter was
		// built is taken into account.
		currentUserId = AppUtils.getUserId(context);
		CustomDialog dialog = CustomDialog.getInstance(context);
		dialog.setTitleColor("#555555").setDividerColor("#11000000")
				.setMessageColor("#555555").setBackgroundColor("#fbfbfb")
				.setIcon(context.getResources().getDrawable(R.drawable.icon))
				.setTouchDismissible(true).setDuration(200)
				.setEffect(Effectstype.Fall).setPositiveButton("确定")
				.setNegativeButton("取消");
		// The owner check needs a non-zero ownerId. Viewing one's own showcase gives the delete
		// dialog; every other case, including an ownerId of 0, gives the save dialog.
		if (ownerId != 0 && ownerId == currentUserId) {
			dialog.setHeaderText(mediaType == 3 ? "删除视频" : "删除图片")
					.setMessage("是否确定删除该文件,删除后将不能恢复?")
					.setPositiveClickListener(new DeleteMediaClick(this, dialog, media, index))
					.setNegativeClickListener(new DeleteCancelClick(this, dialog)).show();
		} else {
			dialog.setHeaderText("转藏文件")
					.setMessage("是否确定转藏该文件,转藏后将保存到自已的展示空间?")
					.setPositiveClickListener(new ShareMediaClick(this, dialog, media))
					.setNegativeClickListener(new ForwardCancelClick(this, dialog)).show();
		}
		// Returning true consumes the long press, so onClick does not also fire for it.
		return true;
	}
}
