package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Picture;

import java.util.List;

/**
 * Lists Picture items with two row layouts: position 0 uses the text layout and PictureTextHolder,
 * and every later position uses the image layout and PictureImageHolder. getItemLayout and
 * createViewHolder choose by view type, and bindViewHolder works that type out again from the
 * position before it casts the holder. It fills in fixed text or a fixed drawable, not anything
 * from the Picture. The adapter is also the click listener that both holders attach, and onClick
 * shows a toast that names the tapped view by its ID.
 */
public class PictureAdapter extends AbstractListAdapter<Picture> implements View.OnClickListener
{
    public PictureAdapter(Context context, List<Picture> data)
    {
        super(context, data);
    }

    @Override
    protected int getItemLayout(int viewType)
    {
        // Layout and holder must agree for each type: type 0 pairs auction_lsv_item with
        // PictureTextHolder, and any other type pairs auction_lsv_item2 with PictureImageHolder.
        if (viewType == 0)
        {
            return R.layout.auction_lsv_item;
        }
        else
        {
            return R.layout.auction_lsv_item2;
        }
    }

    @Override
    protected BaseViewHolder createViewHolder(int viewType, View convertView)
    {
        BaseViewHolder holder;

        if (viewType == 0)
        {
            holder = new PictureTextHolder(this, convertView);
        }
        else
        {
            holder = new PictureImageHolder(this, convertView);
        }

        return holder;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, Picture data, int position)
    {
        // The type is recomputed from the same position, so the cast below matches the holder that
        // createViewHolder built for that type.
        int viewType = getItemViewType(position);

        if (viewType == 0)
        {
            PictureTextHolder textholder = (PictureTextHolder) holder;
            textholder.messageView.setText("哈哈哈哈，数据终于来了");
        }
        else
        {
            PictureImageHolder imageholder = (PictureImageHolder) holder;
            imageholder.imageView.setImageResource(R.drawable.common_titlebar_arrow_left);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        int type = 0;
        // For example, position 0 gives type 0, and positions 1, 2, 3 and so on give type 1.
        if (position == 0)
        {
            type = 0;
        }
        else
        {
            type = 1;
        }
        return type;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.txtv_Test:
                // The third argument, 2000, is passed as the toast duration.
                Toast.makeText(this.getContext(), "您点击了TextView控件", 2000).show();
                break;
            case R.id.txtv_Test2:
                Toast.makeText(this.getContext(), "您点击了txtv_Test2控件", 2000).show();
                break;
            case R.id.imgv_Test:
                Toast.makeText(this.getContext(), "您点击了imgv_Test控件", 2000).show();
                break;
        }
    }
}
