package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.widget.RoundProgressBar;

/**
 * Holds the widgets of one chat row and the ChatRecordAdapter that owns it. The widgets are text,
 * time, header icon, picture, audio, web link, video and the two notice sections, plus the sending
 * and resend views and a round progress bar. Each widget is found once when a row is inflated and
 * reused when the row is recycled.
 */
class ChatViewHolder
{
    View         sendingView;
    View         resendView;
    ImageView    headerIcon;
    ImageView    webThumbnail;
    TextView     webSummary;
    TextView     webTitle;
    TextView     contentText;
    LinearLayout contentLayout;
    TextView     timeText;
    ImageView    picture;
    LinearLayout pictureLayout;
    LinearLayout audioLayout;
    ImageView    audioIcon;
    LinearLayout audioOuterLayout;
    LinearLayout webLayout;
    LinearLayout videoLayout;
    TextView     durationText;
    TextView     coverText;
    ImageView    videoImage;
    LinearLayout interNoticeLayout;
    LinearLayout inductionNoticeLayout;
    View         interNoticeView;
    View         inductionNoticeView;
    ImageView    playVideoIcon;
    RoundProgressBar progressBar;

    final ChatRecordAdapter owner;

    ChatViewHolder(ChatRecordAdapter owner)
    {
        this.owner = owner;
    }
}
