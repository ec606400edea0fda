package com.beldelin.iqixin.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * 悬赏推荐进度时间线的一项: 圆点、事件文字和时间、说明、连到下一项的竖线.
 * The texts come from the same arrays as RewardStatusAdapter: one group per recommend type.
 */
public class RewardEventView extends LinearLayout {

    private TextView timeView;
    private TextView describeView;
    private ImageView circleIcon;
    private TextView verticalLine;
    private int rewardType;

    public RewardEventView(Context context) {
        super(context);
        init(context);
    }

    public RewardEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.commend_self_process_list_item_new, this);
        timeView = (TextView) findViewById(R.id.describe_time);
        describeView = (TextView) findViewById(R.id.describe);
        circleIcon = (ImageView) findViewById(R.id.circle_icon);
        verticalLine = (TextView) findViewById(R.id.vertical_line);
    }

    /**
     * Recommend types 1, 2 and 3 pick the self, others and friend texts; anything else the first.
     */
    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setBean(CommendSelfProcessStauts bean) {
        timeView.setText(eventText(R.array.reward_event_text, bean.getReventflag()) + " " + bean.getEventTimeFormat());
        if (!StringUtils.isBlank(bean.getEventDesc())) {
            describeView.setText(bean.getEventDesc());
        } else {
            describeView.setText(eventText(R.array.reward_event_text_detail, bean.getReventflag()));
        }
    }

    /**
     * Flag 1 is the group's first text; flags below 1 give the first and flags past the end the
     * last.
     */
    private String eventText(int groupsArray, int eventFlag) {
        Resources resources = getResources();
        TypedArray groups = resources.obtainTypedArray(groupsArray);
        int group = rewardType >= 1 && rewardType <= groups.length() ? rewardType - 1 : 0;
        int res = groups.getResourceId(group, 0);
        groups.recycle();
        if (res == 0) {
            return "";
        }
        String[] texts = resources.getStringArray(res);
        if (texts.length == 0) {
            return "";
        }
        return texts[Math.max(0, Math.min(eventFlag - 1, texts.length - 1))];
    }

    /**
     * true: the newest event's marker.
     */
    public void setCircleIcon(boolean isNew) {
        circleIcon.setBackgroundResource(isNew ? R.drawable.circle_new : R.drawable.circle_old);
    }

    /**
     * The last event has no line below it; its space is kept.
     */
    public void setVerticalLineAvaiable(boolean available) {
        verticalLine.setVisibility(available ? View.VISIBLE : View.INVISIBLE);
    }
}
