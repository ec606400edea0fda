/*
 * Routes a click on a chat list item's resend area to the layout's child click handler, but only
 * while the layout's resend view is visible and a handler is set; any other view id is ignored.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

import com.beldelin.iqixin.Activity.R;

/**
 * 聊天
 */
class ChatOfMeListItemLayoutClickListener implements View.OnClickListener {

    final ChatOfMeListItemLayout layout;

    ChatOfMeListItemLayoutClickListener(ChatOfMeListItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resend_layout:
                if (layout.resendView.getVisibility() == View.VISIBLE) {
                    if (layout.childClickHandler != null) {
                        layout.childClickHandler.onClick(view);
                    }
                }
                break;
        }
    }

}
