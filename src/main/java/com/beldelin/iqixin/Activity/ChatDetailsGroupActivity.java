/*
 * Builds its view in code: the title bar sits above two text rows, and each row sends its taps to
 * onClick, which tells them apart by identity. The peer's name and portrait id come from the
 * ChatActivity still on ActivityStack. The report row hands off to that activity's
 * ChatExposeClickListener, so both rows lean on the chat screen being alive.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 聊天资料: opened from ChatActivity's title bar with the peer's id ("UserId"). It leads to the
 * peer's page (a company page for ids above 600000000, else the person's resume preview, as a tap
 * on the sender's picture does) and to reporting the peer.
 */
public class ChatDetailsGroupActivity extends BaseActivity implements View.OnClickListener {

    CommonTitleBar titleBar;
    long userId;
    TextView homePageText;
    TextView exposeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title bar is inflated into root before the rows are added, so it stays on top.
        getLayoutInflater().inflate(R.layout.common_titlebar, root, true);
        homePageText = addRow(root, "查看主页");
        exposeText = addRow(root, "举报");
        setContentView(root);
        init();
    }

    private TextView addRow(LinearLayout root, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(18F);
        // Converts 16 dp to pixels by screen density; at density 2.0 the padding is 32 px on each
        // side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(this);
        root.addView(row);
        return row;
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        // A missing extra leaves userId at 0, which takes the person branch in onClick.
        userId = getIntent().getLongExtra("UserId", 0);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterTextRes(R.string.message_chat_right_title);
    }

    @Override
    public void onClick(View v) {
        // This is null when no ChatActivity is on the stack. The page then opens without the name
        // and portrait extras, and the report row does nothing.
        ChatActivity chat = (ChatActivity) ActivityStack.getInstance().getActivity(ChatActivity.class);
        if (v == homePageText) {
            Intent intent = new Intent();
            // The limit is exclusive: 600000001 opens CompanyRecordActivity, while 600000000
            // itself opens the resume preview.
            if (userId > 600000000) {
                intent.putExtra("CurrentCorpCorpid", userId);
                intent.putExtra("IsSendMessageGone", true);
                if (chat != null) {
                    intent.putExtra("CurrentCorpNickName", chat.nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid", chat.portraitFid);
                }
                intent.setClass(this, CompanyRecordActivity.class);
            } else {
                intent.putExtra("CurrentUcUcid", userId);
                intent.putExtra("IsSendMessageGone", true);
                if (chat != null) {
                    intent.putExtra("CurrentUserNickName", chat.nickName);
                    intent.putExtra("CurrentUserHeadpictureFid", chat.portraitFid);
                }
                intent.setClass(this, RecordPreviewActivity.class);
            }
            startActivity(intent);
        } else if (v == exposeText) {
            if (chat != null) {
                new ChatExposeClickListener(chat).onClick(v);
            }
        } else if (v.getId() == R.id.imgv_LeftInfo) {
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
