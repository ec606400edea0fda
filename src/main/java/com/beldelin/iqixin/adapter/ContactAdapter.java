/*
 * Shows the followed users (UCFollow) through the AbstractListAdapter hooks. getItemLayout gives
 * the one row layout, createViewHolder looks up the row's views once in ContactViewHolder, and
 * bindViewHolder fills them for each item. Portraits come from an ImageLoader tied to this
 * adapter, with a default picture while none is available.
 */
package com.beldelin.iqixin.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.SelectContactActivity;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * 选择联系人列表: the people I follow, each with portrait, name and profession. A tap is handled
 * by SelectContactActivity's item listener.
 */
public class ContactAdapter extends AbstractListAdapter<UCFollow> {

    public ContactAdapter(SelectContactActivity activity, List<UCFollow> list) {
        super(activity, list);
    }

    /**
     * Field initializers run after super(...) returns, so the context used here is whatever the
     * base constructor stored.
     */
    private ImageLoader imageLoader = new ImageLoader(context, this);

    @Override
    protected int getItemLayout(int itemType) {
        return R.layout.myattention_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int itemType, View view) {
        return new ContactViewHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, UCFollow t, int position) {
        ContactViewHolder h = (ContactViewHolder) holder;
        // The name falls back from nickname to full name to a fixed placeholder; for example, an
        // item with both names empty shows the placeholder text.
        if (!StringUtils.isEmpty(t.getNickName())) {
            h.nicknameView.setText(t.getNickName());
        } else if (!StringUtils.isEmpty(t.getFullName())) {
            h.nicknameView.setText(t.getFullName());
        } else {
            h.nicknameView.setText("无名");
        }
        // The profession is the industry name looked up in the BIZCLASS table by the item's code.
        h.professionView.setText(ConstantDataUtil.getInstance().getConsVal(ConstantDataUtil.DBConstCategory.BIZCLASS, t.getBizClass()));
        // No load is requested when the FID is empty. A null bitmap, whether missing or not yet
        // loaded, shows the default company head picture.
        Bitmap bitmap = StringUtils.isEmpty(t.getPortraitFID()) ? null : imageLoader.getImage(t.getPortraitFID(), 0);
        if (bitmap != null) {
            h.headerIcon.setImageBitmap(bitmap);
        } else {
            h.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
        }
    }

    static class ContactViewHolder extends BaseViewHolder {
        ImageView headerIcon;
        TextView nicknameView;
        TextView professionView;

        ContactViewHolder(ContactAdapter adapter, View itemView) {
            super(adapter, itemView);
            headerIcon = (ImageView) itemView.findViewById(R.id.imgv_Attention_HeadPicture);
            nicknameView = (TextView) itemView.findViewById(R.id.txtv_Attention_UserName);
            professionView = (TextView) itemView.findViewById(R.id.txtv_Attention_ProfessionInfo);
            // The follow/unfollow label of the shared row layout is hidden, because this list is
            // only used to pick a contact.
            itemView.findViewById(R.id.txtv_AttentionOrNot).setVisibility(View.GONE);
        }
    }
}
