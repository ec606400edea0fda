/*
 * Click handler that sends the click to the industry screen's onBackPressed, so it acts like the
 * system back key.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class IndustryBackClickListener implements View.OnClickListener {
    final SelectIndustry industry;

    IndustryBackClickListener(SelectIndustry industry) {
        this.industry = industry;
    }

    @Override
    public void onClick(View v) {
        industry.onBackPressed();
    }
}
