/*
 * Binds a list of UCFollow entries to rows that show a follow button, a display name, a
 * business-class label and an avatar, and it handles taps on the follow button. The button's tag
 * carries the row's UCFollow object, so onClick works on the item itself instead of a position.
 * Tapping a followed entry opens a confirmation dialog, and its positive button passes control to
 * CancelAttentionListener. Tapping an unfollowed entry sends a follow request right away, with
 * FollowCallback3 handling the reply. Both paths first require AppUtils.checkNetwork to return
 * true.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionAdapter extends AbstractListAdapter<UCFollow> implements View.OnClickListener {
	/**
	 * 自定义的异步网络加载图片类的对象
	 */
	private  ImageLoader imageLoader = new ImageLoader(context, this);

	public AttentionAdapter(Context context, List<UCFollow> lists) {
		super(context, lists);
	}

	/**
	 * 根据模板pos，获取模板的layout文件
	 * 
	 * @param pos
	 * @return
	 */
	@Override
	protected int getItemLayout(int pos) {
		return R.layout.myattention_lsv_item;
	}

	/**
	 * 创建ViewHolder对象
	 * 
	 * @param pos
	 * @param layout
	 * @return
	 */
	@Override
	protected BaseViewHolder createViewHolder(int pos, View layout) {
		// The holder type created here must match the cast at the start of bindViewHolder.
		return new AttentionViewHolder2(this, layout);
	}

	/**
	 * 加载数据
	 * 
	 * @param holder
	 * @param pos
	 */
	@Override
	protected void bindViewHolder(BaseViewHolder holder, UCFollow item, int pos) {
		AttentionViewHolder2 avh = (AttentionViewHolder2) holder;
		// Stores the UCFollow object itself, so onClick can read and change it without looking up
		// an index.
		avh.attentionButton.setTag(item);    // 关注按钮
		
		// A follow state of 1 is drawn as already followed, in grey. Any other value, including
		// the 0 set after a successful unfollow, shows the orange follow button.
		if (item.getFollowState() == 1) {
			avh.attentionButton.setText("已关注");
			avh.attentionButton.setBackgroundResource(R.drawable.common_attention_not);
			avh.attentionButton.setTextColor(context.getResources().getColor(R.color.common_CenterGray_Text));
		}else{
			avh.attentionButton.setText("关注");
			avh.attentionButton.setBackgroundResource(R.drawable.common_attention_have);
			avh.attentionButton.setTextColor(context.getResources().getColor(R.color.common_orange_Text));
		}
		// Uses the nickname first, then the full name, and a fixed placeholder text when both are
		// empty.
		if (!StringUtils.isEmpty(item.getNickName())) {
			avh.userName.setText(item.getNickName());
		}else if (!StringUtils.isEmpty(item.getFullName())) {
			avh.userName.setText(item.getFullName());
		}else {
			avh.userName.setText("无名");
		}
		avh.professionInfo.setText(ConstantDataUtil.getInstance().getConsVal(ConstantDataUtil.DBConstCategory.BIZCLASS,item.getBizClass()));
		if (item != null && !StringUtils.isEmpty(item.getPortraitFID())) {
			// When the loader returns null, the default company avatar is shown in place of the
			// portrait.
			Bitmap bitmap = imageLoader.getImage(item.getPortraitFID(), 0);
			if (bitmap != null) {
				avh.avatar.setImageBitmap(bitmap);
			}else {
				avh.avatar.setImageResource(R.drawable.common_headpicture_imgv_company);
			}
		}else {
			avh.avatar.setImageResource(R.drawable.common_headpicture_imgv_company);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_AttentionOrNot:                       // 点击"关注"按钮,所作出的操作
			if (AppUtils.checkNetwork(context, true)) {
				UCFollow item = (UCFollow) v.getTag();
				// A followed entry must be confirmed in the dialog before the unfollow request is
				// sent.
				if (item.getFollowState() == 1) {
					final CustomDialog dialog = CustomDialog .getInstance(context);
					dialog.setHeaderText("取消关注") 
							.setTitleColor("#555555")
							.setDividerColor("#11000000")
							.setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?")
							.setMessageColor("#555555")
							.setBackgroundColor("#fbfbfb")
							.setIcon(context.getResources().getDrawable(R.drawable.icon))
							.setTouchDismissible(true)
							.setDuration(200)
							.setEffect(Effectstype.Fall)
							.setPositiveButton("确定")
							.setNegativeButton("取消")
							.setPositiveClickListener(new CancelAttentionListener(this, dialog, item))
							.setNegativeClickListener(new CancelAttentionDialogListener(this, dialog)).show();
				} else {
					Map<String, Object> params = new HashMap<String, Object>();
					// followMe is set on the item before it is serialised, so the JSON sent under
					// UCFollow carries the value 1.
					item.setFollowMe(1);
					params.put("CorpId", item.getUCID());
					params.put("UCFollow", JSON.toJSONString(item));
					// AppUIid is the hash code of the current time in milliseconds, taken as a
					// string.
					params.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());
					//附加参数为此任务需要的参数
					Task followTask1 = new Task(1002132, params);
					BeldeLinService.getData(followTask1, new FollowCallback3(this, item));
				}
			}
			break;
		default:
			break;
		}
	}
}
