package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.MessageListInfo;
import com.beldelin.iqixin.emoji.EmojiconTextView;
import com.beldelin.iqixin.emoji.FaceConversionUtil;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

/**
 * Adapter for conversation rows. bindView and replaceItems cast every item to MessageListInfo, so
 * at runtime T must be that type.
 */
public class MessageListAdapter<T> extends GenericListAdapter<T> {

	public MessageListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View createItemView() {
		// The row is inflated without a parent. GenericListAdapter.getView calls this only when no
		// recycled view is offered.
		return inflater.inflate(R.layout.my_messages_listitem, null);
	}

	@Override
	protected void bindView(int position, View view, T val) {

		// A new holder and new view lookups are made on every bind. Nothing is cached on the row
		// view.
		MessageViewHolder holder = new MessageViewHolder(this);
		holder.headerIcon = (ImageView) view
				.findViewById(R.id.item_header_icon);

		holder.nicknameView = (TextView) view.findViewById(R.id.item_nickname);
		holder.timeView = (TextView) view.findViewById(R.id.item_time);
		holder.messageView = (EmojiconTextView) view
				.findViewById(R.id.item_message);
		holder.unreadView = (TextView) view.findViewById(R.id.item_unread_num);


		MessageListInfo info = (MessageListInfo) val;
		
		// The system conversation (PeerID 1000) always shows the fixed system head, whatever
		// portrait ID it carries.
		if(info.getPeerID()==1000){
			holder.headerIcon.setImageResource(R.drawable.message_system_head);
		}else{
			String PortraitFID = info.getPortraitFID();
			Logger.info("MessageAdapter", "PortraitFID=" + PortraitFID);
			// A null or empty portrait ID and a bitmap the loader cannot return both end up
			// showing head_default.
			if (PortraitFID != null && !PortraitFID.equals("")) {
				Bitmap bitmap = messageService.loadBitmap(PortraitFID,0);
				if (bitmap != null) {
					// 显示正确的图片
					holder.headerIcon.setImageBitmap(bitmap);

				} else {
					// 显示错误的图片
					holder.headerIcon.setImageResource(R.drawable.head_default);
				}
			} else {
				holder.headerIcon.setImageResource(R.drawable.head_default);
			}

		}
		

		
		// Badge rules: 1 to 9 uses the small background, 10 to 99 the wide one, and 100 or more
		// shows "99+". A count of 0 or less hides the badge but keeps its space.
		int unreadNum=info.getUnreadNum();
		if (unreadNum > 0) {
			holder.unreadView.setVisibility(View.VISIBLE);

			// 	判断未读取数量背景图片切换
			if (unreadNum < 10) {
				holder.unreadView
						.setBackgroundResource(R.drawable.new_num_icon01);
				holder.unreadView.setText( String.valueOf(unreadNum ));
				
			} else if (unreadNum < 100) {
				holder.unreadView
						.setBackgroundResource(R.drawable.new_num_icon02);
				holder.unreadView.setText(String.valueOf(unreadNum ));
				
			} else {
				holder.unreadView
						.setBackgroundResource(R.drawable.new_num_icon02);
				holder.unreadView.setText("99+");
			}
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}

		String nickname = info.getNickName();
		if (nickname != null && !"".equals(nickname)) {
			holder.nicknameView.setText(nickname);
		} else {
			holder.nicknameView.setText("");
		}

		int type = info.getMsgType();
		String messageBody = info.getMsgBody();
		if (type == 0)
		{
			if (messageBody != null && !"".equals(messageBody)) {
				// The message text is set later by the callback once the expressions in the body
				// are converted, not here.
				FaceConversionUtil.getInstance().handleExpressionsAsync(
						context, messageBody,
						new MessageEmojiCallback(this, holder));
				
			}
		} else if (type == 1)
		{
			holder.messageView.setText("<图片>");
		} else if (type == 2)
		{
			holder.messageView.setText("<语音>");
		} else if (type == 3)
		{
			holder.messageView.setText("<视频信息>");
		} else if (type == 4 || type == 4)
		{
			holder.messageView.setText("<图文信息>");
		} else if (type == 10) {
			holder.messageView.setText("<面试通知>");
		} else if (type == 11) {
			holder.messageView.setText("<入职通知>");
		}

		String timeStr = DateUtils.formatFriendlyTime(info.getLastTime());
		// The time view is written only when formatFriendlyTime returns non-empty text.
		if (timeStr != null && !"".equals(timeStr)) {
			holder.timeView.setText(timeStr);
		}

	}

	/**
	 * This filters the caller's list in place, so the caller's own list also loses its PeerID 1000
	 * entries.
	 */
	@Override
	public void replaceItems(List<T> items) {
		//从列表中移除系统消息会话(PeerID为1000)
		for(int i=0;i<items.size();i++){
			MessageListInfo info = (MessageListInfo) items.get(i);
			if(info.getPeerID()==1000){
				items.remove(i);
			}
		}
		
		super.replaceItems(items);
	}

}
