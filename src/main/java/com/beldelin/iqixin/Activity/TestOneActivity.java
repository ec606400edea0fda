/*
 * Builds a test screen that fills a wrapping layout with 200 tappable text labels and shows the
 * label callback's values in a toast. onCreate sets the layout before init, which registers the
 * activity with ActivityStack, wires the title bar's return icon to onClick and creates the
 * labels; onDestroy unregisters it.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.widget.AutoNewLineLinearLayout3;
import com.beldelin.iqixin.widget.AutoNewLineTextView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.PageLoadListener;

public class TestOneActivity extends BaseActivity implements View.OnClickListener,PageLoadListener
{
	private CommonTitleBar titleBar;

	private AutoNewLineLinearLayout3 autoNewLineLayout;

	@Override
	public void onPageLoaded(int number, String name)
	{
		// Shows the number and name passed to the callback, appended straight after the fixed
		// prefix with no separator.
		Toast.makeText(getApplicationContext(), "您点击了" + number + name, 2000).show();
	}

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);

		autoNewLineLayout = (AutoNewLineLinearLayout3)findViewById(R.id.linel_TestNewLine);

		// Label text cycles through five strings by i % 5; for example i = 7 gives 7 % 5 = 2, so
		// that label gets the third string.
		for (int i = 0; i < 200; i++)
		{
			AutoNewLineTextView textView = new AutoNewLineTextView(this);
			// The loop index is kept as the tag, so each label carries its position from 0 to 199.
			textView.setTag(i);
			textView.setBackgroundResource(R.drawable.common_txtv_newline_selector);
			textView.setonTextViewClickListener(this);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			textView.setPadding(15, 0, 17, 5);
			textView.setId(textView.hashCode());

			if (i % 5 == 0)
			{
				textView.setText("android开发工程师");
			}
			else if (i % 5 == 1)
			{
				textView.setText("挑水工");
			}
			else if (i % 5 == 2)
			{
				textView.setText("产品经理");
			}
			else if (i % 5 == 3)
			{
				textView.setText("送水");
			}
			else if (i % 5 == 4)
			{
				textView.setText("ios开发工程师");
			}

			autoNewLineLayout.addView(textView);
		}

	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.imgv_LeftInfo:
				// Finishing goes through ActivityStack, the same registry that init added this
				// activity to.
				ActivityStack.getInstance().finishActivity(this);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The content view must be set before init, because init looks up the wrapping layout with
		// findViewById.
		setContentView(R.layout.activity_testone);

		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
