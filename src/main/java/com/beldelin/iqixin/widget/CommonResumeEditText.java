/*
 * A compound field inflated from common_resume_edittext that pairs a hint TextView with an
 * EditText. Clicking the hint hides it, focuses the edit box and schedules an InputMethodShowTask
 * on a Timer one second later. When the box loses focus, the hint comes back only if the text is
 * empty. The Timer is cancelled when the view leaves the window and created again when it returns,
 * and most setters pass straight to the inner EditText.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Timer;

/**
 * 
 * 公用类型EditText自定义TextView 或 EditText 形式
 * 限制输入文字大小等 
 * 主要用于简历编辑
 * 
 */
public class CommonResumeEditText extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener{

	/**
	 * Created with the view and again in onAttachedToWindow; it is null between
	 * onDetachedFromWindow and the next attach.
	 */
	Timer timer = new Timer();
	private LayoutInflater inflater;
	private Context context;
	private TextView hintTextView;
	EditText editText;
	
	public CommonResumeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommonResumeEditText(Context context) {
		super(context);
		init(context);
	}
	
	/***
	 * 对View进行初始化
	 * @param context
	 */
	private void init(Context context){ 
		this.context = context;
		this.inflater = LayoutInflater.from(this.context); 
		// Inflating with this as the root puts the layout's views inside this LinearLayout.
		View layoutView = inflater.inflate(R.layout.common_resume_edittext, this);
		hintTextView = (TextView) layoutView.findViewById(R.id.txtv_Resume_TextView);
		this.hintTextView.setOnClickListener(this);
		this.editText = (EditText) layoutView.findViewById(R.id.edit_Resume_EditText);
		this.editText.setOnFocusChangeListener(this);
	}
	
	
	public String getText() {
		return this.editText.getText().toString();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (timer == null) {
			timer = new Timer();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			// A cancelled Timer cannot schedule new tasks, so it is set to null here and rebuilt
			// when the view is attached again.
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtv_Resume_TextView:
			this.hintTextView.setVisibility(View.GONE);
			this.editText.requestFocus();
			// The task runs after a 1000 ms delay, once the EditText has asked for focus.
			timer.schedule(new InputMethodShowTask(this), 1000L);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.edit_Resume_EditText:
			
			if(hasFocus){
				this.hintTextView.setVisibility(View.GONE);
			}else{
				// Losing focus shows the hint again only when the box is empty; otherwise the hint
				// stays hidden.
				if(StringUtils.isEmpty(this.editText.getText().toString())){
					this.hintTextView.setVisibility(View.VISIBLE);
				}else{
					this.hintTextView.setVisibility(View.GONE);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Sets the gravity of the inner EditText only, not of this LinearLayout.
	 */
	@Override
	public void setGravity(int gravity) {
		this.editText.setGravity(gravity);
	}
	
	/***
	 * 设置输入文本内容方式
	 * 所有输入类型参见 InputType:
	 * TYPE_CLASS_DATETIME ; TYPE_TEXT_VARIATON_PASSWORD
	 */
	public void setInputType(int type){
		this.editText.setInputType(type);
	}
	
	
	public void setMaxLines(int maxLines){
		this.editText.setMaxLines(maxLines);
		// Setting max lines also installs an EditTouchListener built with this view.
		this.editText.setOnTouchListener(new EditTouchListener(this));
	}
	
	public void setMaxTextCount(int maxCount){
		// setFilters replaces any filters already on the EditText with this single length limit.
		this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
	}
	
	/***
	 * Force Minimum
	 * @param minLines
	 */
	public void setMinLines(int minLines){
		this.editText.setMinLines(minLines);
	}
	
	public void setSingleLine(boolean singleLine){
		this.editText.setSingleLine(singleLine);
	}
		
	/**
	 * 设置文本并隐藏hint提示
	 */
	public void setText(int resid){
		this.editText.setText(resid);
		this.hintTextView.setVisibility(View.GONE);
	}
	
	/***
	 * 设置输入框内容(内容为空时不设置)
	 * @param text
	 */
	public void setText(String text){
		// Text that StringUtils.isEmpty reports as empty leaves both the text and the hint
		// unchanged, so this overload cannot clear the field.
		if(!StringUtils.isEmpty(text)){
			this.editText.setText(text);
			this.hintTextView.setVisibility(View.GONE);
		}
	} 
}
