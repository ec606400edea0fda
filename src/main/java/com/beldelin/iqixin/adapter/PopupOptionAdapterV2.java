/*
 * Lists popup Option entries as labelled rows, putting a check drawable to the right of the label
 * whose option is selected. The selection is stored by setSelectedPosition and read in getView,
 * which recycles rows through a PopupOptionHolderV2 kept in each view's tag.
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
public class PopupOptionAdapterV2 extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<Option> items; // 选项Key-Value集合
    Drawable selectedDrawable;
    Drawable unselectedDrawable;
    /**
     * This is matched against each Option's level rather than its list index; at -1 no row is
     * marked unless an option has level -1.
     */
    private int selectedPosition = -1;

    public PopupOptionAdapterV2(Context context, List<Option> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        // Each drawable gets its minimum size as bounds here, because setCompoundDrawables uses
        // the bounds already set and draws nothing useful without them.
        selectedDrawable = this.context.getResources().getDrawable(R.drawable.list_select_on);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unselectedDrawable = this.context.getResources().getDrawable(R.drawable.list_select_off);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
    }

    /**
     * Storing the value triggers no redraw; visible rows change only when getView is called again,
     * for example after notifyDataSetChanged.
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
        PopupOptionHolderV2 holder = null;

        // On a recycled row the cached holder is taken from the tag, which avoids inflating and
        // looking up the label again.
        if (convertView == null) {
            holder = new PopupOptionHolderV2();
            convertView = inflater.inflate(R.layout.popupwindow_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_popupWindow);
            convertView.setTag(holder);
        } else {
            holder = (PopupOptionHolderV2) convertView.getTag();
        }
        Option item = items.get(position);

        holder.label.setText(item.getLabel());

        if (item.getLevel() == selectedPosition) { // 对当前选中选项的UI显示处理，其余的不显示
            holder.label
                    .setCompoundDrawables(null, null, selectedDrawable, null);
        } else {
            // Clearing is required because a reused row can still show the check mark set for an
            // earlier position.
            holder.label.setCompoundDrawables(null, null, null, null);
        }
        return convertView;
    }
}
