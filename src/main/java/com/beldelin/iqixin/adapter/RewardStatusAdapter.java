/*
 * Draws a vertical status timeline, where each row shows an event label with its time, a
 * description, a circle marker and a connector line down to the next row. Labels and fallback
 * descriptions come from two 3×10 string tables filled in the constructor from typed-array
 * resources, indexed by a clamped row index and the record's event flag. bindViewHolder measures
 * each row after setting its text so the connector line matches that row's height. It computes the
 * line's left offset once from the circle's width.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class RewardStatusAdapter extends AbstractListAdapter<CommendSelfProcessStauts> {
    private int[] statusColors;
    private Drawable oldCircle;
    private Drawable newCircle;
    private int leftMargin;
    private int itemHeight;
    /**
     * Each table is 3 rows by 10 entries. Every resource string array must have at most 10 items
     * or the copy loop runs past the row, and shorter arrays leave null entries.
     */
    private String[][] eventTexts = new String[3][10];
    private String[][] eventDescriptions = new String[3][10];
    private Resources resources;

    /**
     * Starts at -1, and nothing else in this class assigns it. The first lookup clamps it to 0 and
     * every later one keeps it at 0, so row 0 is the one always read.
     */
    private int selectedIndex = -1;

    public RewardStatusAdapter(Context context, List<CommendSelfProcessStauts> data) {
        super(context, data);
        resources = context.getResources();
        statusColors = new int[] { resources.getColor(R.color.reward_status_black), resources.getColor(R.color.reward_status_green),
                resources.getColor(R.color.reward_status_red), resources.getColor(R.color.reward_status_gray), resources.getColor(R.color.common_white),
                resources.getColor(R.color.my_reward_list_item_title_bg1) };
        newCircle = resources.getDrawable(R.drawable.circle_new);
        oldCircle = resources.getDrawable(R.drawable.circle_old);

        loadEventTexts(context);
        loadEventDetails(context);
        attachToParent = true;
    }

    /**
     * Joins the event label and the formatted event time with one space.
     */
    private String getStatusText(CommendSelfProcessStauts data) {
        String status = getEventText(data.getReventflag());
        status += " " + data.getEventTimeFormat();
        return status;
    }

    /**
     * Only the first three entries of the outer typed array are read; an entry with no resource ID
     * (0) leaves that table row as nulls.
     */
    private void loadEventTexts(Context context) {
        Resources resources = context.getResources();
        TypedArray array = resources.obtainTypedArray(R.array.reward_event_text);
        for (int i = 0; i < 3; i++) {
            int res = array.getResourceId(i, 0);

            if (res > 0) {
                String[] strArray = resources.getStringArray(res);
                for (int y = 0; y < strArray.length; y++) {
                    eventTexts[i][y] = strArray[y];
                }
            }
        }
        array.recycle();
    }

    private String getEventText(int eventFlag) {
        String retStr = "";
        int y = 0;
        // 将下标限制在数组范围内
        if (selectedIndex <= 0) {
            selectedIndex = 0;
        } else if (selectedIndex > eventTexts.length - 1) {
            selectedIndex = eventTexts.length - 1;
        } else if (selectedIndex > 0 && selectedIndex <= eventTexts.length - 1) {
            selectedIndex = selectedIndex - 1;
        }
        // Flags are 1-based: flag 3 reads index 2, flag 0 or below reads index 0, and flag 12 is
        // capped to index 9, the last slot.
        if (eventFlag <= 0) {
            y = 0;
        } else if (eventFlag > eventTexts[0].length - 1) {
            y = eventTexts[0].length - 1;
        } else {
            y = eventFlag - 1;
        }
        retStr = eventTexts[selectedIndex][y];
        return retStr;
    }

    /**
     * A non-blank description on the record wins; otherwise the table text for its event flag is
     * used.
     */
    private String getEventDescription(CommendSelfProcessStauts data) {
        String retStr = "";
        if (!StringUtils.isBlank(data.getEventDesc())) {
            retStr = data.getEventDesc();
        } else {
            retStr = getEventDetail(data.getReventflag());
        }
        return retStr;
    }

    /**
     * Same loading rule as loadEventTexts, applied to the description table.
     */
    private void loadEventDetails(Context context) {
        Resources resources = context.getResources();
        TypedArray array = resources.obtainTypedArray(R.array.reward_event_text_detail);
        for (int i = 0; i < 3; i++) {
            int res = array.getResourceId(i, 0);

            if (res > 0) {
                String[] strArray = resources.getStringArray(res);
                for (int y = 0; y < strArray.length; y++) {
                    eventDescriptions[i][y] = strArray[y];
                }
            }
        }
        array.recycle();
    }

    private String getEventDetail(int eventFlag) {
        String retStr = "";
        int y = 0;
        // 将下标限制在数组范围内
        if (selectedIndex <= 0) {
            selectedIndex = 0;
        } else if (selectedIndex > eventDescriptions.length - 1) {
            selectedIndex = eventDescriptions.length - 1;
        } else if (selectedIndex > 0 && selectedIndex <= eventDescriptions.length - 1) {
            selectedIndex = selectedIndex - 1;
        }
        // Same 1-based clamping as getEventText; for example, flag 1 reads index 0.
        if (eventFlag <= 0) {
            y = 0;
        } else if (eventFlag > eventDescriptions[0].length - 1) {
            y = eventDescriptions[0].length - 1;
        } else {
            y = eventFlag - 1;
        }
        retStr = eventDescriptions[selectedIndex][y];
        return retStr;
    }

    @Override
    protected int getItemLayout(int itemType) {
        return R.layout.commend_self_process_list_item_new;
    }

    @Override
    protected BaseViewHolder createViewHolder(int itemType, View view) {
        return new RewardStatusViewHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, CommendSelfProcessStauts t, int position) {
        RewardStatusViewHolder h = (RewardStatusViewHolder) holder;

        // Only the row at position 0 gets the new circle and all others get the old one, so a
        // recycled row is reset either way.
        if (position == 0) {
            h.circleIcon.setBackgroundDrawable(newCircle);
        } else {
            h.circleIcon.setBackgroundDrawable(oldCircle);
        }

        Logger.warn("devuser", "getEventDesc:" + t.getEventDesc());

        h.timeView.setText(getStatusText(t));

        h.describeView.setText(getEventDescription(t));
        // The row is measured with its new texts, so the line matches this content.
        View row = (View) h.describeView.getParent();
        // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural size for its content.
        row.measure(0, 0);
        itemHeight = row.getMeasuredHeight();

        // The offset is taken once, as half the circle's measured width; for example, a 24 px
        // circle gives 12, which is reused for every later row.
        if (leftMargin == 0) {
            h.circleIcon.measure(0, 0);
            leftMargin = h.circleIcon.getMeasuredWidth() / 2;
        }

        Logger.warn("devuser", " pos: " + position + " h:" + itemHeight);

        // 隐藏最下面一条间隔线
        if (position < getCount() - 1) {
            // Each row except the last gets a line as tall as its own measured row, shifted by the
            // circle-centre offset.
            h.verticalLine.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) h.verticalLine.getLayoutParams();
            params.height = itemHeight;
            params.leftMargin = leftMargin;
            h.verticalLine.setLayoutParams(params);
        } else {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            h.verticalLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
