/*
 * Shows one company per ViewPager page from a shared list of JobPosition entries, each page giving
 * the company name and its open-position count. instantiateItem builds a fresh page view and
 * destroyItem drops it, with the view itself serving as the page key. Tapping a page's left or
 * right arrow moves the pager passed to the constructor by one page, and tapping the company area
 * opens CompanyJobActivity for that entry. Because getItemPosition answers POSITION_NONE for every
 * page, refresh rebuilds every page from the list's current contents.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.utils.Logger;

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

import com.beldelin.iqixin.Activity.CompanyJobActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class CompanyPagerAdapter extends PagerAdapter implements android.view.View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;

    private List<JobPosition> jobs;

    private ViewPager pager;

    /**
     * When true, the company tap leaves out the portrait file id extra; in this class only its
     * initializer assigns it.
     */
    private boolean skipPortrait = false;

    public CompanyPagerAdapter(Context context, List<JobPosition> jobs, ViewPager mPager) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.jobs = jobs;
        this.pager = mPager;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new view, so a page view is never reused for another position.
        View view = inflater.inflate(R.layout.frag_location_company, null);

        View llCompany = view.findViewById(R.id.ll_Company);

        TextView tvCompanyNameText = (TextView) view.findViewById(R.id.tv_map_companyName);  //公司名称

        TextView tvCompanyCountText = (TextView) view.findViewById(R.id.tv_count_position);

        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_map_LeftOne);

        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_map_rightOne);

        llCompany.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        // The name falls back from full name to nickname to an empty string; for example, an entry
        // with an empty full name and nickname "X" shows "X".
        if (!StringUtils.isEmpty(jobs.get(position).getFullName())){
            tvCompanyNameText.setText(jobs.get(position).getFullName());
        }else if (!StringUtils.isEmpty(jobs.get(position).getNickName())){
            tvCompanyNameText.setText(jobs.get(position).getNickName());
        }else{
            tvCompanyNameText.setText("");
        }
        // The count label uses getJobNum as returned, so an entry with 0 jobs shows a zero count
        // rather than being hidden.
        tvCompanyCountText.setText("("+jobs.get(position).getJobNum()+"个在招职位)");
        Logger.debug("logName", ".getJobNum(" + jobs.get(position).getJobNum() + "个在招职位)");

        // onClick reads this stored position back to find the entry; only llCompany carries a tag,
        // because the arrows act on the pager and not on the entry.
        llCompany.setTag(position);
        // The pager expects instantiateItem to add the view to the container itself, and
        // destroyItem removes the same object later.
        container.addView(view);
        return view;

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

        container.removeView((View)object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * Redraws the pages after the shared list changed; every page is rebuilt.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // live pages instead of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return jobs!=null?jobs.size():0;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map_rightOne:
                // ViewPager clamps the target to the valid page range, so tapping right on the
                // last page leaves the pager where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);  //切换ViewPager的当前项
                break;
            case R.id.ll_Company:
                Intent intent = new Intent();

                // The index comes from the tag set in instantiateItem.
                int index = (Integer) view.getTag();

                intent.putExtra("CurrentCorpCorpid",
                        jobs.get(index).getCorpID());

                Logger.debug("logName", "mList" + jobs.get(index).getCorpID());

                // This extra carries the full name even when the page showed the nickname
                // fallback.
                intent.putExtra("CurrentCorpNickName",
                        jobs.get(index).getFullName());
                if (!skipPortrait) {
                    intent.putExtra("CurrentCorpHeadpictureFid",
                            jobs.get(index).getPortraitFID());
                Logger.debug("logName", ".getPortraitFID()" + jobs.get(index).getPortraitFID());
                }
                intent.setClass(context, CompanyJobActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_map_LeftOne:
                // As with the right arrow, ViewPager clamps a move before page 0.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                Logger.debug("logName", "mPager");
                break;
        }
    }
}
