/*
 * Builds a pick-one list for the category named by the CONSTANT extra and hands the chosen entry
 * back to the caller. init registers the activity with ActivityStack and sets up the title bar. It
 * then fills the constants list from ConstantDataUtil and binds that list to a ConstantAdapter;
 * taps on rows go to CommonConstantItemClickListener. The title bar's right button runs
 * returnSelectedConstant, which reads the adapter's selected position, sets the result and
 * finishes through ActivityStack, and onDestroy removes the activity from the stack again.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.beldelin.iqixin.adapter.ConstantAdapter;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one entry from a list of constants chosen by the "CONSTANT" extra. The choice
 * is returned as a Constant under result codes 201 to 208.
 */
public class CommonConstantActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Built in init in the same order as the category data, so a position reported by the adapter
	 * indexes straight into this list.
	 */
	private List<Constant> constants;
	private ListView listView;
	ConstantAdapter adapter;
	/**
	 * Category name taken from the CONSTANT extra; it decides both which data init loads and which
	 * result code is returned.
	 */
	private String constantType;

	private CommonTitleBar titleBar;

	/***
	 * 完成选择就设置结果
	 */
	private void returnSelectedConstant() {
		// The result code tells the caller which category the Constant belongs to; a type outside
		// the eight listed sets no result at all before the activity finishes.
		Intent intent = new Intent();
		intent.putExtra("CONSTANT",
				constants.get(adapter.getSelectedPosition()));
		if (constantType.equals("DEGREE")) {
			this.setResult(201, intent);
		} else if (constantType.equals("WORKYEAR")) {
			this.setResult(202, intent);
		} else if (constantType.equals("SALARY")) {
			this.setResult(203, intent);
		} else if (constantType.equals("JOBSTATE")) {
			this.setResult(204, intent);
		} else if (constantType.equals("COMPANYTYPE")) {
			this.setResult(205, intent);
		} else if (constantType.equals("COMPANYSCALE")) {
			this.setResult(206, intent);
		} else if (constantType.equals("WORKNATURE")) {
			this.setResult(207, intent);
		} else if (constantType.equals("SENDDATE")) {
			this.setResult(208, intent);
		}
		ActivityStack.getInstance().finishActivity(this);
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		this.titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("请选择");
		titleBar.setRightButtonTextRes(R.string.common_complete);
		titleBar.setRightButtonClickListener(this);

		listView = (ListView) findViewById(R.id.lsv_CommonConstant);

		// The CONSTANT string extra must be supplied: constantType is assigned only here and is
		// compared with equals right below.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().getString("CONSTANT") != null) {
				constantType = getIntent().getExtras().getString("CONSTANT");
			}
		}

		constants = new ArrayList<Constant>();

		// 根据条件判断返回的数据
		if (constantType.equals("DEGREE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.EDUCATION);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i + 1);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择学历");
		} else if (constantType.equals("WORKYEAR")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.WORK_YEAR);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择工作年限");

		} else if (constantType.equals("SALARY")) {

			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.SALARY_RANGE);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择薪资范围");

		} else if (constantType.equals("JOBSTATE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.CURRENT_STATUS);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择工作状态");

		} else if (constantType.equals("COMPANYTYPE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.CORP_TYPE);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i + 1);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择企业性质");
		} else if (constantType.equals("COMPANYSCALE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.CORP_PERSON_NUM);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i + 1);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选企业规模");
		} else if (constantType.equals("WORKNATURE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.JOB_TYPE);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择工作性质");

		} else if (constantType.equals("SENDDATE")) {

			// This branch sets no category title, so the bar keeps the generic 请选择 text unless a
			// Title extra is given.
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this,
					NormalConstCategory.JOBTIME);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant = new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);

			}

		}

		// The adapter is given the same list object, so its positions line up with constants.
		adapter = new ConstantAdapter(this, constants);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CommonConstantItemClickListener(this));

		// 设置标题名称，使用约定赋值
		if (!StringUtils.isEmpty(getIntent().getStringExtra(
				"Title"))) {
			// This runs after the category branches, so a non-empty Title extra replaces whatever
			// title those branches chose.
			titleBar.setCenterText(getIntent().getStringExtra(
					"Title"));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commonconstant);

		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		// The left image backs out without setting a result; the right button returns the current
		// selection.
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_RightInfo:
			returnSelectedConstant();
			break;
		default:
			break;
		}
	}

}
