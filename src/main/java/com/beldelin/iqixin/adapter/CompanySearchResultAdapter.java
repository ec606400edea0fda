/*
 * Shows company search results as list rows and lets the user follow or unfollow a company from
 * each row. bindViewHolder fills a row from a CorpInfo and stores that CorpInfo as the follow
 * button's tag. The adapter itself is the button's click listener, so onClick reads the tag back
 * in toggleFollow. Following sends a request at once with FollowCallback4. Unfollowing first shows
 * a confirmation dialog whose buttons are handled by UnfollowConfirmListener4 and
 * DialogDismissListener3.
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
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

public class CompanySearchResultAdapter extends AbstractListAdapter<CorpInfo>
		implements View.OnClickListener {

	/**
	 * Portrait loader shared by every row of this adapter.
	 */
	private ImageLoader bitmapLoader;

	public CompanySearchResultAdapter(Context context,
			List<CorpInfo> items) {
		super(context, items);

		bitmapLoader = new ImageLoader(this.context, this);
	}

	@Override
	protected int getItemLayout(int viewType) {
		return R.layout.searchcompanyresult_lsv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View convertView) {
		return new InfoViewHolder(this, convertView);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder viewHolder, CorpInfo item,
			int position) {
		InfoViewHolder holder = (InfoViewHolder) viewHolder;
		// The tag carries the row's CorpInfo to toggleFollow; a recycled button gets the new row's
		// item here, so a click acts on the company currently shown.
		holder.attentionButton.setTag(item);
		if (!StringUtils.isEmpty(item.getPortraitFID())) {

			// A null bitmap shows the default company picture instead; because each branch sets an
			// image, a picture left by a recycled row is always replaced.
			Bitmap bitmap = bitmapLoader.getImage(item.getPortraitFID(), 0);
			if (bitmap != null) {
				holder.headPicture.setImageBitmap(bitmap);
			} else {
				holder.headPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
			}

		} else {
			holder.headPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
		}
		
		// The name falls back from full name to nickname; the empty text in the last branch keeps
		// a recycled row from showing a previous company's name.
		if (!StringUtils.isEmpty(item.getFullName())) {
			holder.name.setText(item.getFullName());
		}else if(!StringUtils.isEmpty(item.getNickName())){
			holder.name.setText(item.getNickName());
		}else{
			holder.name.setText("");
		}
		
		// The address prefers the business address, then the corp location, and the view is hidden
		// when both are empty.
		if(!StringUtils.isEmpty(item.getBizAddress())){//详细地址
			holder.address.setText(item.getBizAddress());
			holder.address.setVisibility(View.VISIBLE);
		}else if(!StringUtils.isEmpty(item.getCorpLoc())){
			holder.address.setText(item.getCorpLoc());
			holder.address.setVisibility(View.VISIBLE);
		}else{
			holder.address.setVisibility(View.GONE);
		}

		// The label is looked up in the CORP_PERSON_NUM constant category by headcount; an empty
		// lookup hides the scale view.
		String Workyear = ConstantDataUtil.getInstance().getStrByConstNum(
				context,NormalConstCategory.CORP_PERSON_NUM,item.getHeadCount());//则员工人数作为公司规模
		if (!StringUtils.isEmpty(Workyear)) {
			holder.scale.setText(Workyear);
			holder.scale.setVisibility(View.VISIBLE);
		}else{
			holder.scale.setVisibility(View.GONE);
		}
		
		// The separator shows only when both address and scale are visible, so this check must run
		// after both visibilities are set above.
		if((holder.address.getVisibility()==View.VISIBLE)&&(holder.scale.getVisibility()==View.VISIBLE)){
			
			holder.addressLine.setVisibility(View.VISIBLE);
		}else{
			holder.addressLine.setVisibility(View.GONE);
		}

		// A follow state of 1 labels the button 已关注; any other value labels it 关注.
		if (item.getFollowState() == 1) {
			holder.attentionButton.setText("已关注");
		} else {
			holder.attentionButton.setText("关注");
		}
		holder.views.setText(StringUtils.formatCount(item.getViewCount()));
		holder.fans.setText(StringUtils.formatCount(item.getFansNum()));
		holder.comment.setText(StringUtils.formatCount(item.getCmtNum()));
	}

	@Override
	public void onClick(View v) {
		// Only the follow button is handled; a logged-out user is sent to the login screen and
		// nothing else happens.
		switch (v.getId()) {


		case R.id.txtv_AttentionOrNot:

			// 检查用户是否登录
			if (!LoginManager.getInstance().isConnected()) {
				LoginManager.getInstance().showLoginActivity(context);
				return;
			}
			toggleFollow(v);

			break;

		}
	}

	private void toggleFollow(View v) {
		// Stops here when the network check fails, before any dialog or request.
		if (!AppUtils.checkNetwork(context, true)) {
			return;
		}

		final CorpInfo corp = (CorpInfo) v.getTag();
		// State 1 asks for confirmation before unfollowing, and the confirm listener sends the
		// request; any other state follows at once.
		if (corp.getFollowState() == 1) {// 已关注
			// 弹出取消关注确认框
			final CustomDialog dialog = CustomDialog.getInstance(context);
			Effectstype effectstype = Effectstype.Fall;// 设置动画效果
			dialog.setHeaderText("取消关注")// 设置标题
					.setTitleColor("#555555")// 设置标题字体颜色
					.setDividerColor("#11000000")
					.setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?")
					.setMessageColor("#555555")
					.setBackgroundColor("#fbfbfb")// 设置背景色
					.setIcon(context.getResources().getDrawable(
							R.drawable.icon))// 设置图标
					.setTouchDismissible(true)
					.setDuration(200)// 设置动画时间
					.setEffect(effectstype)// 设置动画效果
					.setPositiveButton("确定")// 设置确定按钮
					.setNegativeButton("取消")// 设置取消按钮
					.setPositiveClickListener(
							new UnfollowConfirmListener4(this, dialog,
									corp))
					.setNegativeClickListener(
							new DialogDismissListener3(this,
									dialog)).show();
		} else {
			// Builds a UCFollow snapshot of the company, which fastjson turns into JSON and which
			// is sent with the corp id; the nickname falls back to the full name when empty.
			HashMap<String, Object> params = new HashMap<String, Object>();
			UCFollow data = new UCFollow();
			data.setUCID(corp.getCorpid());
			if (!StringUtils.isEmpty(corp.getNickName())) {
				data.setNickName(corp.getNickName());
			}else{
				data.setNickName(corp.getFullName());
			}
			data.setPortraitFID(corp.getPortraitFID());
			data.setBizClass(corp.getBizClass());
			data.setBizIndustry(corp.getBizIndustry());
			data.setFollowMe(corp.getFollowMe());
			data.setProvID(corp.getProvID());
			data.setCityID(corp.getCityID());
			data.setCountyID(corp.getCountyID());
			params.put("CorpId", corp.getCorpid());
			params.put("UCFollow", JSON.toJSONString(data));
			// The row's follow state is not changed here; FollowCallback4 receives the reply
			// together with the corp.
			BeldeLinService.getData(new Task(1002132,
					params), new FollowCallback4(this, corp));

		}
	}

}
