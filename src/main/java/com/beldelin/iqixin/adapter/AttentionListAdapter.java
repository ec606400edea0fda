/*
 * Shows the user's follow list, where each row gets a name, a business-class label, a portrait and
 * a followed button, and tapping that button asks for confirmation before unfollowing.
 * bindViewHolder stores the row's UCFollow as the button's tag. onClick, which every row's button
 * shares through AttentionViewHolder, reads that tag back and hands it to UnfollowConfirmListener3
 * or CancelDialogListener2 through a CustomDialog. The unfollow itself (list removal and service
 * call) happens in those listeners, which reach back into this adapter's items and context.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * <p>
 * 我的关注列表
 * </p>
 */
public class AttentionListAdapter extends AbstractListAdapter<UCFollow> implements View.OnClickListener {

    public AttentionListAdapter(Context context, List<UCFollow> list) {
        super(context, list);
    }

    /**
     * Field initializers run after super(context, list) returns, so this one reads context as the
     * superclass left it; the loader also receives this adapter.
     */
    private ImageLoader imageLoader = new ImageLoader(context, this);

    @Override
    protected int getItemLayout(int itemType) {
        return R.layout.myattention_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int itemType, View view) {
        return new AttentionViewHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, UCFollow t, int position) {
        AttentionViewHolder h = (AttentionViewHolder) holder;
        // The tag is how onClick learns which follow a tapped button belongs to.
        h.attentionButton.setTag(t);

        // Both values of followMe give the same followed label, background and gray text.
        if (t.getFollowMe() == 1) {
            h.attentionButton.setText("已关注");
            h.attentionButton.setBackgroundResource(R.drawable.common_attention_not);
            h.attentionButton.setTextColor(context.getResources().getColor(R.color.common_CenterGray_Text));
        } else {
            h.attentionButton.setText("已关注");
            h.attentionButton.setBackgroundResource(R.drawable.common_attention_not);
            h.attentionButton.setTextColor(context.getResources().getColor(R.color.common_CenterGray_Text));
        }

        // The name falls back from nickname to full name to the fixed placeholder; for example, an
        // empty nickname with a full name set shows the full name.
        if (!StringUtils.isEmpty(t.getNickName())) {
            h.nicknameView.setText(t.getNickName());
        } else {
            if (!StringUtils.isEmpty(t.getFullName())) {
                h.nicknameView.setText(t.getFullName());
            } else {
                h.nicknameView.setText("无名");
            }
        }

        h.professionView.setText(ConstantDataUtil.getInstance().getConsVal(ConstantDataUtil.DBConstCategory.BIZCLASS, t.getBizClass()));
        // A null bitmap from the loader and a missing portrait ID both show the default company
        // picture, which also overwrites whatever a recycled row showed before.
        if (t != null && !StringUtils.isEmpty(t.getPortraitFID())) {
            Bitmap bitmap = imageLoader.getImage(t.getPortraitFID(), 0);
            if (bitmap != null) {
                h.headerIcon.setImageBitmap(bitmap);
            } else {
                h.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
            }
        } else {
            h.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtv_AttentionOrNot:
                // 判断网络可用性
                if (AppUtils.checkNetwork(context, true)) {
                    // The dialog's positive button gets the follow taken from the tag, so nothing
                    // is removed unless the user confirms.
                    final UCFollow f = (UCFollow) v.getTag();
                    CustomDialog dialog = CustomDialog.getInstance(context);
                    Effectstype effectstype = Effectstype.Fall;
                    dialog.setHeaderText("取消关注").setTitleColor("#555555").setDividerColor("#11000000")
                            .setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?").setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                            .setIcon(context.getResources().getDrawable(R.drawable.icon)).setTouchDismissible(true).setDuration(200).setEffect(effectstype)
                            .setPositiveButton("确定").setNegativeButton("取消").setPositiveClickListener(new UnfollowConfirmListener3(this, dialog, f))
                            .setNegativeClickListener(new CancelDialogListener2(this, dialog)).show();
                }
                break;
        }
    }

}
