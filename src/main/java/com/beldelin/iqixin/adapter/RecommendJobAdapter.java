/*
 * Shows recommended job positions and lets the user tick several of them to apply for. Each row's
 * checkbox image holds its JobPosition as the view tag, and RecommendJobHolder makes this adapter
 * the checkbox listener. onClick reads the tag, flips the position's checked flag, and adds or
 * removes a JobApply with its corp and duty ids in applyList. After each click the count is
 * recomputed, the list is redrawn so the checkbox image follows the flag, and the outside count
 * view shows the selected/total text or is hidden at zero. clearApply empties the apply list, sets
 * the count to zero and hides the count view.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.utils.Logger;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobApply;
import com.beldelin.iqixin.bean.JobApplyList;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐职位列表item_adapter
 * 
 */
public class RecommendJobAdapter extends AbstractListAdapter<JobPosition> implements View.OnClickListener {
	private TextView countView;
	private JobApplyList applyList;
	private List<JobApply> applyItems;
	
	public RecommendJobAdapter(Context context,  List<JobPosition> items,TextView txtv) {
		super(context, items);
		this.countView = txtv;
		this.applyList = new JobApplyList();
		this.applyItems = new ArrayList<JobApply>();
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.recommend_one_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View view) {
		return new RecommendJobHolder(this,view);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder holder_, JobPosition item, int position) {
		RecommendJobHolder holder = (RecommendJobHolder)holder_;
		holder.selectBox.setTag(item);
		holder.jobName.setText(item.getDutyTitle()); 
		holder.companyAddress.setText(item.getJobLoc());
        holder.education.setText(ConstantDataUtil.getInstance().getStrByConstNum(context, NormalConstCategory.EDUCATION, item.getDipLoma()));
		// The match score is scaled by 5/10 into stars: a score of 8 gives 4.0, and 7 gives 3.5.
		holder.stars.setRating((float)(((double)item.getMatchScore())*5/10));
		Logger.debug("logName", "stars："+(float)(((double)item.getMatchScore())*5/10));;
		// When both salary bounds are zero the negotiable text is shown; otherwise 5000 and 8000,
		// for example, show "5000-8000元/月".
		if(item.getMinSalary() == 0 && item.getMaxSalary() == 0) {
			holder.salary.setText("面议");
		}else {
			holder.salary.setText(item.getMinSalary() + "-" + item.getMaxSalary() + "元/月");
		}
		//如果为推荐语，显示推荐语，如果推荐语为空，显示职责描述
		if(!StringUtils.isEmpty(item.getDutyLure())){
			holder.duty.setText(item.getDutyLure());
		}else{
			holder.duty.setText(item.getDutyDesc());
		}
		holder.sendTime.setText(DateUtils.formatDate(item.getUpdateDate()));
		// The checkbox image follows the item's own isChecked flag, which onClick keeps up to
		// date.
		if(item.getIsChecked()) {
			holder.selectBox.setImageResource(R.drawable.common_checkbox_on);
		}else {
			holder.selectBox.setImageResource(R.drawable.common_checkbox_off);
		}
		//显示职位列表中企业名称，先判断是否有企业全称，如果有用全称，没有用简称，都没有显示空
		if(!StringUtils.isEmpty(item.getFullName())){
			holder.companyName.setText(item.getFullName());
		}else if(!StringUtils.isEmpty(item.getNickName())){
			holder.companyName.setText(item.getNickName());
		}else {
			holder.companyName.setText("");
		}
	}

	public JobApplyList getApplyList(){
		return this.applyList;
	}
	

	/**
	 * 清除申请列表
	 */
	public void clearApply(){
		if(this.applyList!=null && this.applyList.getJobApplyList()!=null){
			this.applyList.getJobApplyList().clear();
		}
		this.applyList.setCurNum(0);
		this.countView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.iv_select_position:
				JobPosition jp = (JobPosition)v.getTag();
				//如果未点击
				if(!jp.getIsChecked()) {
					jp.setIsChecked(true);
					JobApply item = new JobApply();
					item.setCorpID(jp.getCorpID());
					item.setDutyID(jp.getDutyID());
					applyItems.add(item);
					applyList.setJobApplyList(applyItems);
				}else {
					jp.setIsChecked(false);
					for(int i=0;i < applyList.getJobApplyList().size(); i++) {
						// Unticking matches apply entries on both corpID and dutyID against the
						// position being unticked.
						if(applyList.getJobApplyList().get(i).getCorpID() == jp.getCorpID() && applyList.getJobApplyList().get(i).getDutyID() == jp.getDutyID()) {
							applyList.getJobApplyList().remove(i);
						}
					}
				}
				// CurNum follows the list size; the count text for two ticked out of ten positions
				// is "申请\n2/10", where the total is the size of the whole position list.
				applyList.setCurNum(applyList.getJobApplyList().size());
				notifyDataSetChanged();
				if(applyList.getCurNum() > 0) {
					this.countView.setVisibility(View.VISIBLE);
					this.countView.setText("申请\n" + applyList.getCurNum() + "/" + items.size());
				}else {
					this.countView.setVisibility(View.GONE);
				}
				break;
		}
	}

}
