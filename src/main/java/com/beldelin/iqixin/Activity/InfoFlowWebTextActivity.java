/*
 * Shows one InfoItem's web page in a WebView and lets the user pass it on, share it, resize its
 * text or reload it. init reads the item from the intent extras and loads its view URL. The right
 * title-bar icon opens the transfer popup, and that popup leads to the font-size popup, the share
 * popup, or a contact picker whose result opens a confirm dialog. The item and the chosen
 * contact's id, name and portrait id live in fields that the click handler reads later. On back
 * and on destroy the current scroll offsets are handed back, first as an activity result and then
 * to the service.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.EmailNotice;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.qq.QqShareHelper;
import com.beldelin.iqixin.qq.ShareInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.share.WeChatShare;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.weibo.WeiboShare;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every clickable view it creates, including the popup items, so
 * all taps go through one switch in onClick. It also receives Weibo share results through
 * onResponse.
 */
public class InfoFlowWebTextActivity extends BaseActivity implements
		View.OnClickListener, Refreshable, com.sina.weibo.sdk.api.share.IWeiboHandler.Response {
	/**
	 * Comes from the "InfoItem" serializable extra and stays null when the intent has no extras;
	 * the share and reload branches read it without a null check.
	 */
	InfoItem infoItem;
	WebView webView;
	ImageView loadingImage;
	CommonTitleBar titleBar;
	/**
	 * Unlike the other popups, this one is rebuilt on every showConfirmDialog call rather than
	 * cached.
	 */
	PopupWindow dialogPopup;// 传递时弹出窗使用
	PopupWindow transferPopup;
	PopupWindow fontSizePopup;
	private TextView fontSizeSmall, fontSizeNormal, fontSizeBig,
			fontSizeSuperBig, fontSizeBiggest;
	PopupWindow sharePopup;
	private TextView centerInfoText;
	String corpPortraitFid;
	/**
	 * Stays 0 until a contact is picked; onActivityResult shows the confirm dialog only when the
	 * returned id is above 0.
	 */
	private long corpId = 0;
	private String corpName;
	boolean isInitialized = false;
	private com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboHandler = null;

	/**
	 * Receives the delayed message 2 that a tap on the centre title text posts.
	 */
	Handler handler = new WebTextMessageHandler(this);

	/**
	 * Must run after setContentView, because every findViewById here looks in the
	 * common_infoflow_webview layout.
	 */
	@Override
	public void init() {
		// Registers this activity so that onBackPressed and onDestroy can finish it through the
		// same stack.
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);

		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		loadingImage = (ImageView) findViewById(R.id.imgv_WebViewLoading);
		titleBar.setCenterClickListener(this);
		titleBar.setRightImage(R.drawable.webview_operation_icon);
		titleBar.setRightImageClickListener(this);

		centerInfoText = (TextView) findViewById(R.id.txtv_CenterInfo);
		centerInfoText.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webv_WebContent);
		// Writes 60000 under "loadUrlTimeoutValue" into this activity's own intent, where later
		// readers of getIntent() can find it.
		this.getIntent().putExtra("loadUrlTimeoutValue", 60000);

		webView.setOnTouchListener(new WebTextScrollTouchListener(this));
		WebSettings currentWebSetting = webView.getSettings();
		// The size starts from the stored user preference, so a choice made in an earlier session
		// applies before the first page loads.
		currentWebSetting.setTextSize(getWebTextSize());

		currentWebSetting.setJavaScriptEnabled(true);
		currentWebSetting.setBuiltInZoomControls(true);
		currentWebSetting.setUseWideViewPort(true);
		currentWebSetting.setLoadWithOverviewMode(true);

		// 微信API
		wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// The WeChat handle is created and registered here, while the Weibo API handle below is
		// kept for onNewIntent and onCreate to pass share results back.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		weiboHandler = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(this, com.beldelin.iqixin.weibo.WeiboShare.APP_KEY);
		// Without extras nothing is loaded and infoItem stays null; onBackPressed and onDestroy
		// check for that case.
		if (this.getIntent().getExtras() != null) {
			infoItem = (InfoItem) this.getIntent().getExtras()
					.getSerializable("InfoItem");
			// An empty or null title falls back to the fixed text "正文".
			if (!StringUtils.isEmpty(infoItem.getTitle())) {
				titleBar.setCenterText(infoItem.getTitle());
			} else {
				titleBar.setCenterText("正文");
			}
			String viewUrlString = infoItem.getViewURL();
			Logger.info("APP_LOG", "InfoflowWebText的ViewUrl是：" + viewUrlString);

			// Both listeners are attached before loadUrl, so they already see the first load of
			// the page.
			webView.setPictureListener(new WebTextPictureListener(this));
			webView.setWebViewClient(new WebTextViewClient(this));

			webView.loadUrl(viewUrlString);
		} else {
			Logger.info("APP_LOG", "InfoFlowWebTextActivity没有传入正确的数据");
		}

	}

	/**
	 * Stores the choice under "textSize" and reapplies it at once. Values 0–4 are written
	 * unchanged, and any other value writes nothing, so the old stored size stays. getWebTextSize
	 * then maps the stored number back to a TextSize.
	 */
	private void applyTextSize(int sizeId) {
		SharedPreferences.Editor editor = AppUtils.getUserPrefs(this).edit();
		switch (sizeId) {
		case 0:
			editor.putInt("textSize", 0);
			break;
		case 1:
			editor.putInt("textSize", 1);
			break;
		case 2:
			editor.putInt("textSize", 2);
			break;
		case 3:
			editor.putInt("textSize", 3);
			break;
		case 4:
			editor.putInt("textSize", 4);
			break;
		default:
			break;
		}
		// commit writes synchronously, so the getWebTextSize call on the next line already reads
		// the new value.
		editor.commit();
		webView.getSettings().setTextSize(getWebTextSize());
	}

	// 传递
	private void showTransferPopup(View parentView) {
		// The layout is inflated and wired only once, and later calls reuse the same PopupWindow.
		if (transferPopup == null) {
			LayoutInflater minflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = minflater.inflate(
					R.layout.infoflowwebtext_transfer_popupwindow, null);
			TextView txtvTransferMessage = (TextView) layout
					.findViewById(R.id.txtv_transfer_message);
			txtvTransferMessage.setOnClickListener(this);
			TextView txtvTransferDialog = (TextView) layout
					.findViewById(R.id.txtv_transfer_dialog);
			txtvTransferDialog.setOnClickListener(this);
			TextView txtvTransferShareto = (TextView) layout
					.findViewById(R.id.txtv_transfer_shareto);
			txtvTransferShareto.setOnClickListener(this);
			TextView txtvTransferFontsize = (TextView) layout
					.findViewById(R.id.txtv_transfer_fontsize);
			txtvTransferFontsize.setOnClickListener(this);
			TextView txtvTransferReload = (TextView) layout
					.findViewById(R.id.txtv_transfer_reload);
			txtvTransferReload.setOnClickListener(this);

			// Dismissal on a tap is left to this listener, which is given the message and reload
			// items.
			layout.setOnTouchListener(new WebTextTransferDismissTouchListener(this, txtvTransferMessage, txtvTransferReload));
			transferPopup = new PopupWindow(
					layout,
					this.getResources()
							.getDimensionPixelSize(
									R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width),
					LayoutParams.WRAP_CONTENT, true);
		}
		transferPopup.setFocusable(true);// 设置可获取焦点
		transferPopup.setOutsideTouchable(true);
		// With a background drawable and outside-touchable set, the popup can be closed by an
		// outside touch or by the back key.
		transferPopup.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth() / 2 - transferPopup.getWidth()
				/ 2;
		Logger.info("APP_LOG", "xPos:" + xPos);
		// Setting MATCH_PARENT after construction replaces the width from the dimension resource,
		// so the popup covers the whole window and is drawn centred on it.
		transferPopup.setWidth(LayoutParams.MATCH_PARENT);
		transferPopup.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow显示的位置
		transferPopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Maps the stored preference to a WebView size: 0→NORMAL, 1→SMALLEST, 2→SMALLER, 3→LARGER,
	 * 4→LARGEST, and anything else →NORMAL. With nothing stored, the default 2 gives SMALLER. The
	 * preferences are read again for each comparison.
	 */
	private TextSize getWebTextSize() {
		return AppUtils.getUserPrefs(this).getInt("textSize", 2) == 0 ? TextSize.NORMAL
				: AppUtils.getUserPrefs(this).getInt("textSize", 2) == 3 ? TextSize.LARGER
						: AppUtils.getUserPrefs(this).getInt("textSize", 2) == 2 ? TextSize.SMALLER
								: AppUtils.getUserPrefs(this).getInt(
										"textSize", 2) == 4 ? TextSize.LARGEST
										: AppUtils.getUserPrefs(this).getInt(
												"textSize", 2) == 1 ? TextSize.SMALLEST
												: WebSettings.TextSize.NORMAL;

	}

	// 显示字体大小选择

	private void showFontSizePopup(View parentView) {
		// The five size labels are kept in fields so that highlightSelectedFontSize can recolour
		// them each time the popup opens.
		if (fontSizePopup == null) {
			LayoutInflater minflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = minflater.inflate(
					R.layout.infoflowwebtext_fontsize_popupwindow, null);
			View linelFontSize = layout.findViewById(R.id.linel_fontsize);
			fontSizeSmall = (TextView) layout
					.findViewById(R.id.txtv_fontsize_small);
			fontSizeSmall.setOnClickListener(this);
			fontSizeNormal = (TextView) layout
					.findViewById(R.id.txtv_fontsize_normal);
			fontSizeNormal.setOnClickListener(this);
			fontSizeBig = (TextView) layout.findViewById(R.id.txtv_fontsize_big);
			fontSizeBig.setOnClickListener(this);
			fontSizeSuperBig = (TextView) layout
					.findViewById(R.id.txtv_fontsize_superbig);
			fontSizeSuperBig.setOnClickListener(this);
			fontSizeBiggest = (TextView) layout
					.findViewById(R.id.txtv_fontsize_bigerzhanbiger);
			fontSizeBiggest.setOnClickListener(this);

			layout.setOnTouchListener(new WebTextPopupTouchListener(this,
					linelFontSize));
			fontSizePopup = new PopupWindow(
					layout,
					this.getResources()
							.getDimensionPixelSize(
									R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width),
					LayoutParams.WRAP_CONTENT, true);
		}
		// Runs on every show, not only on first build, so the orange label always matches the
		// stored size.
		highlightSelectedFontSize();
		fontSizePopup.setFocusable(true);// 设置可获取焦点
		fontSizePopup.setOutsideTouchable(true);
		fontSizePopup.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth() / 2 - fontSizePopup.getWidth()
				/ 2;
		Logger.info("APP_LOG", "xPos:" + xPos);
		fontSizePopup.setWidth(LayoutParams.MATCH_PARENT);
		fontSizePopup.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow显示的位置
		fontSizePopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);

	}

	/**
	 * Colours the label for the stored size orange and the other four gray. The label-to-value
	 * mapping follows the onClick cases: Small=1, Normal=2, Big=0, SuperBig=3, Biggest=4. An
	 * unknown stored value leaves the colours as they are.
	 */
	private void highlightSelectedFontSize() {
		switch (AppUtils.getUserPrefs(this).getInt("textSize", 2)) {
		case 0:
			fontSizeSmall.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeNormal.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBig.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			fontSizeSuperBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBiggest.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			break;

		case 1:
			fontSizeSmall.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			fontSizeNormal.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeSuperBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBiggest.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			break;

		case 2:
			fontSizeSmall.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeNormal.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			fontSizeBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeSuperBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBiggest.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			break;
		case 3:
			fontSizeSmall.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeNormal.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeSuperBig.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			fontSizeBiggest.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			break;
		case 4:
			fontSizeSmall.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeNormal.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeSuperBig.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			fontSizeBiggest.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			break;
		default:
			break;
		}
	}
	
	// 显示转发对话框
	
	private void showConfirmDialog(View parentView) {
		// Fills the confirm dialog from two sources: the contact fields set in onActivityResult
		// (portrait, name) and the current infoItem (title, abstract, thumbnail).
		LayoutInflater minflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = minflater.inflate(
				R.layout.infoflowwebtext_dialog_popupwindow, null);
		View relelLayout = layout.findViewById(R.id.relel_infoflowwebtext_dialog);
		Button btnConfirm = (Button) layout
				.findViewById(R.id.btn_infoflowwebtext_confirm);
		btnConfirm.setOnClickListener(this);
		Button btnCancle = (Button) layout
				.findViewById(R.id.btn_infoflowwebtext_cancle);
		btnCancle.setOnClickListener(this);

		ImageView imgvHeadPicture = (ImageView) layout
				.findViewById(R.id.imgv_company_HeadPicture);
		Logger.info("APP_LOG", "portraitFID为：" + corpPortraitFid);
		// The contact portrait comes from the image cache when it is there; otherwise it is
		// fetched asynchronously, and the callback fills the ImageView later.
		if (!StringUtils.isEmpty(corpPortraitFid)) {
			Bitmap bitMap = ImageManager.getInstance(this.getApplicationContext())
					.getFromCache(corpPortraitFid, 0);
			if (bitMap != null) {
				imgvHeadPicture.setImageBitmap(bitMap);
			} else {
				BeldeLinService.getFilePath(corpPortraitFid, 0,
						new WebTextImageLoadCallback(this, imgvHeadPicture));
			}

		}

		TextView txtvDialogTitle = (TextView) layout
				.findViewById(R.id.txtv_webshow_Title);
		// A null title or abstract is shown as empty text instead of being passed to setText.
		if (infoItem.getTitle() != null) {
			txtvDialogTitle.setText(infoItem.getTitle());
		} else {
			txtvDialogTitle.setText("");
		}

		TextView txtvDialogAbstract = (TextView) layout
				.findViewById(R.id.txtv_webshow_Abstract);
		if (infoItem.getAbstract() != null) {
			txtvDialogAbstract.setText(infoItem.getAbstract());
		} else {
			txtvDialogAbstract.setText("");
		}
		ImageView imgvDialogThumbnial = (ImageView) layout
				.findViewById(R.id.imgv_webshow_Thumbnail);
		// The thumbnail is always fetched through the service and never read from the cache; with
		// no PortraitFID the view keeps its layout default.
		if (!StringUtils.isEmpty(infoItem.getPortraitFID())) {
			BeldeLinService.getFilePath(infoItem.getPortraitFID(), 0,
					new WebTextPortraitLoadCallback(this, imgvDialogThumbnial));
		}

		TextView txtvCompanyName = (TextView) layout
				.findViewById(R.id.txtv_CompanyName);
		txtvCompanyName.setText(corpName);

		// Dismissal on a tap is left to this listener, which is given the dialog body view.
		layout.setOnTouchListener(new WebTextDismissTouchListener(this, relelLayout));
		dialogPopup = new PopupWindow(
				layout,
				this.getResources()
						.getDimensionPixelSize(
								R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width),
				LayoutParams.WRAP_CONTENT, true);
		dialogPopup.setFocusable(true);// 设置可获取焦点
		dialogPopup.setOutsideTouchable(true);
		dialogPopup.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth() / 2 - dialogPopup.getWidth()
				/ 2;
		Logger.info("APP_LOG", "xPos:" + xPos);
		dialogPopup.setWidth(LayoutParams.MATCH_PARENT);
		dialogPopup.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow显示的位置
		dialogPopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}
	
	// 显示分享弹出窗
	private void showSharePopup(View parentView) {
		// The share popup is built once and reused. The Cancel item is wired here as well, and
		// onClick dismisses the popup for it.
		if (sharePopup == null) {
			LayoutInflater minflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = minflater.inflate(
					R.layout.common_share_popupwindow2, null);
			View linelPopupWindow = layout
					.findViewById(R.id.linel_Common_Share_Popupwindow);

			layout.setOnTouchListener(new WebTextShareDismissTouchListener(this, linelPopupWindow));

			TextView txtvShareToWeiXin = (TextView) layout
					.findViewById(R.id.txtv_ShareToWeiXin);
			txtvShareToWeiXin.setOnClickListener(this);
			TextView txtvShareToFriends = (TextView) layout
					.findViewById(R.id.txtv_ShareToFriends);
			txtvShareToFriends.setOnClickListener(this);
			TextView txtvShareToSinaWeibo = (TextView) layout
					.findViewById(R.id.txtv_ShareToSinaWeibo);
			txtvShareToSinaWeibo.setOnClickListener(this);
			TextView txtvShareToQQ = (TextView) layout
					.findViewById(R.id.txtv_ShareToQQ);
			txtvShareToQQ.setOnClickListener(this);
			TextView txtvShareToEmail = (TextView) layout
					.findViewById(R.id.txtv_ShareToEmail);
			txtvShareToEmail.setOnClickListener(this);
			TextView txtvShareCancel = (TextView) layout
					.findViewById(R.id.txtv_ShareCancel);
			txtvShareCancel.setOnClickListener(this);

			// Built with WRAP_CONTENT and without the focusable flag; focus and full-window size
			// are set on each show below.
			sharePopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}

		sharePopup.setFocusable(true);// 设置可获取焦点
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth() / 2 - sharePopup.getWidth()
				/ 2;
		Logger.info("APP_LOG", "xPos:" + xPos);
		sharePopup.setWidth(LayoutParams.MATCH_PARENT);
		sharePopup.setHeight(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow显示的位置
		sharePopup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * When Weibo returns to this already running activity, its result arrives as a new intent, and
	 * that intent is passed to the Weibo handler, which calls onResponse.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
		// 来接收微博客户端返回的数据
		if (weiboHandler != null) {
			weiboHandler.handleWeiboResponse(intent, this);
		}
	}

	/**
	 * Scrolls to the item's saved X/Y offsets. A Y beyond the current content height is reset to
	 * 0. Example: postY 5000 with content height 3000 scrolls to (x, 0).
	 */
	final void restoreScrollPosition() {
		int x = infoItem.getPostX();

		Logger.info("APP_LOG", "x为：" + x + "webv_WebContent.getMeasuredWidth()为："
				+ webView.getMeasuredWidth()
				+ " webv_WebContent.getWidth()为：" + webView.getWidth());

		int y = infoItem.getPostY();
		if (y > webView.getContentHeight()) {
			y = 0;
			Logger.info(
					"APP_LOG",
					"private void scrollToLastPosition() {       "
							+ "\tif (y > webv_WebContent.getMeasuredHeight()"
							+ "&& webv_WebContent.getMeasuredHeight() > webv_WebContent.getHeight())");
		}
		Logger.info("APP_LOG", "y为：" + y + "webv_WebContent.getMeasuredHeight()为："
				+ webView.getMeasuredHeight()
				+ " webv_WebContent.getHeight()为：" + webView.getHeight()
				+ "webv_WebContent.getContentHeight()" + webView.getContentHeight());
		webView.scrollTo(x, y);
	}

	/**
	 * Part of the Refreshable contract; nothing happens on refresh.
	 */
	@Override
	public void refresh(Object... param) {

	}

	/**
	 * Request code 20 is the contact picker started from the transfer popup. A null result intent
	 * skips all handling, including the super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			switch (requestCode) {
			case 20:
				corpId = data.getLongExtra("CurrentCorpCorpid", 0);
				corpName = data.getStringExtra("CurrentCorpNickName");
				corpPortraitFid = data.getStringExtra("CurrentCorpHeadpictureFid");

				// The picker's result fills the contact fields first, and showConfirmDialog reads
				// them, so these assignments must come before the call.
				if (corpId > 0) {
					showConfirmDialog(centerInfoText);
				}
				break;

			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Returns the item's Cid and the current scroll offsets to the caller with result code 400. It
	 * finishes through ActivityStack instead of calling super.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		if (infoItem != null) {
			// Cid is added only when an item was loaded, while the scroll offsets are always sent.
			intent.putExtra("Cid", infoItem.getCID());
		}
		intent.putExtra("ScrollX", webView.getScrollX());
		intent.putExtra("ScrollY", webView.getScrollY());
		setResult(400, intent);
		ActivityStack.getInstance().finishActivity(this);
	}

	/**
	 * One switch dispatches every tap: share targets, title-bar icons, confirm-dialog buttons,
	 * font-size labels and transfer items. Each popup item dismisses its own popup before acting.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The WeChat friend, moments and Weibo branches each build the same InfoItem2 from
		// infoItem, with id 0 and scene 0, and differ only in the share call.
		case R.id.txtv_ShareToWeiXin:
			sharePopup.dismiss();

			InfoItem2 infoItem2 = new InfoItem2();
			infoItem2.setDescription(infoItem.getAbstract());// 摘要
			infoItem2.setThumbPath(infoItem.getIconFID());// 缩略图

			infoItem2.setId(0L);// CID
			infoItem2.setScene(0);// InfoType
			infoItem2.setUrl(infoItem.getShareURL());// ShareURL
			infoItem2.setTitle(infoItem.getTitle());// Title

			WeChatShare.shareToSession(this, infoItem2);
			Logger.info("APP_LOG", "txtv_ShareToWeiXin发送信息到微信好友完成");
			break;
		case R.id.txtv_ShareToFriends:
			sharePopup.dismiss();

			InfoItem2 infoItem3 = new InfoItem2();
			infoItem3.setDescription(infoItem.getAbstract());// 摘要
			infoItem3.setThumbPath(infoItem.getIconFID());// 缩略图

			infoItem3.setId(0L);// CID
			infoItem3.setScene(0);// InfoType
			infoItem3.setUrl(infoItem.getShareURL());// ShareURL
			infoItem3.setTitle(infoItem.getTitle());// Title

			WeChatShare.shareToTimeline(this, infoItem3);
			Logger.info("APP_LOG", "txtv_ShareToWeiXin发送信息到朋友圈完成");
			break;
		case R.id.txtv_ShareToSinaWeibo:
			sharePopup.dismiss();
			InfoItem2 infoItem6 = new InfoItem2();
			infoItem6.setDescription(infoItem.getAbstract());// 摘要
			infoItem6.setThumbPath(infoItem.getIconFID());// 缩略图

			infoItem6.setId(0L);// CID
			infoItem6.setScene(0);// InfoType
			infoItem6.setUrl(infoItem.getShareURL());// ShareURL
			infoItem6.setTitle(infoItem.getTitle());// Title

			WeiboShare.share(this, infoItem6);
			break;
		// The QQ share gets the fixed app name, the item's abstract, share URL and title, and an
		// empty image URL.
		case R.id.txtv_ShareToQQ:
			sharePopup.dismiss();
			ShareInfo share = new ShareInfo();
			share.setAppName("示例应用");
			share.setPageUrl(infoItem.getIconFID());
			share.setImageUrl("");
			share.setId(0L);
			share.setType(0);
			share.setSummary(infoItem.getAbstract());
			share.setTargetUrl(infoItem.getShareURL());
			share.setTitle(infoItem.getTitle());
			QqShareHelper.shareToQq(this, share);
			break;
		// The email request is built from fixed address, title and body values, not from infoItem,
		// and is sent as task 1002174.
		case R.id.txtv_ShareToEmail:
			sharePopup.dismiss();
			Map<String, Object> emailParamsMap = new HashMap<String, Object>();
			EmailNotice emailNotice = new EmailNotice();
			emailNotice.setEmail("user@mail.example");
			emailNotice.setEmailTitle("邮件邮件");
			emailNotice.setEmailBody("哈哈哈，这个是邮件测试，测试测试，快来测试！");
			emailParamsMap.put("EmailNotice", emailNotice);
			BeldeLinService.getData(
					new Task(1002174, emailParamsMap),
					new WebTextMailToastCallback(this));
			break;
		case R.id.txtv_ShareCancel:
			sharePopup.dismiss();
			break;
		case R.id.imgv_LeftInfo:
			this.onBackPressed();
			break;
		case R.id.txtv_CenterInfo:
			// The tap is handled 200 after it happens, as message 2 on the handler, instead of
			// inline.
			handler.sendEmptyMessageDelayed(2, 200);
			break;
		case R.id.imgv_RightInfo:
			showTransferPopup(v);
			break;
		// Sends the item to the contact picked in onActivityResult as a ChatRecords with message
		// type 4, serialized to a JSON string under "InfoItem" and sent as task 1002148.
		case R.id.btn_infoflowwebtext_confirm:
			if (infoItem != null) {
				Map<String, Object> paramsMap = new HashMap<String, Object>();
				ChatRecords chat = new ChatRecords();
				chat.setRecvId(corpId);
				chat.setPortraitFID(corpPortraitFid);
				chat.setNickName(corpName);
				// Send time and app chat id are both in seconds, not milliseconds: 1234567890123
				// ms becomes 1234567890.
				chat.setSendTime(System.currentTimeMillis() / 1000);
				chat.setMsgType(4);
				chat.setObjID(infoItem.getCID());
				chat.setTitle(infoItem.getTitle());
				chat.setAbstract(infoItem.getAbstract());
				chat.setInfoType(infoItem.getInfoType());
				chat.setIconFID(infoItem.getIconFID());
				chat.setAppChatID(System.currentTimeMillis() / 1000);
				paramsMap.put("InfoItem",
						JSON.toJSONString(chat).toString());
				Logger.info("APP_LOG",
						"JSON.toJSONString(chat)" + JSON.toJSONString(chat));
				BeldeLinService.getData(new Task(1002148, paramsMap),
						new WebTextChatToastCallback(this));
			} else {
				Logger.info("APP_LOG",
						"InfoFlowWebTextActivity传入的参数有误");
			}
			// The dialog is dismissed whether or not a request was sent.
			dialogPopup.dismiss();
			break;
		case R.id.btn_infoflowwebtext_cancle:
			dialogPopup.dismiss();
			break;

		// Each size label saves its own stored value: Small=1, Normal=2, Big=0, SuperBig=3,
		// Biggest=4. That way Big gives NORMAL, and Normal gives the default SMALLER.
		case R.id.txtv_fontsize_small:
			fontSizePopup.dismiss();
			applyTextSize(1);
			break;
		case R.id.txtv_fontsize_normal:
			fontSizePopup.dismiss();
			applyTextSize(2);
			break;
		case R.id.txtv_fontsize_big:
			fontSizePopup.dismiss();
			applyTextSize(0);
			break;
		case R.id.txtv_fontsize_superbig:
			fontSizePopup.dismiss();
			applyTextSize(3);
			break;
		case R.id.txtv_fontsize_bigerzhanbiger:
			fontSizePopup.dismiss();
			applyTextSize(4);
			break;

		// Sends the item's Cid as task 1002147, but only for a connected user. Otherwise the login
		// screen opens and the transfer popup stays up.
		case R.id.txtv_transfer_message:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(this);
			} else {
				if (infoItem != null) {
					Map<String, Object> paramsMap = new HashMap<String, Object>();
					paramsMap.put("Cid", infoItem.getCID());
					BeldeLinService.getData(new Task(1002147, paramsMap),
							new WebTextTransferToastCallback(this));
				}
				transferPopup.dismiss();
			}
			break;
		// Opens the contact picker with request code 20 so that onActivityResult can fill the
		// contact fields and show the confirm dialog; a user who is not connected is sent to login
		// first.
		case R.id.txtv_transfer_dialog:
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(this);
			} else {
				Intent dialogIntent = new Intent();
				dialogIntent.setClass(this.getApplicationContext(),
						SelectContactActivity.class);
				this.startActivityForResult(dialogIntent, 20);
				transferPopup.dismiss();
			}
			break;
		case R.id.txtv_transfer_shareto:
			transferPopup.dismiss();
			showSharePopup(centerInfoText);
			break;
		case R.id.txtv_transfer_reload:
			transferPopup.dismiss();
			// The appended tick is in seconds, so each reload at least a second after the last
			// gives a different URL and the page is fetched again instead of reused.
			webView.loadUrl(infoItem.getViewURL() + "&reload=1&tick="
					+ System.currentTimeMillis() / 1000);
			break;
		// The transfer popup is checked for null before dismissing, and the font-size popup is
		// anchored to the tapped view.
		case R.id.txtv_transfer_fontsize:
			if (transferPopup != null) {
				transferPopup.dismiss();
			}
			showFontSizePopup(v);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this line has
		// to stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示系统的标题栏
		setContentView(R.layout.common_infoflow_webview);

		init();

		// 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处理返回的数据
		if (savedInstanceState != null && weiboHandler != null) {
			// When the activity is recreated with saved state, the launching intent may carry a
			// Weibo share result, so it is passed to the handler too.
			weiboHandler.handleWeiboResponse(getIntent(), this);
		}
	}



	@Override
	protected void onDestroy() {
		// Reports the item's Cid and the last scroll offsets to the service as task 1002149. The
		// WebView is read here before super.onDestroy.
		if (infoItem != null) {
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("Cid", infoItem.getCID());
			paramsMap.put("ScrollX", webView.getScrollX());
			paramsMap.put("ScrollY", webView.getScrollY());
			BeldeLinService.getData(new Task(1002149, paramsMap),
					new WebTextEmptyDataCallback(this));
		}
		super.onDestroy();
		ActivityStack.getInstance().finishActivity(this);
	}

	/**
	 * Shows a toast for Weibo result codes 0 (success), 1 (cancelled) and 2 (failed, with the
	 * error message); any other code shows nothing.
	 */
	@Override
	public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse response) {
		switch (response.errCode) {
        case 0:
            Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
            break;
        case 1:
            Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
            break;
        case 2:
            Toast.makeText(this, "分享失败" + "Error Message: " + response.errMsg, 
                    Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
	}
}
