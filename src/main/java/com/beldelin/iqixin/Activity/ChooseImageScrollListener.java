/*
 * Estimates the image list's scroll speed and uses it, with the scroll state, to set the static
 * multiSelect flag and the activity's loading flag. Slow scrolling and the idle state set
 * multiSelect to true, while a fast pass or a fling sets it to false. Reaching idle also redraws
 * the adapter.
 */
package com.beldelin.iqixin.Activity;

import android.widget.AbsListView;

import com.beldelin.iqixin.utils.Logger;

    class ChooseImageScrollListener implements AbsListView.OnScrollListener {
        final ChooseImageActivity activity;
        private int lastFirstVisibleItem = 0;
        /**
         * Holds the time of the last change of the first visible item. It starts at construction,
         * so the first reading measures from then.
         */
        private long lastScrollTime;

        ChooseImageScrollListener(ChooseImageActivity activity) {
            this.activity = activity;
            lastScrollTime = System.currentTimeMillis();
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            double speed = 0;
            long timeDiff = System.currentTimeMillis() - lastScrollTime;

            if (firstVisibleItem != lastFirstVisibleItem) {
                // Speed is taken once per change of the first visible row, not per row moved. With
                // 200 ms since the last change, 1f / 200 * 100000 gives 500.
                speed = 1f / timeDiff * 100000;
                lastFirstVisibleItem = firstVisibleItem;
                lastScrollTime = System.currentTimeMillis();

                Logger.warn("BELDELIN", "Speed: " + speed + " elements/second");

                // Speed is compared with the number of visible rows. A speed of 500 against 12
                // visible rows gives false, while a gap of 10000 ms gives 10, which is below 12,
                // and so gives true.
                if (speed < visibleItemCount) {
                    ChooseImageActivity.multiSelect = true;
                } else {
                    ChooseImageActivity.multiSelect = false;
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stopped scrolling
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                Logger.warn("BELDELIN", "IDLE - Reload!");
                ChooseImageActivity.multiSelect = true;
                // Idle sets multiSelect back to true before the redraw, so the redraw sees the
                // slow state.
                activity.adapter.notifyDataSetChanged();
                Logger.info("BELDELIN", "您已经进入了" +
                        "if (scrollState == SCROLL_STATE_IDLE) {");
            }
            // Started scrolling
            else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                ChooseImageActivity.multiSelect = false;
                activity.loading = true;
                Logger.info("BELDELIN", "您已经进入了" +
                        "} else if(scrollState == SCROLL_STATE_FLING){");
            }
            // Going down slowly
            else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                // Touch scrolling clears loading but leaves multiSelect to the speed check in
                // onScroll.
                activity.loading = false;
                Logger.info("BELDELIN", "您已经进入了" +
                        "else if(scrollState == SCROLL_STATE_TOUCH_SCROLL)");
            }
        }
    }
