/*
 * Shows a drop-down list of remembered account names under a login text field and writes the
 * chosen name into that field. setUserNames reduces each stored entry to its name and loads the
 * names into the ListView's adapter. show records the field as the anchor and drops the window
 * below it, and onItemClick fills the field and closes the window. The userNames array backs both
 * the adapter and the click lookup, so a click's position indexes the same names that are shown.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 登录框下拉的已记住账号列表, 点一项就填入输入框
 */
public class UserSelectPopup extends PopupWindow implements AdapterView.OnItemClickListener {

    private final Context context;
    private final ListView listView;
    private String[] userNames = new String[0];
    private MyEditText anchor;

    public UserSelectPopup(Context context) {
        super(context);
        this.context = context;
        // The ListView is the whole content; the window is focusable and outside touches are
        // allowed to reach it, so it can be closed from outside.
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setUserNames(String[] userNames) {
        // Each saved entry is name*password*uid*remembered (AppUtils.saveUserName); only the name
        // is listed and filled in.
        this.userNames = new String[userNames.length];
        for (int i = 0; i < userNames.length; i++) {
            // The regex needs the escape because * alone is a quantifier; an entry with no * is
            // kept whole.
            this.userNames[i] = userNames[i].split("\\*")[0];
        }
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, this.userNames));
    }

    /**
     * Drops the list below the field, as wide as the field.
     */
    public void show(MyEditText anchor) {
        this.anchor = anchor;
        // Before the field is laid out its width is 0, so the window falls back to wrapping its
        // list.
        setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (anchor != null) {
            anchor.setText(userNames[position]);
            // Moves the cursor to the end of the filled-in name.
            anchor.setSelection(anchor.getText().length());
        }
        dismiss();
    }
}
