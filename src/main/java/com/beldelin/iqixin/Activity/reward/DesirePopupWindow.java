/*
 * Popup that asks for a desired job, built on a highlight popup base that takes its layout from
 * getLayoutId and calls initView. initView wires three click paths: confirm sends the typed text,
 * the underlined link asks for a resume, and a click on the content view dismisses. The first two
 * go through the package-visible callBack field, which may be null.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

public class DesirePopupWindow extends HighlightPopupWindow {

    /**
     * Package-visible so DesireConfirmListener can read its text.
     */
    EditText desireJob;
    private Button confirmButton;
    private TextView createResumeView;

    public DesirePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ctsm_desire_popupwindow;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        View contentView = this.getPopupContentView();
        desireJob = (EditText) contentView.findViewById(R.id.desire_job);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);
        createResumeView = (TextView) contentView.findViewById(R.id.create_resume);
        confirmButton.setOnClickListener(new DesireConfirmListener(this));
        SpannableString string = new SpannableString(createResumeView.getText());
        // Underlines the text from the layout across its full length so it reads as a link.
        string.setSpan(new UnderlineSpan(), 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        createResumeView.setText(string);
        createResumeView.setOnClickListener(new CreateResumeClickListener(this));
        contentView.setOnClickListener(new PopupDismissListener(this));
        // Focusable so the EditText can take keyboard input inside the popup window.
        this.setFocusable(true);
        this.setBackgroundDrawable(null);

    }

    /**
     * Stays null until setCallBack is called, and the listeners skip the call while it is null.
     */
    DesireCallBack callBack;
    public void setCallBack(DesireCallBack desireCallBack) {
        this.callBack = desireCallBack;
    }

}
