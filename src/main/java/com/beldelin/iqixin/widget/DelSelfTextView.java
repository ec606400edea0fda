/*
 * A RelativeLayout inflated from del_self_textview that shows a text next to a delete image. A
 * click on the whole view goes to a ConfirmClickListener and a click on the image goes to a
 * ConfirmTextClickListener, each built with this view. collableView holds the SimpleCollableView
 * passed to the constructor until detachCollable sets it to null.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 
 * 附带删除功能TextView
 */
public class DelSelfTextView extends RelativeLayout {

	TextView textView ;
	private ImageView deleteButton;
	SimpleCollableView collableView;

	public DelSelfTextView(Context context,String text,SimpleCollableView collableView){
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.del_self_textview, this);
		textView = (TextView)findViewById(R.id.content);
		deleteButton = (ImageView)findViewById(R.id.imgbtn);
		this.collableView = collableView;
		
		textView.setText(text);
		this.setOnClickListener(new ConfirmClickListener(this));
		deleteButton.setOnClickListener(new ConfirmTextClickListener(this));
	}

	public void detachCollable() {
	    this.collableView = null;
    }
	
	/***
	 * 获取文本内容
	 * @return
	 */
	public String getText(){
		return textView.getText().toString();
	}
	
	public void setText(String text){
		this.textView.setText(text);
	}
}
