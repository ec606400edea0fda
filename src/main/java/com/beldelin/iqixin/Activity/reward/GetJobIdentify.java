/*
 * Collects the details of a job got through a recommendation (start time, job title, department,
 * person in charge and their phone, whether a contract exists, and a description) and submits them
 * as one JSON string through RewardModule.recommedMeGetJob. init wires the module to a
 * RecommendJobCallBack before any request can be made. It also hooks every clickable view to
 * onClick. The yes/no options keep contractFlag at 1 or 0, and the time field and the picker both
 * open a DatePickDialog handled by JobIdentifyDialogCallback.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetJobIdentify extends BaseActivity implements View.OnClickListener{
	private EditText jobEdit,departmentEdit,responseManEdit,responseManPhoneEdit,describeEdit;
    EditText timeEdit;
	private RewardModule rewardModule;
	private RewardModuleCallBack rewardCallBack;
	JobIdentifyButtonHelper yesToggle;
	JobIdentifyButtonHelper noToggle;
	/**
	 * Starts at -1, is set to 1 by init, and is then switched between 1 (yes) and 0 (no) by the
	 * option taps; it is sent as ContractFlag.
	 */
	private int contractFlag = -1;
	private TextView timePicker;
	
	/**
	 * Only time, job title, person in charge and phone are required; department and description
	 * may be blank and are then sent as empty strings.
	 */
	private boolean isInputComplete(){
		if(StringUtils.isEmpty(timeEdit.getText().toString())
				|| StringUtils.isEmpty(jobEdit.getText().toString())
				|| StringUtils.isEmpty(responseManEdit.getText().toString())
				|| StringUtils.isEmpty(responseManPhoneEdit.getText().toString())){
			return false;
		}
		return true;
	}
	
	@Override
	public void init() {
		super.init();
		rewardModule = new RewardModule(this);
		rewardCallBack = new RecommendJobCallBack(this);
		// The callback is attached here, before any click can trigger recommedMeGetJob, so every
		// response has a handler.
		rewardModule.setCallBack(rewardCallBack);
		
		CommonTitleBar titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.job_identify);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setLoadingVisibility(View.INVISIBLE);
		
		TextView yesTxt = (TextView) findViewById(R.id.yes);
		TextView noTxt = (TextView) findViewById(R.id.no);
		
		timePicker = (TextView) findViewById(R.id.time_picker);
		timePicker.setOnClickListener(this);
		
		describeEdit = (EditText) findViewById(R.id.edit_describe);
		responseManPhoneEdit = (EditText) findViewById(R.id.edit_response_man_phone);
		responseManEdit = (EditText) findViewById(R.id.edit_response_man);
		departmentEdit = (EditText) findViewById(R.id.edit_department);
		jobEdit = (EditText) findViewById(R.id.edit_job);
		timeEdit = (EditText) findViewById(R.id.edit_time);
		timeEdit.setOnClickListener(this);
		
		yesTxt.setOnClickListener(this);
		noTxt.setOnClickListener(this);
		
		findViewById(R.id.submit).setOnClickListener(this);
		
		yesToggle = new JobIdentifyButtonHelper(this, yesTxt,true);
		noToggle = new JobIdentifyButtonHelper(this, noTxt,false);
		// 1 is the same value a tap on the yes option sets, so a form submitted without touching
		// either option reports a contract.
		contractFlag = 1;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_job_identify);
		// init runs after setContentView because every findViewById in it needs the inflated
		// layout.
		init();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.edit_time:
		case R.id.time_picker:
			// Both the time field and the picker open the same dialog; the callback gets the
			// dialog itself as well as this activity.
			DatePickDialog dialog = new DatePickDialog(this, R.style.add_dialog, 2015, 9, 1, 3, null);
			dialog.setCallback(new JobIdentifyDialogCallback(this, dialog));
			dialog.show();
			break;
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		case R.id.yes:
			// The two options behave as a radio pair: each tap selects one side, clears the other
			// and updates contractFlag.
			yesToggle.setSelected(true);
			noToggle.setSelected(false);
			contractFlag = 1;
			break;
		case R.id.no:
			yesToggle.setSelected(false);
			noToggle.setSelected(true);
			contractFlag = 0;
			break;
		case R.id.submit:
			if(isInputComplete()){
				Map<String, Object> params = new HashMap<String, Object>();
				// Each id defaults to -1 when the launching intent lacks it or stored it with
				// another type; corpId must be put as a long, the other two as ints.
				int recmdid = getIntent().getIntExtra("rewardid", -1);
				long CorpID = getIntent().getLongExtra("corpId", -1);
				int DutyID = getIntent().getIntExtra("dutyId", -1);
				Logger.warn("devuser","RecmdID:" + recmdid + ",CorpID:" + CorpID + ",DutyID:" + DutyID);
				params.put("RecmdID", recmdid);
				params.put("CorpID", CorpID);
				params.put("DutyID", DutyID);
				params.put("BoardTime", timeEdit.getText().toString());
				params.put("DutyTitle", jobEdit.getText().toString());
				params.put("Department", departmentEdit.getText().toString());
				params.put("Inductor", responseManEdit.getText().toString());
				params.put("IMobile", responseManPhoneEdit.getText().toString());
				params.put("ContractFlag", contractFlag);
				params.put("RecmdDesc", describeEdit.getText().toString());
				// The map is turned into a JSON object string, so the keys above are the field
				// names the request carries.
				rewardModule.recommedMeGetJob(new JSONObject(params).toString());
			}else{
				Toast.makeText(this, "没有填写完整", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
			
		}
		
	}
}
