/*
 * Marks the tapped row as selected in the adapter and redraws the list so that the selection
 * shows.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.AdapterView;

    class CommonConstantItemClickListener implements AdapterView.OnItemClickListener {
        final CommonConstantActivity activity;

        CommonConstantItemClickListener(CommonConstantActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // The raw list position goes straight to the adapter as the selected index, with no
            // offset.
            activity.adapter.setSelectedPosition(arg2);
            activity.adapter.notifyDataSetChanged();
        }
    }
