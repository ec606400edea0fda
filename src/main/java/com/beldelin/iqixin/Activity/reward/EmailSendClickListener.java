/*
 * On click, reads the address typed in the share dialog. If the address passes the email check, it
 * sends a JSON share request through the share screen's email module and resets the dialog.
 * Otherwise it shows an invalid-address toast and leaves the dialog as it is.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.utils.FileUtils2;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class EmailSendClickListener implements View.OnClickListener {
    final SelectWayToTellFriend friend;

    EmailSendClickListener(SelectWayToTellFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        // 发送Email分享
        String address = friend.emailDialog.getInputText();
        Logger.warn("linhao", address);
        if (FileUtils2.isEmail(address)) {
            Map<String, Object> body = new HashMap<>();
            body.put("ObjUCID", 0);
            body.put("StaffID", 0);
            body.put("Email", address);
            body.put("EmailTitle", "测试!");
            body.put("EmailBody", friend.shareText);
            // A JSONObject built from the map has the keys ObjUCID, StaffID, Email, EmailTitle and
            // EmailBody, and the module receives it as text. The dialog is reset only after the
            // request is handed off, so a rejected address keeps the typed text for correction.
            JSONObject jsonObj = new JSONObject(body);
            friend.emailModule.tellFriendEmail(jsonObj.toString());
            friend.emailDialog.reset();
        } else {
            Toast.makeText(friend, "邮箱不合法!", Toast.LENGTH_SHORT).show();
        }
    }
}
