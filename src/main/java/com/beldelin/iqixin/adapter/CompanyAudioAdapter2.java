/*
 * Binds CorpMedia rows to a list and drives their actions: a click on the row background opens a
 * shared popup for downloading or viewing the file, and a long press opens, after a login check, a
 * confirmation dialog that deletes the media when objId matches the signed-in user or collects it
 * otherwise. Each row's position is stored as the background view's tag, which the click and
 * long-click handlers read back to find the item. The popup's download button carries the media
 * FID as its tag; startDownload either opens an existing local copy or starts a fetch that
 * DownloadCallback completes.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.File;
import java.util.List;

public class CompanyAudioAdapter2 extends
		AbstractListAdapter<CorpMedia> implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * One popup and its views are built lazily and reused for every row; filePath and
	 * downloadButton describe the row last opened, and DownloadCallback keeps the filePath of
	 * its start.
	 */
	PopupWindow popupWindow;
	/**
	 * Animated icon of the running download; DownloadCallback stops it when the request ends.
	 */
	AnimationDrawable animation;

	private TextView fileNameView;
	TextView downloadButton;
	private TextView deleteButton;
	private TextView cancelButton;
	/**
	 * Temp-directory path of the row last tapped, rebuilt by each showDownloadPopup call; empty
	 * until the first one.
	 */
	String filePath = "";
	/**
	 * Owner of the listed media; when non-zero and equal to the signed-in user id, a long press
	 * offers delete instead of collect.
	 */
	long objId;

	public CompanyAudioAdapter2(Context context,
			List<CorpMedia> items, long objId) {
		super(context, items);
		this.objId = objId;
	}

	/**
	 * Picks the row icon by exact MIME string match; a null or empty MIME is replaced by the empty
	 * string so equals is called on a real string and the unknown icon is chosen.
	 */
	private void bindMimeIcon(int position, ImageView imgv_PreviewIcon) {
		String mime = "";
		if (!StringUtils.isEmpty(items.get(position)
				.getMime())) {
			mime = items.get(position).getMime();
		}

		if (mime.equals("text/plain")) {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_txt_icon);
		} else if (mime.equals("application/vnd.ms-powerpoint")) {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_ppt_icon);
		} else if (mime.equals("application/pdf")) {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_pdf_icon);
		} else if (mime.equals("application/vnd.ms-excel")) {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_exl_icon);
		} else if (mime.equals("application/msword")) {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_doc_icon);
		} else {
			imgv_PreviewIcon
					.setImageResource(R.drawable.common_uploadfile_unknow_icon);
		}
	}

	/**
	 * The clicked view's tag must hold the Integer position set in bindViewHolder, since it is
	 * unboxed straight away.
	 */
	private void showDownloadPopup(View button) {
		int pos = (Integer) button.getTag();
		CorpMedia corpMedia = items.get(pos);
		filePath = "";
		// Only the last path segment of the media name is used, so a name such as a/b/report.pdf
		// gives TEMP_DIR/report.pdf.
		String mediaName = baseName(corpMedia.getMediaName());
		if (!StringUtils.isEmpty(mediaName)) {
			filePath = StoragePaths.TEMP_DIR + "/"
					+ mediaName;
		} else if (!StringUtils.isEmpty(FileUtils
				.getExtensionFromMimeType(corpMedia.getMime()))) {
			// With no usable name, the FID's base name is followed directly by the extension
			// string derived from the MIME type, with no separator added here.
			filePath = StoragePaths.TEMP_DIR + "/"
					+ baseName(corpMedia.getFID())
					+ FileUtils.getExtensionFromMimeType(corpMedia.getMime());
		} else {
			// Without a name or a known extension, the bare FID base name becomes the file name.
			filePath = StoragePaths.TEMP_DIR + "/"
					+ baseName(corpMedia.getFID());
		}
		Logger.info("BELDELIN", "需要打开的文件的路径为：" + filePath);

		// fileNameView, downloadButton and the other popup fields stay null until this block has
		// run once; the cancel branch of onClick depends on it.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View downloadPopupWindowView = inflater.inflate(
					R.layout.common_download_popupwindow, null);
			View downloadPopupWindowlinel = downloadPopupWindowView
					.findViewById(R.id.linel_DownloadFile_Popupwindow);
			downloadPopupWindowView
					.setOnTouchListener(new OutsideTouchListener2(this,
							downloadPopupWindowlinel));
			fileNameView = (TextView) downloadPopupWindowView
					.findViewById(R.id.txtv_download_filename);
			downloadButton = (TextView) downloadPopupWindowView
					.findViewById(R.id.txtv_DownloadFile);
			downloadButton.setOnClickListener(this);
			deleteButton = (TextView) downloadPopupWindowView
					.findViewById(R.id.txtv_DeleteFile);
			// The delete action is hidden in this popup.
			deleteButton.setVisibility(View.GONE);
			deleteButton.setOnClickListener(this);
			cancelButton = (TextView) downloadPopupWindowView
					.findViewById(R.id.txtv_download_cancel);
			cancelButton.setOnClickListener(this);
			popupWindow = new PopupWindow(downloadPopupWindowView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}

		// This FID tag is what onClick passes to startDownload as the download URL.
		downloadButton.setTag(corpMedia.getFID());
		fileNameView.setText(FileUtils.getFileName(filePath));
		// Button state follows whether the target file already exists: an existing file shows the
		// view label and done icon in blue, otherwise the download label and icon in green.
		if (FileUtils.isFile(filePath)) {
			downloadButton
					.setTextColor(context.getResources().getColor(
							R.color.common_blue_Text));
			downloadButton.setText("查看");
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.common_resume_file_download_done, 0, 0);
		} else {
			downloadButton
					.setTextColor(context.getResources().getColor(
							R.color.common_green_Text));
			downloadButton.setText("下载");
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.common_resume_file_download, 0, 0);
		}

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background together with focusable and outside-touchable lets the popup close
		// on an outside touch or the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth()
				/ 2
				- popupWindow.getWidth() / 2;
		Logger.info("BELDELIN", "xPos:" + xPos);
		// Size is switched to fill the window after the width was read above, then the popup is
		// centred with no offset.
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		popupWindow.showAtLocation(button, Gravity.CENTER, 0, 0);

	}

	/**
	 * Reduces a path to its final segment through File.getName; null stays null, and . or ..
	 * become empty so callers treat them as missing. Example: dir/song.mp3 gives song.mp3, and
	 * dir/.. gives the empty string.
	 */
	private static String baseName(String name) {
		if (name == null) {
			return null;
		}
		String base = new File(name).getName();
		if (base.equals(".") || base.equals("..")) {
			return "";
		}
		return base;
	}

	/**
	 * Relies on the filePath prepared by showDownloadPopup, so it must follow that call; an
	 * existing file is marked done and opened without any request.
	 */
	private void startDownload(String downUrl) {
		if (FileUtils.isFile(filePath)) {
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.common_resume_file_download_done, 0, 0);
			downloadButton
					.setTextColor(context.getResources().getColor(
							R.color.common_blue_Text));
			downloadButton.setText("查看");
			openFile(filePath);
		} else {
			// The downloading resource is set as the top drawable and read back as an
			// AnimationDrawable below, so it must be an animation drawable for the cast to
			// succeed.
			downloadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.anim.common_file_downloading, 0, 0);
			downloadButton
					.setTextColor(context.getResources().getColor(
							R.color.common_green_Text));
			downloadButton.setText("下载");
			// Index 1 of getCompoundDrawables is the top slot set just above; keeping it in
			// animation lets DownloadCallback stop it.
			animation = (AnimationDrawable) downloadButton
					.getCompoundDrawables()[1];
			animation.start();
			// The callback takes filePath when the request starts, not when it runs.
			BeldeLinService.getFilePath(downUrl, 0, new DownloadCallback(this));
		}
	}

	/**
	 * Opens the delete confirmation for a row; an item with an empty FID only gets a log line,
	 * since the delete request is keyed by FID.
	 */
	private void confirmDelete(int position) {
		final CorpMedia corpMedia = items.get(position);
		if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
			Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
		} else {
			CustomDialog dialog = CustomDialog.getInstance(context);
			Effectstype effectstype = Effectstype.Fall;
			dialog.setHeaderText("删除文档").setTitleColor("#555555")
					.setDividerColor("#11000000").setMessage("是否确定删除该文档,删除后将不能恢复?")
					.setMessageColor("#555555").setBackgroundColor("#fbfbfb")
					.setIcon(context.getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true).setDuration(200)
					.setEffect(effectstype).setPositiveButton("确定")
					.setNegativeButton("取消")
					.setPositiveClickListener(new DeleteConfirmListener(this, dialog,
									corpMedia, position))
					.setNegativeClickListener(new DeleteCancelListener(this, dialog))
					.show();
		}
	}

	/**
	 * Same guard as confirmDelete, but the dialog asks to copy the file into the user's own space
	 * and its confirm button sends the collect request through CollectConfirmListener.
	 */
	private void confirmCollect(int position) {
		final CorpMedia corpMedia = items.get(position);
		if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
			Logger.info("BELDELIN", "CompanyDocActivity刪除時fid為空");
		} else {
			CustomDialog dialog = CustomDialog.getInstance(context);
			Effectstype effectstype = Effectstype.Fall;
			dialog.setHeaderText("转藏文件").setMessage("是否确定转藏该文件,转藏后将保存到自已的展示空间?")
					.setIcon(context.getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true).setDuration(200)
					.setEffect(effectstype).setPositiveButton("确定")
					.setNegativeButton("取消")
					.setPositiveClickListener(new CollectConfirmListener(this, dialog,
									corpMedia))
					.setNegativeClickListener(new CollectCancelListener(this, dialog))
					.show();
		}
	}

	/**
	 * Checks the file again so a missing path gives a toast instead of an intent; NEW_TASK is
	 * needed because the adapter's context may not be an activity.
	 */
	void openFile(String filePath) {
		if (!FileUtils.isFile(filePath)) {
			Toast.makeText(context, "文件不存在,打开失败", 2000).show();
			return;
		}
		File file = new File(filePath);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// The MIME type comes from FileUtils for the file itself, not from the CorpMedia record.
		String type = FileUtils.getMimeType(file);
		intent.setDataAndType(Uri.fromFile(file), type);
		context.startActivity(intent);

	}

	@Override
	protected int getItemLayout(int viewType) {
		return R.layout.companyshowcenteraudio_lsv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View view) {
		return new CompanyAudioHolder(this, view);
	}

	/**
	 * Fills one row: the media name or blank text, a date only when MTime is positive, and the
	 * MIME icon.
	 */
	@Override
	protected void bindViewHolder(BaseViewHolder holder, CorpMedia item,
			int pos) {

		CompanyAudioHolder holder2 = (CompanyAudioHolder) holder;

		if (!StringUtils.isEmpty(items.get(pos)
				.getMediaName())) {
			holder2.descriptionView.setText(items.get(pos)
					.getMediaName());
		} else {
			holder2.descriptionView.setText("");
		}
		// A zero or negative MTime hides the time view instead of showing a date.
		if (item.getMTime() > 0) {
			holder2.timeView.setText(DateUtils.formatDate(item
					.getMTime()));
			holder2.timeView.setVisibility(View.VISIBLE);
		} else {
			holder2.timeView.setVisibility(View.GONE);
		}
		bindMimeIcon(pos, holder2.iconView);
		// Re-tagging with the current position on every bind keeps recycled views pointing at the
		// row they now show.
		holder2.backgroundView.setTag(pos);

	}

	/**
	 * Returns true only for the row background so that long press is consumed; other views return
	 * false.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.relel_CompanyAudio_bg:{
			// Without a login the user is sent to the login screen and no dialog opens.
			if (!LoginManager.getInstance()
					.isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				// An objId of 0 never counts as the owner, so such lists always offer collect;
				// otherwise delete is offered only when objId equals the signed-in user id.
				if(objId!=0&&objId == AppUtils.getUserId(context))
					confirmDelete((Integer)v.getTag());
				else
					confirmCollect((Integer)v.getTag());
			}
			return true;
		}

		default:
			break;
		}
		return false;
	}

	/**
	 * One listener serves the popup buttons and the row background, routed by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_DownloadFile:
			startDownload(v.getTag().toString());
			break;
		case R.id.txtv_download_cancel:
			popupWindow.dismiss();
			break;
		case R.id.relel_CompanyAudio_bg:
			showDownloadPopup(v);
			break;
		default:
			break;
		}

	}

}
