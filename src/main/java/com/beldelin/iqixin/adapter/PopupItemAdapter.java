/*
 * Lists popup menu entries and marks one of them as selected. Each entry is a map whose
 * "tv_popupWindow" value becomes the row label. setSelectedIndex stores the selected position;
 * getView compares each row's position with it and puts the on or off drawable at the label's
 * right, with orange or gray text. Both drawables are loaded once in the constructor and shared by
 * every row.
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

import java.util.HashMap;
import java.util.List;

public class PopupItemAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String,Object>> items;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row shows as selected until it is changed; a value outside
     * 0..count-1 leaves every row unselected.
     */
    private long selectedIndex = 0;
    Drawable selectedDrawable;
    Drawable unselectedDrawable;
    public PopupItemAdapter(Context context, List<HashMap<String,Object>> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;

        selectedDrawable = context.getResources().getDrawable(R.drawable.list_select_on);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets its
        // minimum width and height as bounds here.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unselectedDrawable = context.getResources().getDrawable(R.drawable.list_select_off);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());


    }
    /** 记录所选择的序列 */
    public void  setSelectedIndex(long selectedIndex){
        // Only stores the value; the rows change when the list is next redrawn, for example after
        // notifyDataSetChanged.
        this.selectedIndex=selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupItemHolder holder;
        if(convertView == null){
            holder = new PopupItemHolder();
            convertView = inflater.inflate(R.layout.popupwindow_item, null);
            holder.label = (TextView)convertView.findViewById(R.id.tv_popupWindow);
            convertView.setTag(holder);
        } else {
            holder = (PopupItemHolder)convertView.getTag();
        }
        if(position == selectedIndex){
            holder.label.setCompoundDrawables(null, null, selectedDrawable, null);
            holder.label.setTextColor(context.getResources().getColor(R.color.common_orange_Text));
        } else {
            holder.label.setCompoundDrawables(null, null, unselectedDrawable, null);
            holder.label.setTextColor(context.getResources().getColor(R.color.common_CenterGray_Text));
        }

        String labelName = "tv_popupWindow";
        // A missing or null label value leaves the TextView's text unchanged.
        if(items.get(position).get(labelName) != null){
            holder.label.setText(items.get(position).get(labelName).toString());
        }


        return convertView;
    }
}
