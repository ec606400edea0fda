/*
 * Binds company records to rows with a portrait, name, address, size, industry, view and comment
 * counts, and a follow button, and handles following and unfollowing. The follow button's tag
 * carries the CorpInfo itself, so click handlers and callbacks change the same object the list
 * shows. Following sends task 1002132 at once with a FollowCallback. Unfollowing first asks for
 * confirmation in a dialog whose UnfollowConfirmListener sends task 1002133. On success both
 * callbacks set followState and call notifyDataSetChanged, so the next bind redraws the button
 * label.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyListAdapter extends AbstractListAdapter<CorpInfo>
        implements View.OnClickListener {

    private ImageLoader imageLoader;

    public CompanyListAdapter(Context context, List<CorpInfo> data) {
        super(context, data);

        // The adapter itself is handed to the loader, together with the same context that the rows
        // use.
        imageLoader = new ImageLoader(this.context, this);
    }

    private void toggleFollow(View v) {

        // When checkNetwork returns false, no dialog is shown and no request is sent.
        if (AppUtils.checkNetwork(context, true)) {

            // The tag is the CorpInfo that bindViewHolder set on the follow button, not a row
            // index.
            CorpInfo targetCorp = (CorpInfo) v.getTag();

            // A followState of 1 means followed, matching the label in bindViewHolder, so a click
            // asks to unfollow. Any other value follows directly, without a dialog.
            if (targetCorp.getFollowState() == 1) {
                final CustomDialog alertDialog = CustomDialog.getInstance(context);
                Effectstype effect = Effectstype.Fall;
                alertDialog.setHeaderText("取消关注")
                        .setTitleColor("#555555")
                        .setDividerColor("#11000000")
                        .setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?")
                        .setMessageColor("#555555")
                        .setBackgroundColor("#fbfbfb")
                        .setIcon(context.getResources().getDrawable(R.drawable.icon))
                        .setTouchDismissible(true)
                        .setDuration(200)
                        .setEffect(effect)
                        .setPositiveButton("确定")
                        .setNegativeButton("取消")
                        .setPositiveClickListener(new UnfollowConfirmListener(this, alertDialog, targetCorp))
                        .setNegativeClickListener(new CompanyDialogCancelListener(this, alertDialog))
                        .show();

            } else {

                // The UCFollow payload copies the company's fields. Its nickname falls back to the
                // full name when the nickname is empty, which is the reverse of the name order
                // used for display.
                Map<String, Object> params = new HashMap<>();

                UCFollow followTarget = new UCFollow();
                followTarget.setUCID(targetCorp.getCorpid());

                if (!StringUtils.isEmpty(targetCorp.getNickName())) {
                    followTarget.setNickName(targetCorp.getNickName());
                } else {
                    followTarget.setNickName(targetCorp.getFullName());
                }

                followTarget.setPortraitFID(targetCorp.getPortraitFID());
                followTarget.setBizClass(targetCorp.getBizClass());
                followTarget.setBizIndustry(targetCorp.getBizIndustry());
                followTarget.setFollowMe(targetCorp.getFollowMe());
                followTarget.setProvID(targetCorp.getProvID());
                followTarget.setCityID(targetCorp.getCityID());
                followTarget.setCountyID(targetCorp.getCountyID());

                // The request carries the company id plus the whole UCFollow serialized to a JSON
                // string by fastjson.
                params.put("CorpId", targetCorp.getCorpid());
                params.put("UCFollow", JSON.toJSONString(followTarget));
                // The callback keeps targetCorp so that a success can set followState to 1 on the
                // very object the row is bound to.
                BeldeLinService.getData(new Task(1002132, params), new FollowCallback(this, targetCorp));
            }

        }
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.company_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int viewType, View view) {
        return new CompanyViewHolder(this, view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, CorpInfo data, int position) {

        CompanyViewHolder viewHolder = (CompanyViewHolder) holder;

        final CorpInfo item = data;
        // Storing the item in the tag lets toggleFollow and the callbacks act on it without a
        // position lookup.
        viewHolder.followButton.setTag(item);

        if (!StringUtils.isEmpty(item.getPortraitFID())) {
            // The loader may return null, for example when the image is not yet available, and
            // then the default company picture is shown.
            Bitmap bitmap = imageLoader.getImage(item.getPortraitFID(), 0);
            if (bitmap != null) {
                viewHolder.portrait.setImageBitmap(bitmap);
            } else {
                viewHolder.portrait.setImageResource(R.drawable.common_headpicture_imgv_company);
            }
        } else {
            viewHolder.portrait.setImageResource(R.drawable.common_headpicture_imgv_company);
        }

        // The display name prefers the full name over the nickname. It is set to empty text when
        // both are missing, so no other value shows.
        if (!StringUtils.isEmpty(item.getFullName())) {
            viewHolder.name.setText(item.getFullName());
        } else if (!StringUtils.isEmpty(item.getNickName())) {
            viewHolder.name.setText(item.getNickName());
        } else {
            viewHolder.name.setText("");
        }

        if (item.getFollowState() == 1) {
            viewHolder.followButton.setText("已关注");
        } else {
            viewHolder.followButton.setText("关注");
        }

        // The address prefers BizAddress over CorpLoc and is hidden when both are empty.
        if (!StringUtils.isEmpty(item.getBizAddress())) {
            viewHolder.address.setText(item.getBizAddress());
            viewHolder.address.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(item.getCorpLoc())) {
            viewHolder.address.setText(item.getCorpLoc());
            viewHolder.address.setVisibility(View.VISIBLE);
        } else {
            viewHolder.address.setVisibility(View.GONE);
        }

        // The head count is mapped to a display string through ConstantDataUtil, and an empty
        // mapping hides the size label.
        String corpSize = ConstantDataUtil.getInstance().getStrByConstNum(context, ConstantDataUtil.NormalConstCategory.CORP_PERSON_NUM, item.getHeadCount());
        if (!StringUtils.isEmpty(corpSize)) {
            viewHolder.scale.setText(corpSize);
            viewHolder.scale.setVisibility(View.VISIBLE);
        } else {
            viewHolder.scale.setVisibility(View.GONE);
        }

        // The industry label is looked up from BizClass first and then from BizIndustry, both in
        // the BIZCLASS category. It is hidden when neither yields text.
        String industry = ConstantDataUtil.getInstance().getConsVal(ConstantDataUtil.DBConstCategory.BIZCLASS, item.getBizClass());
        if (StringUtils.isEmpty(industry)) {
            industry = ConstantDataUtil.getInstance().getConsVal(ConstantDataUtil.DBConstCategory.BIZCLASS, item.getBizIndustry());
        }
        if (!StringUtils.isEmpty(industry)) {
            viewHolder.industry.setText(industry);
            viewHolder.industry.setVisibility(View.VISIBLE);
        } else {
            viewHolder.industry.setVisibility(View.GONE);
        }

        // The separators depend on the visibility chosen above, so these checks must stay after
        // the address, size and industry blocks. A line shows only when the labels on both its
        // sides are visible.
        if (viewHolder.address.getVisibility() == View.VISIBLE && viewHolder.scale.getVisibility() == View.VISIBLE) {
            viewHolder.addressLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addressLine.setVisibility(View.GONE);
        }

        if (viewHolder.industry.getVisibility() == View.VISIBLE && viewHolder.scale.getVisibility() == View.VISIBLE) {
            viewHolder.scaleLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.scaleLine.setVisibility(View.GONE);
        }

        // ViewCount fills the fans label and CmtNum fills the comment label, each passed through
        // formatCount.
        viewHolder.fans.setText(StringUtils.formatCount(item.getViewCount()));
        viewHolder.comment.setText(StringUtils.formatCount(item.getCmtNum()));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txtv_AttentionOrNot:
                // A user who is not logged in is sent to the login screen instead, and no follow
                // change is attempted.
                if (!LoginManager.getInstance().isConnected()) {
                    LoginManager.getInstance().showLoginActivity(context);
                } else {
                    toggleFollow(v);
                }
                break;
            default:
                break;
        }
    }
}
