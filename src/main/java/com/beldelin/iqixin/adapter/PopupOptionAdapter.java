/*
 * Lists popup Option entries as labelled rows and marks the selected one with a check drawable on
 * the right side of its label. setSelectedPosition stores the choice, and getView reuses row views
 * through a PopupOptionHolder kept in each view's tag.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Option;

import java.util.List;

// 弹出选项适配器
public class PopupOptionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Option> items; // 选项Key-Value集合
    Drawable selectedDrawable;
    Drawable unselectedDrawable;
    /**
     * This is compared with each Option's level, not its list index; the default -1 marks no row
     * unless some option has level -1.
     */
    private int selectedPosition = -1;

    public PopupOptionAdapter(Context context, List<Option> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        // Bounds are set here because setCompoundDrawables draws a drawable only within the bounds
        // it already has.
        selectedDrawable = this.context.getResources().getDrawable(R.drawable.list_select_on);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unselectedDrawable = this.context.getResources().getDrawable(R.drawable.list_select_off);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
    }

    /**
     * Setting the position does not redraw; rows show the new value only when getView runs again,
     * for instance after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupOptionHolder holder = null;

        // The holder is kept in the row's tag, so a recycled row skips both inflation and the view
        // lookup.
        if (convertView == null) {
            holder = new PopupOptionHolder();
            convertView = inflater.inflate(R.layout.popupwindow_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_popupWindow);
            convertView.setTag(holder);
        } else {
            holder = (PopupOptionHolder) convertView.getTag();
        }
        Option item = items.get(position);

        holder.label.setText(item.getLabel());

        if (item.getLevel() == selectedPosition) { // 对当前选中选项的UI显示处理，其余的不显示
            holder.label
                    .setCompoundDrawables(null, null, selectedDrawable, null);
        } else {
            // The drawable must be cleared because a recycled row can still carry the check mark
            // from an earlier position.
            holder.label.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }
}
