/*
 * Keeps BefitActivity1's assessment pager controls in step with the selected page. It records the
 * page, moves the indicators, and toggles the result layout and the submit, previous and next
 * buttons; the scroll callbacks are left empty.
 */
package com.beldelin.iqixin.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener {
    final BefitActivity1 activity;

    ViewPagerPageListener(BefitActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int state) {
        // currentPage is one less than the selected position, so selecting page 0 stores -1.
        activity.currentPage = state - 1;
        activity.updateIndicators(state);

        // the last page shows the result layout and the submit button
        if (activity.viewPager.getCurrentItem() == activity.viewPager.getAdapter().getCount() - 1) {
            activity.befitLayout.setVisibility(View.GONE);
            activity.testResultLayout.setVisibility(View.VISIBLE);
            activity.pagerLeftLabel.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.VISIBLE);
        } else {
            activity.befitLayout.setVisibility(View.VISIBLE);
            activity.testResultLayout.setVisibility(View.GONE);
            activity.pagerLeftLabel.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.GONE);
        }
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.previousButton.setVisibility(View.GONE);
        } else {
            activity.previousButton.setVisibility(View.VISIBLE);
        }
        // Next is hidden on the item whose index equals the question count. With 5 questions that
        // is item 5, and every other item shows the button.
        if (activity.viewPager.getCurrentItem() == activity.questions.size()) {
            activity.nextButton.setVisibility(View.GONE);
        } else {
            activity.nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


}
