/*
 * Feeds a list view with one row per UserBkImg and keeps track of a single selected row. getView
 * inflates a row or reuses one, keeps its widgets in a BackgroundViewHolder, tags both clickable
 * images with the row position, and picks the checked or unchecked icon by comparing that position
 * with selectedPosition. A tap on either image reads the tag back into selectedPosition and calls
 * notifyDataSetChanged, so all visible rows are redrawn and only the tapped one shows as checked.
 * Thumbnails come from an ImageLoader, and a default drawable is shown when the image ID is empty
 * or no bitmap comes back.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.UserBkImg;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * Name: BackgroundAdapter Desc: 背景图适配器
 */
public class BackgroundAdapter extends BaseAdapter implements View.OnClickListener
{
    private Context         context; // 运行上下文
    private List<UserBkImg> backgrounds;
    /**
     * -1 matches no position, so no row is checked until the first tap.
     */
    public int              selectedPosition = -1;// 选中的位置
    private LayoutInflater  inflater;
    private ImageLoader     imageLoader;

    /**
     * 构造函数
     * 
     * @param context
     *            运行上下文
     */
    public BackgroundAdapter(Context context, List<UserBkImg> backgrounds)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.backgrounds = backgrounds;
        imageLoader = new ImageLoader(this.context, this);
    }

    @Override
    public int getCount()
    {
        return backgrounds.size();
    }

    @Override
    public Object getItem(int position)
    {
        return backgrounds.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        BackgroundViewHolder holder;

        // 第一次初始化这个convertView
        if (convertView == null)
        {
            holder = new BackgroundViewHolder();
            // Inflated with a null parent, so the row is not attached here; the list view adds the
            // returned view itself.
            convertView = inflater.inflate(R.layout.changebackground_lsv_item, null);
            holder.backgroundImage = (ImageView) convertView.findViewById(R.id.imgv_BackgroundModel);
            holder.backgroundImage.setOnClickListener(this);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.imgv_SelectedModel);
            holder.selectedIcon.setOnClickListener(this);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.txtv_BackgroundDescription);

            // 与UI做绑定
            convertView.setTag(holder);
        }
        else
        { // 有convertView获取ViewHolder
            holder = (BackgroundViewHolder) convertView.getTag();
        }

        // The tags are reset on every bind because a recycled row may have shown another position,
        // and onClick reads them to learn which row was tapped.
        holder.backgroundImage.setTag(position);
        holder.selectedIcon.setTag(position);

        // 选中与未选中的状态
        if (selectedPosition == position)
        {
            // For example, after row 2 is tapped selectedPosition is 2, so on redraw row 2 gets
            // the on drawable and every other row gets the off one.
            holder.selectedIcon.setImageResource(R.drawable.infoflow_checked_bg_on);
        }
        else
        {
            holder.selectedIcon.setImageResource(R.drawable.infoflow_checked_bg_off);
        }

        // 获取背景图
        if (!StringUtils.isEmpty(backgrounds.get(position).getBkImgFID()))
        {
            Bitmap bitmap = imageLoader.getImage(backgrounds.get(position).getBkImgFID(), 0);
            // A null bitmap falls through to the default image, so a recycled row never keeps the
            // previous row's picture.
            if (bitmap != null)
            {
                holder.backgroundImage.setImageBitmap(bitmap);
            }
            else
            {
                // 设置默认图
                holder.backgroundImage.setImageResource(R.drawable.changebackground_lsv_item_bg);
            }
        }
        else
        {
            // 设置默认图
            holder.backgroundImage.setImageResource(R.drawable.changebackground_lsv_item_bg);
        }

        // 设置背景图描述
        if (!StringUtils.isEmpty(backgrounds.get(position).getBkImgName()))
        {
            holder.descriptionView.setText(backgrounds.get(position).getBkImgName());
        }
        else
        {
            // Cleared so a recycled row does not keep the previous row's description.
            holder.descriptionView.setText("");
        }

        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.imgv_BackgroundModel:// 选中或未选中
            selectedPosition = (Integer) v.getTag();
            // Redraws every row so the previously checked row switches off.
            notifyDataSetChanged();
            break;

        // Same effect as tapping the background image: both select the tapped row.
        case R.id.imgv_SelectedModel:// 选中
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
            break;
        }
    }
}
