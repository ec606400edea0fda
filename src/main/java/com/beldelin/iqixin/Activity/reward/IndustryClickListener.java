/*
 * Click handler that asks the industry screen to submit its current selection; the selection
 * itself is held by that screen.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class IndustryClickListener implements View.OnClickListener {
    final SelectIndustry industry;

    IndustryClickListener(SelectIndustry industry) {
        this.industry = industry;
    }

    @Override
    public void onClick(View v) {
        industry.submitSelection();
    }
}
