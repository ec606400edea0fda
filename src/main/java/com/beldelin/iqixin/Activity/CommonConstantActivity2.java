/*
 * Offers the same pick-one-constant screen as CommonConstantActivity, with two differences in how
 * it is driven. A Position extra is handed to the adapter as the initial selection. DEGREE,
 * WORKYEAR, COMPANYTYPE, COMPANYSCALE and WORKNATURE read their entries from string-array
 * resources, while SALARY, JOBSTATE and SENDDATE come from ConstantDataUtil. Every branch numbers
 * its keys from 0, so a key equals the entry's list position; result codes 201 to 208 and
 * finishing through ActivityStack work as in returnSelectedConstant, and taps go to
 * CommonConstant2ItemClickListener.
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
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CommonConstantActivity2 extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Filled in init in list order, so adapter positions index directly into it.
	 */
	private List<Constant> constants;
	private ListView listView;
	ConstantAdapter adapter;
	
	private CommonTitleBar titleBar;
	
	/**传过来的position值*/
	private int position;
	
	/**
	 * Category from the CONSTANT extra; it chooses the data source, the title and the result code.
	 */
	private String constantType;
	
	/***
	 * 完成选择就设置结果
	 */
	private void returnSelectedConstant(){
		// Returns the Constant at the adapter's selected position under a code from 201 to 208
		// chosen by category; an unknown category finishes without setting a result.
		Intent intent=new Intent();
		intent.putExtra("CONSTANT", constants.get(adapter.getSelectedPosition()));
		if(constantType.equals("DEGREE")){
			this.setResult(201,intent);
		}else if(constantType.equals("WORKYEAR")){
			this.setResult(202,intent);
		}else if(constantType.equals("SALARY")){
			this.setResult(203,intent);
		}else if(constantType.equals("JOBSTATE")){
			this.setResult(204,intent);
		}else if(constantType.equals("COMPANYTYPE")){
			this.setResult(205,intent);
		}else if(constantType.equals("COMPANYSCALE")){
			this.setResult(206,intent);
		}else if(constantType.equals("WORKNATURE")){
			this.setResult(207,intent);
		}else if(constantType.equals("SENDDATE")){
			this.setResult(208,intent);
		} 
		ActivityStack.getInstance().finishActivity(this);
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		this.titleBar=new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("请选择");
		titleBar.setRightButtonTextRes(R.string.common_complete);
		titleBar.setRightButtonClickListener(this);
		
		listView=(ListView) findViewById(R.id.lsv_CommonConstant);
		
		// Only a non-null CONSTANT extra is copied; the branches below call equals on
		// constantType, so the caller must pass it.
		if(getIntent().getExtras()!=null){
			if(getIntent().getExtras().getString("CONSTANT")!=null){
				constantType=getIntent().getExtras().getString("CONSTANT");
			}
		}
		
		constants=new ArrayList<Constant>();
		
		// Falls back to 0, the first row, when the caller sends no Position extra.
		position = getIntent().getIntExtra("Position", 0);
		
		// 根据条件判断返回的数据
		if(constantType.equals("DEGREE")){
			// Keys here run from 0 even for DEGREE, so each key is simply the array index; for
			// example the second degree text gets key 1.
			String degree[]=getResources().getStringArray(R.array.search_education_text);
			for(int i=0;i<degree.length;i++){
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(degree[i]);
				constants.add(constant);
			}
			
			titleBar.setCenterText("请选择学历");
		}else if(constantType.equals("WORKYEAR")){
			String worktime[]=getResources().getStringArray(R.array.search_work_year);
			for(int i=0;i<worktime.length;i++){
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(worktime[i]);
				constants.add(constant);
			}
			titleBar.setCenterText("请选择工作年限");
			
		}else if (constantType.equals("SALARY")) {
			
			// Salary ranges come from ConstantDataUtil instead of a resource array, but are keyed
			// the same way, starting at 0.
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this, NormalConstCategory.SALARY_RANGE);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}
			
			titleBar.setCenterText("请选择薪资范围");
			
		} else if (constantType.equals("JOBSTATE")) {
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this, NormalConstCategory.CURRENT_STATUS);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

			titleBar.setCenterText("请选择工作状态");
		}  else if (constantType.equals("COMPANYTYPE")) {
			String corpType[]=getResources().getStringArray(R.array.search_corp_type_text);
			for(int i=0;i<corpType.length;i++){
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(corpType[i]);
				constants.add(constant);
			}
			
			titleBar.setCenterText("请选择企业性质");
		} else if (constantType.equals("COMPANYSCALE")) {
			String corpScale[]=getResources().getStringArray(R.array.search_corp_person_num_text);
			for(int i=0;i<corpScale.length;i++){
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(corpScale[i]);
				constants.add(constant);
			}
			
			titleBar.setCenterText("请选企业规模");
		} else if (constantType.equals("WORKNATURE")) {
			String workNature[]=getResources().getStringArray(R.array.search_job_type_text);
			for(int i=0;i<workNature.length;i++){
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(workNature[i]);
				constants.add(constant);
			}
			
			titleBar.setCenterText("请选择工作性质");
			
		}else if (constantType.equals("SENDDATE")) {

			// No title is set for SENDDATE, so the bar keeps 请选择; this screen has no Title extra
			// to override it.
			List<String> nameList2 = ConstantDataUtil.getInstance().getConstArray(this, NormalConstCategory.JOBTIME);
			for (int i = 0; i < nameList2.size(); i++) {
				Constant constant=new Constant();
				constant.setKey(i);
				constant.setValue(nameList2.get(i));
				constants.add(constant);
			}

		}
		
		adapter=new ConstantAdapter(this, constants);
		// The preselection is applied before the adapter is attached, and notifyDataSetChanged
		// then asks the list to redraw with it.
		adapter.setSelectedPosition(position);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		listView.setOnItemClickListener( new CommonConstant2ItemClickListener(this));
		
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
		// The left image closes without a result; the right button reports the selection.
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
