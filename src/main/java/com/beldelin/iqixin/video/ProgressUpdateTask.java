/*
 * Applies one progress report on a file the player activity is waiting for, and must run on the UI
 * thread because it touches views. A missing file shows a toast. A finished file clears
 * waitingForFile, stores the path, hides the progress views and starts playback. Any other report
 * updates the percentage text.
 */
package com.beldelin.iqixin.video;

import android.view.View;
import android.widget.Toast;

class ProgressUpdateTask
    implements Runnable
{

    final VideoPlayTESTActivity activity;
    private final boolean fileExists;
    private final boolean finished;
    private final String path;
    private final int progress;
    private final int total;

    public void run()
    {
        if(!fileExists)
        {
            Toast.makeText(activity, "\u8BE5\u6587\u4EF6\u5DF2\u7ECF\u88AB\u4F5C\u8005\u5220\u9664!", Toast.LENGTH_SHORT).show();
        } else
        if(finished)
        {
            activity.waitingForFile = false;
            activity.playPath = path;
            activity.waitProgress.setVisibility(View.INVISIBLE);
            activity.progressText.setText(null);
            activity.progressText.setVisibility(View.INVISIBLE);
            activity.startPlayback();
        } else
        {
            // Integer math truncates, so 30 of 120 shows 25% and 1 of 3 shows 33%.
            activity.progressText.setText((new StringBuilder(String.valueOf(progress * 100 / total))).append("%").toString());
        }
    }

    ProgressUpdateTask(VideoPlayTESTActivity activity, boolean fileExists, boolean finished, String path, int progress, int total)
    {
        this.activity = activity;
        this.fileExists = fileExists;
        this.finished = finished;
        this.path = path;
        this.progress = progress;
        this.total = total;
    }
}
