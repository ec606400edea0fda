/*
 * Shows a company's media list as a grid of three thumbnails per row, with a title and a formatted
 * time under each thumbnail. getView maps row position p to list indices 3p, 3p+1 and 3p+2 and
 * stores each index in its thumbnail's tag. Clicks read that tag back to open the video player.
 * Long presses first require a login; the owning company's user then gets a delete dialog and
 * anyone else gets a save-to-own-space dialog. The dialog listeners reach back into this adapter
 * through its package-visible fields.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/*
 * 企业详情视频界面列表适配器
 */
public class CompanyVideoAdapter extends BaseAdapter implements
		View.OnClickListener, View.OnLongClickListener {
	
	/**
	 * Used for inflation, resources, dialogs and starting activities; playMedia casts it to
	 * Activity, so it must be one.
	 */
	Context context;
	
	private LayoutInflater inflater;
	
	/**
	 * Shared with the dialog listeners: DeleteClickListener removes entries from it directly, and
	 * FavoriteClickListener2 edits entries it holds.
	 */
	List<CorpMedia> mediaList;
	
	/**
	 * Owner of the shown media; compared with the logged-in user's id to choose between the delete
	 * and save dialogs, and written into items that are saved.
	 */
	long companyId;
	
	private ImageLoader bitmapLoader;
	
	public CompanyVideoAdapter(Context context, List<CorpMedia> mediaList,
			long companyId) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.mediaList = mediaList;
		// The loader receives this adapter along with the context.
		bitmapLoader = new ImageLoader(this.context, this);
		this.companyId = companyId;
	}

	/**
	 * Rounds up to whole rows of three, for example 7 items give 7/3+1 = 3 rows and 6 give 2. An
	 * empty list gives 0 % 3 == 0 and so 0 rows.
	 */
	@Override
	public int getCount() {
		if (mediaList.size() % 3 == 0) {
			Logger.info("BELDELIN",
					"return mListData.size() / 3; 的position："
							+ mediaList.size() / 3);
			return mediaList.size() / 3;
		}
		Logger.info("BELDELIN",
				"return mListData.size() / 3+1; 的position："
						+ ((mediaList.size() / 3) + 1));
		return (mediaList.size() / 3) + 1;
	}

	@Override
	public Object getItem(int position) {
		Logger.info("BELDELIN", "public Object getItem(int position) { 的position："
				+ position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		Logger.info("BELDELIN", "public long getItemId(int position) { 的position："
				+ position);
		return 0;
	}

	/**
	 * Builds or reuses a three-cell row and fills each cell whose index is still inside mediaList;
	 * cells past the end are hidden.
	 */
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		CompanyVideoViewHolder holder;
		Logger.info("BELDELIN",
				"public View getView(final int position, View contentView, ViewGroup parent) { 的position："
						+ position);

		// A new row is inflated only when there is no recycled view; otherwise the holder saved in
		// the view's tag is reused.
		if (contentView == null) {
			holder = new CompanyVideoViewHolder();
			contentView = (View) inflater.inflate(
					R.layout.companyvideo_lsv_item, null);
			/* 取得Item之间的Margin */
			// 取得Display对象
			Display display = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// 取得4个间隔边距
			int interval = context.getResources().getDimensionPixelSize(
					R.dimen.common_margin_dip_Center) * 4;
			// 三列平分去掉间隔后的屏幕宽度
			int setWidth = (display.getWidth() - interval) / 3;
			// Each thumbnail is a square whose side is the screen width minus four margins, split
			// three ways: a 1080 px screen with a 10 px margin gives (1080 - 40) / 3 = 346 px.
			RelativeLayout.LayoutParams paramLeft = new RelativeLayout.LayoutParams(setWidth, setWidth);
			RelativeLayout.LayoutParams paramCenter = new RelativeLayout.LayoutParams(setWidth, setWidth);
			RelativeLayout.LayoutParams paramRight = new RelativeLayout.LayoutParams(setWidth, setWidth);
			// 重新设置组件的边距
			paramCenter.leftMargin = context.getResources()
					.getDimensionPixelSize(R.dimen.common_margin_dip_Center);
			// Only the centre and right cells get a left margin, which leaves a gap between
			// neighbouring cells.
			paramRight.leftMargin = context.getResources()
					.getDimensionPixelSize(R.dimen.common_margin_dip_Center);

			// 得到视频列表中左边的画面
			holder.thumbOne = (ImageView) contentView
					.findViewById(R.id.imgv_PhotoOne);
			holder.thumbOne.setLayoutParams(paramLeft);
			// This adapter handles both the click and the long press for every thumbnail.
			holder.thumbOne.setOnClickListener(this);
			holder.thumbOne.setOnLongClickListener(this);

			// 得到视频列表中间的画面
			holder.thumbTwo = (ImageView) contentView
					.findViewById(R.id.imgv_PhotoTwo);
			holder.thumbTwo.setLayoutParams(paramCenter);
			holder.thumbTwo.setOnClickListener(this);
			holder.thumbTwo.setOnLongClickListener(this);

			// 得到视频列表中右边的画面
			holder.thumbThree = (ImageView) contentView
					.findViewById(R.id.imgv_PhotoThree);
			holder.thumbThree.setLayoutParams(paramRight);
			holder.thumbThree.setOnClickListener(this);
			holder.thumbThree.setOnLongClickListener(this);
			/* Item的每列组合 */
			// 列表中的左边大小
			holder.cellOne = (View) contentView.findViewById(R.id.relel_PhotoOne);
			// 列表中的中间大小
			holder.cellTwo = (View) contentView.findViewById(R.id.relel_PhotoTwo);
			// 列表中的右边大小
			holder.cellThree = (View) contentView
					.findViewById(R.id.relel_PhotoThree);

			/* 视频列表的描述以及播放时长 */
			// 得到视频列表中左边的描述以及播放时长
			holder.titleOne = (TextView) contentView
					.findViewById(R.id.txtv_PhotoOneDesc);
			holder.timeOne = (TextView) contentView
					.findViewById(R.id.txtv_PhotoOneTime);

			// 得到视频列表中中间的描述以及播放时长
			holder.titleTwo = (TextView) contentView
					.findViewById(R.id.txtv_PhotoTwoDesc);
			holder.timeTwo = (TextView) contentView
					.findViewById(R.id.txtv_PhotoTwoTime);

			// 得到视频列表中右边的描述以及播放时长
			holder.titleThree = (TextView) contentView
					.findViewById(R.id.txtv_PhotoThreeDesc);
			holder.timeThree = (TextView) contentView
					.findViewById(R.id.txtv_PhotoThreeTime);
			// Stores the holder so recycled rows skip the findViewById lookups.
			contentView.setTag(holder);
		} else {
			holder = (CompanyVideoViewHolder) contentView.getTag();
		}

		// 设置左边的数据
		if (position * 3 < mediaList.size()) {
			// 设置图像
			loadThumbnail(position * 3, holder.thumbOne);
			// 把当前位置加入tag中，方便点击事件中调用
			holder.thumbOne.setTag((Integer) (position * 3));
			// For row 2 the left cell shows index 6; with 7 items index 6 is visible, while 7 and
			// 8 fail their checks and those cells are hidden.
			holder.cellOne.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(mediaList.get(position * 3).getMediaName()))
				holder.titleOne.setText(mediaList.get(position * 3).getMediaName());
			else
				holder.titleOne.setText("企业视频");

			holder.timeOne.setText(DateUtils.formatDate(mediaList.get(position * 3)
					.getMTime()));
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so a partial last row stays
			// aligned with the rows above.
			holder.cellOne.setVisibility(View.INVISIBLE);
		}

		// 设置中间的数据
		if (position * 3 + 1 < mediaList.size()) {
			// The tag holds the absolute index into mediaList, not the row position, so the click
			// handlers can fetch the item directly.
			holder.thumbTwo.setTag((Integer) (position * 3 + 1));
			// 设置图像
			loadThumbnail(position * 3 + 1, holder.thumbTwo);

			holder.cellTwo.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(mediaList.get(position * 3 + 1).getMediaName()))
				holder.titleTwo.setText(mediaList.get(position * 3 + 1)
						.getMediaName());
			else
				holder.titleTwo.setText("企业视频");
			holder.timeTwo.setText(DateUtils.formatDate(mediaList
					.get(position * 3 + 1).getMTime()));
		} else {
			holder.cellTwo.setVisibility(View.INVISIBLE);
		}

		// 设置右边的数据
		if (position * 3 + 2 < mediaList.size()) {
			holder.thumbThree.setTag((Integer) (position * 3 + 2));
			// 设置图像
			loadThumbnail(position * 3 + 2, holder.thumbThree);

			holder.cellThree.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(mediaList.get(position * 3 + 2).getMediaName()))
				holder.titleThree.setText(mediaList.get(position * 3 + 2)
						.getMediaName());
			else
				holder.titleThree.setText("企业视频");
			holder.timeThree.setText(DateUtils.formatDate(mediaList
					.get(position * 3 + 2).getMTime()));
		} else {
			holder.cellThree.setVisibility(View.INVISIBLE);
		}

		Logger.info("BELDELIN", "当前的position为：" + position + "他的size为："
				+ mediaList.size());

		return contentView;
	}

	/**
	 * All three thumbnails play the item whose index is in the tapped view's tag.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 左边按钮
		case R.id.imgv_PhotoOne:
			playMedia(mediaList.get((Integer) view.getTag()));
			break;
		// 中间按钮
		case R.id.imgv_PhotoTwo:
			playMedia(mediaList.get((Integer) view.getTag()));
			break;
		// 右边按钮
		case R.id.imgv_PhotoThree:
			playMedia(mediaList.get((Integer) view.getTag()));
			break;
		}
	}

	/**
	 * Returning true consumes the long press, so the normal click does not also start playback.
	 */
	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		// 左边按钮
		case R.id.imgv_PhotoOne:
			// A user who is not logged in is sent to the login screen and sees no dialog.
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				// A zero companyId never matches, so the delete dialog appears only for a set id
				// equal to the current user's id.
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		case R.id.imgv_PhotoOnePlaying:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		// 中间按钮
		case R.id.imgv_PhotoTwo:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		case R.id.imgv_PhotoTwoPlaying:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		// 右边按钮
		case R.id.imgv_PhotoThree:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		case R.id.imgv_PhotoThreePlaying:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(
						context);
			} else {
				if (companyId != 0
						&& companyId == AppUtils.getUserId(context)) {
					showDeleteDialog((Integer) view.getTag());
				} else {
					showFavoriteDialog((Integer) view.getTag());
				}
			}
			break;
		}
		return true;
	}

	/**
	 * The thumbnail is set as the background: the loaded bitmap if VideoPic is non-empty and the
	 * loader returns one, otherwise a default image.
	 */
	private void loadThumbnail(int position, ImageView thumbImageView) {
		// 判断当前是否为空
		if (!StringUtils.isEmpty(mediaList.get(position).getVideoPic())) {
			// 看看此图片位置上的图片是否为空
			Bitmap bitmap = bitmapLoader.getImageByPath(mediaList.get(position)
					.getFID(), mediaList.get(position).getVideoPic(), 0);
			// 如果不为空，则加载视频
			if (bitmap != null) {
				Logger.info("BELDELIN", "InfoflowAdapter 已经获取到了视频的图片");
				thumbImageView.setBackgroundDrawable(BitmapUtils
						.toDrawable(bitmap));
			} else {
				Logger.info("BELDELIN", "InfoflowAdapter 没有获取到了视频的图片");
				// 如果为空，则加载默认图片
				thumbImageView
						.setBackgroundResource(R.drawable.common_upload_video_list_default);
			}
		} else {
			Logger.info("BELDELIN", "InfoflowAdapter 传入的视频VideoPic为空");
			// 如果为空，则加载默认图片
			thumbImageView
					.setBackgroundResource(R.drawable.common_upload_video_list_default);
		}
		// The selector is drawn as the foreground image over the thumbnail background in every
		// branch.
		thumbImageView
				.setImageResource(R.drawable.common_upload_video_list_selector);
	}
	
	/**
	 * Opens the video player with a Video carrying the FID and a playable address.
	 */
	private void playMedia(CorpMedia media) {
		Intent intent = new Intent();
		intent.setClass(context, VideoPlayerActivity.class);
		Video video = new Video();
		video.setFID(media.getFID());
		// A non-empty play URL from the item is used as is; otherwise an address is built from the
		// FID.
		if (!StringUtils.isEmpty(media.getPlayURL())) {
			video.setLocalFile(media.getPlayURL());
		} else {
			video.setLocalFile("http://media.example:88/play?fid="
					+ media.getFID());
		}
		intent.putExtra("Video", video);
		// The transition override that follows casts context to Activity and fails for any other
		// context type.
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	// 显示删除窗口
	private void showDeleteDialog(int position) {
		// 取得当前的媒体文件
		final CorpMedia corpMedia = mediaList.get(position);

		// An existing item with an empty FID is only logged; any other item gets the confirmation
		// dialog.
		if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
			Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
		} else {
			final CustomDialog dialog = CustomDialog
					.getInstance(context);

			// The confirm button gets a DeleteClickListener that holds the item, its list index
			// and this adapter.
			Effectstype effect = Effectstype.Fall;
			dialog.setHeaderText("删除视频").setTitleColor("#555555")
					.setDividerColor("#11000000")
					.setMessage("是否确定删除该视频,删除后将不能恢复?").setMessageColor("#555555")
					.setBackgroundColor("#fbfbfb")
					.setIcon(context.getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true).setDuration(200).setEffect(effect)
					.setPositiveButton("确定").setNegativeButton("取消")
					.setPositiveClickListener(
							new DeleteClickListener(this, dialog, corpMedia, position))
					.setNegativeClickListener(new DeleteCancelListener2(this, dialog))
					.show();
		}
	}
	
	// 显示转藏窗口
		private void showFavoriteDialog(int position) {
			// 取得当前的媒体文件
			final CorpMedia corpMedia = mediaList.get(position);

			// Applies the same empty-FID rule as the delete dialog before offering to save the
			// item.
			if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
				Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
			} else {
				final CustomDialog dialog = CustomDialog
						.getInstance(context);

				Effectstype effect = Effectstype.Fall;
				dialog.setHeaderText("转藏文件").setTitleColor("#555555")
						.setDividerColor("#11000000")
						.setMessage("是否确定转藏该文件,转藏后将保存到自已的展示空间?").setMessageColor("#555555")
						.setBackgroundColor("#fbfbfb")
						.setIcon(context.getResources().getDrawable(R.drawable.icon))
						.setTouchDismissible(true).setDuration(200).setEffect(effect)
						.setPositiveButton("确定").setNegativeButton("取消")
						.setPositiveClickListener(
								new FavoriteClickListener2(this, dialog, corpMedia))
						.setNegativeClickListener(new FavoriteCancelListener(this, dialog))
						.show();
			}
		}
}
