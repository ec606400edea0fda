package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.JobInfoActivity1;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

/**
 * Shows one page per job position in a ViewPager. Each page gives the title, the salary range and
 * the company with its update date. Left and right arrows on the page move the pager, and tapping
 * the position area opens JobInfoActivity1 for that job. The list is shared with the caller, so
 * refresh must be called after the caller changes it.
 */
public class PositionPagerAdapter extends PagerAdapter implements View.OnClickListener{

	private Context context;
	private LayoutInflater inflater;
	private List<JobPosition> positions;
	private ViewPager pager;
	
	
	/**
	 * 
	 * @param context
	 * @param pager
	 * @param positions  相应的职位信息集合
	 */
	public PositionPagerAdapter(Context context,List<JobPosition> positions,ViewPager pager) {
		this.context = context;
		inflater=LayoutInflater.from(this.context);
		this.positions=positions;
		this.pager = pager;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent and then added to the container by hand; the view itself is
		// returned as the page key that isViewFromObject compares.
		View v = inflater.inflate(R.layout.frag_location_position, null);
		View positionLayout = v.findViewById(R.id.ll_Position);
		TextView tv_position = (TextView) v.findViewById(R.id.tv_position);
		TextView tv_job_salary = (TextView)v.findViewById(R.id.tv_job_salary);
		TextView tv_job_companyName = (TextView)v.findViewById(R.id.tv_job_companyName);
		ImageView iv_map_LeftTwo = (ImageView)v.findViewById(R.id.iv_map_LeftTwo);
		ImageView iv_map_rightTwo = (ImageView)v.findViewById(R.id.iv_map_rightTwo);
		
		positionLayout.setOnClickListener(this);
		iv_map_LeftTwo.setOnClickListener(this);
		iv_map_rightTwo.setOnClickListener(this);
		
		tv_position.setText(positions.get(position).getDutyTitle());
		tv_job_salary.setText(positions.get(position).getMinSalary()+"-"+positions.get(position).getMaxSalary()+"元/月"+"元/月");
		// Both bounds at 0 show "面议"; otherwise the range is shown, e.g. min 3000 and max 5000
		// give "3000-5000元/月".
		if (positions.get(position).getMinSalary() == 0 && positions.get(position).getMaxSalary() == 0) {
			tv_job_salary.setText("面议");
		} else {
			tv_job_salary.setText(positions.get(position).getMinSalary()+"-"+positions.get(position).getMaxSalary()+"元/月");
		}
		// Full name is preferred, then nickname, and the text is left empty when both are empty;
		// each name is followed by " | " and the formatted update date.
		if(!StringUtils.isEmpty(positions.get(position).getFullName())){
			tv_job_companyName.setText(positions.get(position).getFullName()+" | "+DateUtils.formatDate(positions.get(position).getUpdateDate()));
		}else if(!StringUtils.isEmpty(positions.get(position).getNickName())){
			tv_job_companyName.setText(positions.get(position).getNickName()+" | "+DateUtils.formatDate(positions.get(position).getUpdateDate()));
		}else{
			tv_job_companyName.setText("");
		}
		
		// The page index stored here is how onClick finds which job was tapped.
		positionLayout.setTag(position);
		container.addView(v);
		return v;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are not reused: each removed view is dropped, and instantiateItem inflates a fresh
		// one.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity works because instantiateItem returns the page view itself as its key.
		return arg0==arg1;
	}

	/**
	 * Redraws the pages after the shared list changed; every page is rebuilt.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager treat every existing page as gone on notifyDataSetChanged,
		// so pages are destroyed and recreated with current data instead of keeping stale text.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return positions!=null ? positions.size() : 0;
	}
	
	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		//点击icon ，向左移动
		case R.id.iv_map_LeftTwo:
			// ViewPager clamps the target, so tapping left on the first page stays on page 0 and
			// tapping right on the last page stays there.
			pager.setCurrentItem(pager.getCurrentItem()-1);
			break;
			//点击icon ，向右移动
		case R.id.iv_map_rightTwo:
			pager.setCurrentItem(pager.getCurrentItem()+1);
			break;
		case R.id.ll_Position:
			Intent intent = new Intent();
			// The tag set in instantiateItem is an Integer; the whole JobPosition object is passed
			// as an intent extra along with its title.
			int position = (Integer) v.getTag();
			intent.putExtra("JobPosition", positions.get(position));
			intent.putExtra("CurrentCorpDutyName", positions.get(position).getDutyTitle());
			intent.setClass(context,JobInfoActivity1.class);
			context.startActivity(intent);
			break;
		}
	}

}
