/*
 * Fills rows of the user's reward list from MyRewardListItem entries: a read-flag dot, a title,
 * the last event time, the job title, a status badge and a deadline-and-fee summary. The status
 * text comes from three string arrays chosen by recommendation type. Its color and outlined badge
 * come from ten status colors chosen by recommendation event. The constructor loads the colors,
 * texts and stroke width, which must be ready before the first bind.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardListAdapter extends AbstractListAdapter<MyRewardListItem> {

	/**
	 * One list per recommendation type, filled from the first three entries of reward_event_text;
	 * an entry stays null when its resource id is missing.
	 */
	private List<String>[] eventTexts;

	private Resources resources;
	private int[] statusColors;
	private int strokeWidth;
	private int[][] colorMatrix = new int[3][10];
	/**
	 * Cache of one badge drawable per event slot, shared by every row with that slot.
	 */
	private GradientDrawable[] badgeBackgrounds = new GradientDrawable[10];

	public RewardListAdapter(Context context, List<MyRewardListItem> list) {
		super(context, list);
		resources = context.getResources();

		statusColors = new int[] { resources.getColor(R.color.reward_status_0),
				resources.getColor(R.color.reward_status_1),
				resources.getColor(R.color.reward_status_2),
				resources.getColor(R.color.reward_status_3),
				resources.getColor(R.color.reward_status_4),
				resources.getColor(R.color.reward_status_5),
				resources.getColor(R.color.reward_status_6),
				resources.getColor(R.color.reward_status_7),
				resources.getColor(R.color.reward_status_8),
				resources.getColor(R.color.reward_status_9) };

		loadEventTexts(context);
		loadStrokeWidth();
	}

	/**
	 * Maps the 1-based type and event to 0-based indexes, treating 0 like 1; type 2 with event 3
	 * reads eventTexts[1].get(2). The type must lie in 0..3 and the event must fall within its
	 * list. Any %s in the text is filled with the given name.
	 */
	private String getEventText(int recomdType, int recomdEvent, String replace) {
		int pos1 = recomdType == 0 ? 0 : recomdType - 1;
		int pos2 = recomdEvent == 0 ? 0 : recomdEvent - 1;
		String ret = eventTexts[pos1].get(pos2);
		return ret.contains("%s") ? String.format(ret, replace) : ret;
	}

	private void loadEventTexts(Context context) {
		eventTexts = new List[3];
		Resources res = context.getResources();
		TypedArray array = res.obtainTypedArray(R.array.reward_event_text);
		for (int i = 0; i < 3; i++) {
			int resId = array.getResourceId(i, 0);
			if (resId > 0) {
				eventTexts[i] = new ArrayList<String>();
				String[] texts = res.getStringArray(resId);
				for (int j = 0; j < texts.length; j++) {
					eventTexts[i].add(texts[j]);
				}
			}
		}
		// Recycling releases the typed array once the resource ids have been read.
		array.recycle();
	}

	@SuppressWarnings("deprecation")
	private Drawable getBadgeBackground(int recommendEvent) {
		// Clamps the event into slot 0..9: 0 or below gives slot 0, 4 gives slot 3 and 12 gives
		// slot 9.
		int _event = recommendEvent < 1 ? 0
				: (recommendEvent > 10 ? 9 : recommendEvent - 1);
		if (badgeBackgrounds[_event] == null) {
			badgeBackgrounds[_event] = new GradientDrawable();
			badgeBackgrounds[_event]
					.setShape(GradientDrawable.RECTANGLE);
			badgeBackgrounds[_event].setColor(resources
					.getColor(R.color.common_alpha));
			badgeBackgrounds[_event].setCornerRadius(5);
			// strokeWidth must already be loaded, which the constructor does before any bind. The
			// stroke uses the same color as the status text.
			badgeBackgrounds[_event].setStroke(strokeWidth, getStatusColor(_event + 1));
		}
		return badgeBackgrounds[_event];
	}

	/**
	 * Uses the same clamping as the badge, so the text color and the badge outline agree.
	 */
	private int getStatusColor(int recommandEvent) {
		int _event = recommandEvent < 1 ? 0
				: (recommandEvent > 10 ? 9 : recommandEvent - 1);
		return statusColors[_event];
	}

	private void loadStrokeWidth() {
		strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.new_my_reward_list_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View convertView) {
		return new RewardViewHolder(this, convertView);
	}

	public String getRewardSummary(MyRewardListItem item) {
		// The deadline comes first, then the fee. Both give 截止日期:x | 赏金:y, a fee alone gives 赏金:y,
		// and neither gives null.
		String ret = null;
		if (StringUtils.isBlank(item.getRewardEndFormat())) {
			if (!StringUtils.isBlank(item.getRewardFeeFormat())) {
				ret = "赏金:" + item.getRewardFeeFormat();
			}
		} else {
			ret = "截止日期:" + item.getRewardEndFormat();
			if (!StringUtils.isBlank(item.getRewardFeeFormat())) {
				ret += " | 赏金:" + item.getRewardFeeFormat();
			}
		}
		return ret;
	}

	@Override
	protected void bindViewHolder(BaseViewHolder baseHolder,
			MyRewardListItem item, int position) {
		RewardViewHolder holder = (RewardViewHolder) baseHolder;

		// INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
		// between read and unread items.
		holder.readFlagView.setVisibility(item.getReadflag() == 0 ? View.VISIBLE : View.INVISIBLE);
		holder.titleView.setText(item.getTextByRewardFlag());
		holder.timeView.setText(item.getLastEventTimeForamt());
		holder.jobNameView.setText(item.getDutyTitle());
		holder.statusView.setText(getEventText(item.getRecmdType(),
				item.getRecmdEvent(), item.getRecmdName()));
		int eventColor = getStatusColor(item.getRecmdEvent());
        holder.statusView.setTextColor(eventColor);
        // The badge is a cached drawable shared by all rows in the same event slot.
        holder.statusView.setBackgroundDrawable(getBadgeBackground(item.getRecmdEvent()));
        holder.expireView.setText(getRewardSummary(item));
	}
}
