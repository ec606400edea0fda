/*
 * Reschedules itself on the activity's exitHandler every 3000 ms, and each run does nothing but
 * post the next one.
 */
package com.beldelin.iqixin.Activity;

    class CompanyAutoScrollTask implements Runnable {
        final CompanyActivity activity;

        CompanyAutoScrollTask(CompanyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.exitHandler.postDelayed(this, 3000L);//每3秒执行一次runnable.
        }
    }
