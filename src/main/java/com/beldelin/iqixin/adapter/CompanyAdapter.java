/*
 * Shows companies as list items with a portrait, name, follow button and two counts, and lets a
 * logged-in user follow or unfollow a company from its row. Binding stores each CorpInfo on its
 * follow button as the view tag, so the click handler gets the row data back from the view alone.
 * Following sends a request directly; unfollowing first shows a confirm dialog whose listener
 * sends the request. The callbacks change the follow state of that same CorpInfo object and
 * refresh the adapter, so the next bind shows the new button text.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class CompanyAdapter extends AbstractListAdapter<CorpInfo> implements View.OnClickListener {

	/**
	 * 图片加载器
	 */
	private ImageLoader imageLoader; 
	public CompanyAdapter(Context context, List<CorpInfo> list) {
		super(context, list);
		imageLoader = new ImageLoader(this.context, this); 
	}

	@Override
	protected int getItemLayout(int viewType) {
		return R.layout.company_lsv_header_grid_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View v) {
		return new CompanyViewHolder2(this,v);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder viewHolder, CorpInfo data,
			int position) {
		CompanyViewHolder2 holder2 = (CompanyViewHolder2) viewHolder;
		// The tag is the only link from a clicked button back to its company; toggleFollow casts
		// it back to CorpInfo.
		holder2.attentionButton.setTag(data);
		if (!StringUtils.isEmpty(data.getPortraitFID())) {
			// getImage returns a bitmap, or null when none is available. Both a null result and an
			// empty id fall back to the default company picture, so a reused row never keeps
			// another company's portrait.
			Bitmap bitmap = imageLoader.getImage(data.getPortraitFID(), 0);
			if (bitmap != null) {
				holder2.headPic.setImageBitmap(bitmap);
			} else {
				holder2.headPic.setImageResource(R.drawable.common_headpicture_imgv_company);
			}
		} else {
			holder2.headPic.setImageResource(R.drawable.common_headpicture_imgv_company);
		}
		
		// The name falls back from full name to nick name to empty text. For example, an empty
		// full name and the nick name "ABC" show "ABC".
		if (!StringUtils.isEmpty(data.getFullName())) {
			holder2.companyName.setText(data.getFullName());
		} else if(!StringUtils.isEmpty(data.getNickName())) {
			holder2.companyName.setText(data.getNickName());
		} else {
			holder2.companyName.setText("");
		}
		
		// A follow state of 1 shows the followed label. Any other value, including the 0 set after
		// an unfollow, shows the follow label.
		if (data.getFollowState() == 1) {
			holder2.attentionButton.setText("已关注");
		} else {
			holder2.attentionButton.setText("关注");
		}
		holder2.fansCount.setText(StringUtils.formatCount(data.getViewCount()));
		holder2.commentCount.setText(StringUtils.formatCount(data.getCmtNum()));
	}

	/***
	 * 关注和取消关注企业
	 */
	private void toggleFollow(View v) {
		// checkNetwork is passed true, and when it returns false nothing else happens.
		if (AppUtils.checkNetwork(context, true)) {
			CorpInfo corpInfo = (CorpInfo)v.getTag();
			// For a company that is already followed, the request is left to the dialog's confirm
			// listener, and cancel only closes the dialog.
			if (corpInfo.getFollowState() == 1) {
				CustomDialog dialog = CustomDialog.getInstance(context);
				dialog.setHeaderText("取消关注").setTitleColor("#555555").setDividerColor("#11000000").setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?").
				setMessageColor("#555555").setBackgroundColor("#fbfbfb").setIcon(context.getResources().getDrawable(R.drawable.icon)).
				setTouchDismissible(true).setDuration(200).setEffect(Effectstype.Fall).setPositiveButton("确定").setNegativeButton("取消").
				setPositiveClickListener(new UnfollowConfirmListener2(this, dialog,corpInfo)).setNegativeClickListener(new UnfollowCancelListener(this, dialog)).show();
			} else {
				HashMap<String, Object> parameters = new HashMap<String, Object>();
				UCFollow ucFollow = new UCFollow();
				ucFollow.setUCID(corpInfo.getCorpid());
				// The follow record prefers the nick name and falls back to the full name, the
				// reverse of the display order used in bindViewHolder.
				if(!StringUtils.isEmpty(corpInfo.getNickName())) {
					ucFollow.setNickName(corpInfo.getNickName());
				} else {
				    ucFollow.setNickName(corpInfo.getFullName());
				}
				ucFollow.setPortraitFID(corpInfo.getPortraitFID());
				ucFollow.setBizClass(corpInfo.getBizClass());
				ucFollow.setBizIndustry(corpInfo.getBizIndustry());
				ucFollow.setFollowMe(corpInfo.getFollowMe());
				ucFollow.setProvID(corpInfo.getProvID());
				ucFollow.setCityID(corpInfo.getCityID());
				ucFollow.setCountyID(corpInfo.getCountyID());
				parameters.put("CorpId", corpInfo.getCorpid());
				parameters.put("UCFollow", JSON.toJSONString(ucFollow));
				// Sends command 1002132 with the company id and the UCFollow as a JSON string.
				// FollowCallback2 marks this CorpInfo as followed only when the reply succeeds.
				Task task = new Task(1002132, parameters);
				BeldeLinService.getData(task, new FollowCallback2(this, corpInfo));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_AttentionOrNot:
			// Login is checked before the network check inside toggleFollow. A logged-out user is
			// sent to the login screen and the follow state is not touched.
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
			} else {
				toggleFollow(v);
			}
		break;

		default:
			break;
		}
	}
}
