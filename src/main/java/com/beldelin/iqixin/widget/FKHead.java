/*
 * A header bar that inflates the fucking_head layout into itself and wires its views. The reward
 * row gets an FKHeadClickListener and the search icon a SearchClickListener, each built with this
 * header. Callers can show or hide the reward row, set the total count shown in its title, and set
 * an unread badge. rewardCallback and searchEdit are package-private, so other classes in this
 * package can read them; rewardCallback is set by setmFuckBack and cleared by clearRewardCallback.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

public class FKHead extends RelativeLayout {

	private RelativeLayout myRewardLayout;
	private TextView unReadNumberView;
	private TextView totalNumberView;

	/**
	 * %s takes the count as text, so setTotalNumber(5) shows "我的悬赏招聘(5)".
	 */
	private String rewardTitleFormat = "我的悬赏招聘(%s)";
	LoadMoreListener rewardCallback;
	EditText searchEdit;
	private ImageView searchIcon;

	public FKHead(Context context) {
		super(context);
		this.initViews(context);
	}

	public FKHead(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated views as children, so the findViewById calls
		// below can find them; the lookups must come after this call.
		inflater.inflate(R.layout.fucking_head, this);
		myRewardLayout = (RelativeLayout) findViewById(R.id.goto_my_reward_list);
		searchEdit = (EditText) findViewById(R.id.edit_Common_InfoSearch);
		searchIcon = (ImageView) findViewById(R.id.imgv_Common_InfoSearch);
		unReadNumberView = (TextView) findViewById(R.id.number);
		totalNumberView = (TextView) findViewById(R.id.my_reward_numbers);

		myRewardLayout.setOnClickListener(new FKHeadClickListener(this));
		searchIcon.setOnClickListener(new SearchClickListener(this));
	}

	public void clearRewardCallback() {
		this.rewardCallback = null;
	}

	public void hideRewardList() {
		myRewardLayout.setVisibility(View.GONE);
	}

	public void showRewardList() {
		myRewardLayout.setVisibility(View.VISIBLE);
	}

	public void setTotalNumber(int num) {
		this.totalNumberView.setText(String.format(rewardTitleFormat,
				String.valueOf(num)));
	}

	public void setUnReadNumber(int num) {
		// A count of zero or less clears both the text and the badge background, so no empty badge
		// is drawn.
		if (num > 0) {
			unReadNumberView.setText(String.valueOf(num));
			unReadNumberView.setBackgroundDrawable(getResources().getDrawable(R.drawable.flower_num_bg_long));
		} else {
			unReadNumberView.setText(null);
			unReadNumberView.setBackgroundDrawable(null);
		}
	}

	public void setmFuckBack(LoadMoreListener mFuckBack) {
		this.rewardCallback = mFuckBack;
	}

}
