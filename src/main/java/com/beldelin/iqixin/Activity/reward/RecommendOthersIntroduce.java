/*
 * Shows a form for entering a person's name, phone, email, recent job, job status and description,
 * which can be prefilled from a CandidateInfo extra and can carry a resume file picked through the
 * system content chooser. onCreate sets the layout and calls init, which binds the views, creates
 * a RewardModule with a callback and fills the form. A picked file's metadata lands in the cv*
 * fields and in an attachment object. The submit click runs the required-field, phone and email
 * checks in turn, then submitRecommend builds a key/value map whose shape depends on the
 * from_where extra and passes it to either recommendOthers or addCandidate.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.Module.ModuleJsonUtils;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.SerializeOptions;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.FileUtils2;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.ActionPopup;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecommendOthersIntroduce extends BaseActivity implements View.OnClickListener{
	private RewardModule rewardModule;
	private EditText recommendNameEdit;
	EditText phoneEdit;
	EditText emailEdit;
	private EditText recentJobEdit;
	private EditText describeEdit;
	private Spinner statusSpinner;
	private TextView submitView;
	private TextView uploadResumeView;

	/**
	 * Resume metadata comes either from the prefilled candidate or from a file picked in
	 * onActivityResult; submitRecommend sends it only when cvFileId is non-empty.
	 */
	private String cvFileId;
	private String cvFileSize;
	private String cvFileMime;
	private String cvFileName;
	//发送附件
	private SerializeOptions attachment;
	/**
	 * Shown after recommendOthers is called; onBackPressed closes it before allowing the activity
	 * to go back.
	 */
	ActionPopup popup;
	/**
	 * Read from the from_where extra, defaulting to -1. It picks the button label and the
	 * submitRecommend branch; -1 matches neither branch.
	 */
	int fromWhere;
	
	@Override
	public void init(){
		super.init();
		popup = new ActionPopup(this);
		rewardModule = new RewardModule(this);
		rewardModule.setCallBack(new RecommendOthersCallBack(this));
		
		
		// The value must be read before the button label is chosen below and before any submit.
		fromWhere = getIntent().getIntExtra("from_where", -1);
		
		CommonTitleBar ctb = new CommonTitleBar(RecommendOthersIntroduce.this) ;
		ctb.setCenterTextRes(R.string.recommend_others);
		ctb.setLeftImage(R.drawable.common_titlebar_return_icon);
		ctb.setLeftImageClickListener(RecommendOthersIntroduce.this);
		ctb.setLoadingVisibility(View.INVISIBLE);
		
		uploadResumeView = (TextView) findViewById(R.id.edit_upload_resume);
		uploadResumeView.setOnClickListener(this);
		
		recommendNameEdit = (EditText) findViewById(R.id.edit_recommend_name);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		emailEdit = (EditText) findViewById(R.id.edit_email);
		recentJobEdit = (EditText) findViewById(R.id.edit_recent_job);
		describeEdit = (EditText) findViewById(R.id.edit_describe);
		submitView = (TextView) findViewById(R.id.submit);
		submitView.setOnClickListener(this);

		statusSpinner = (Spinner) findViewById(R.id.status_spinner);
		// Spinner items come from a string array, and the selected position is sent as JobStatus.
		ArrayAdapter<CharSequence> statusAdapter= ArrayAdapter.createFromResource(this, R.array.MyPage_ApplyJobState, android.R.layout.simple_spinner_item);
		statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(statusAdapter);

		// Runs after the adapter is set, because setSelection on the spinner needs its items to
		// exist.
		fillFormFromCandidate();
        
        // For any other from_where value the button keeps the label from the layout.
        if(fromWhere == 888){
        	submitView.setText("提交推荐");
        }else if(fromWhere == 890){
        	submitView.setText("提交");
        }
	}
	
	/**
	 *  自动填充表单
	 */
	private void fillFormFromCandidate(){
		CandidateInfo item = (CandidateInfo)getIntent().getSerializableExtra("CandidateInfo");
		if(item != null){
			recommendNameEdit.setText(item.getUserName());
			phoneEdit.setText(item.getPhoneNumber());
			emailEdit.setText(item.getEmial());
			// Converts the candidate's status string to its constant number, then offsets it by
			// the category's start index to get a spinner position. For example, a status numbered
			// startIndex + 2 selects position 2.
			int spinnerSelection = ConstantDataUtil.getInstance().getNumByConstStr(RecommendOthersIntroduce.this, NormalConstCategory.CURRENT_STATUS, item.getJobStatus())
					- NormalConstCategory.CURRENT_STATUS.getStartIndex();
			statusSpinner.setSelection(spinnerSelection);
			recentJobEdit.setText(item.getRecentJob());
			describeEdit.setText(item.getRecommendDesc());
			
			// With no resume id the view shows the select prompt; otherwise it shows the existing
			// resume title.
			if(StringUtils.isEmpty(item.getCvfid())){
				uploadResumeView.setText(getString(R.string.recommender_select));
			}else{
				uploadResumeView.setText(item.getCvtitle());
			}
			
			// Prefill sets the id, size and MIME type but leaves cvFileName unchanged.
			cvFileId = item.getCvfid();
			cvFileSize = String.valueOf(item.getAttachsize());
			cvFileMime = item.getAttachMIME();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.warn("linhaoyu", "requestCode:"+requestCode+",resultCode:"+resultCode+",data==null : "+(data==null));
		// Any result code of 889 closes this screen and passes 889 on to its own caller; super is
		// not called on this path.
		if(resultCode == 889){
			setResult(889);
			finish();
		}else{
			if(data != null){
				Uri uri = data.getData();
				Logger.warn("linhaoyu", "uri==null"+(uri==null));
				if(uri != null){
					String path = FileUtils.getPathFromUri(this, uri);
					// lastIndexOf gives -1 when there is no slash, so substring starts at 0 and
					// the whole path is shown. For "/sdcard/cv.pdf" the label ends with "cv.pdf".
					int lastSeperatorIndex = path.lastIndexOf("/");
					Logger.warn("linhaoyu", "path:"+path);
					uploadResumeView.setText("已选择:"+path.substring(lastSeperatorIndex+1, path.length()));
					File resumeFile = new File(path);
					// The resume id is the MD5 of the file's contents, so choosing the same file
					// again gives the same id.
					cvFileId = Md5Utils.fileMd5(resumeFile);
					cvFileSize = String.valueOf(resumeFile.length());
					cvFileMime = FileUtils.getMimeType(resumeFile);
					cvFileName = resumeFile.getName();
					
					attachment = new SerializeOptions();
			        //文件的路径
					attachment.setSuffix(resumeFile.getAbsolutePath());
			        //文件的md5
					attachment.setName(cvFileId);
			        //文件的大小
					attachment.setSize(resumeFile.length());
					attachment.setFlags(0);
					String extension = MimeTypeMap.getFileExtensionFromUrl(resumeFile.getAbsolutePath());
					String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					Logger.warn("linhaoyu", " "+extension+" , type: "+type);
					attachment.setPrefix(StringUtils.isEmpty(type) ? "*/*" : type);
					// The tag holds the bare file name, the same value stored in cvFileName.
					attachment.setTag(resumeFile.getName());
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void submitRecommend(){
		// Values 888 and 889 both send the job-based payload. They differ only in RecmdID: 0 for
		// 888, and the recmdid of the CandidateInfo extra for 889.
		if(fromWhere == 888 || fromWhere == 889){
			Map<String,Object> submitMap = new HashMap<String,Object>();
			// Every job field below is read from this "jobinformation" extra.
			JobPosition jp = (JobPosition)getIntent().getSerializableExtra("jobinformation");
			if(fromWhere == 888){
				submitMap.put("RecmdID", 0);
			}else if(fromWhere == 889){
				submitMap.put("RecmdID", ((CandidateInfo)getIntent().getSerializableExtra("CandidateInfo")).getRecmdid());
			}
			
			submitMap.put("DutyTitle", jp.getDutyTitle());
			submitMap.put("CorpID", jp.getCorpID());
			submitMap.put("DutyID", jp.getDutyID());
			submitMap.put("JobLoc", jp.getJobLoc());
			submitMap.put("provID", jp.getProvID());
			submitMap.put("cityID", jp.getCityID());
			submitMap.put("countyID", jp.getCountyID());
			submitMap.put("headCount", jp.getHeadCount());
			submitMap.put("JobType", jp.getJobType());
			submitMap.put("DipLoma", jp.getDipLoma());
			submitMap.put("MaxSalary", jp.getMaxSalary());
			submitMap.put("MinSalary", jp.getMinSalary());
			submitMap.put("JobYear", jp.getJobYear());
			submitMap.put("RewardFee", jp.getRewardFee());
			submitMap.put("RewardBgn", jp.getRewardBgn());
			submitMap.put("RewardEnd", jp.getRewardEnd());
			
			submitMap.put("UserName", recommendNameEdit.getText().toString());
			submitMap.put("Phone", phoneEdit.getText().toString());
			submitMap.put("Email", emailEdit.getText().toString());
			submitMap.put("JobTitle", recentJobEdit.getText().toString());
			// The raw spinner position is sent here, without adding back the start index that the
			// prefill subtracted.
			submitMap.put("JobStatus", statusSpinner.getSelectedItemPosition());
			submitMap.put("RecmdDesc", describeEdit.getText().toString());
			
			// The resume keys are added only when an id exists. AttTitle and CVTitle both carry
			// the file name, and BinaryFile carries the attachment serialized with fastjson.
			if(!StringUtils.isEmpty(cvFileId)){
				submitMap.put("CVFID", cvFileId);
				submitMap.put("CVSize", cvFileSize);
				submitMap.put("CVMIME", cvFileMime);
				submitMap.put("AttTitle", cvFileName);
				submitMap.put("CVTitle", cvFileName);
				submitMap.put("BinaryFile", JSON.toJSONString(attachment));
			}
			
			// The map is serialized by ModuleJsonUtils; the returned code is only logged.
			int ret = rewardModule.recommendOthers(ModuleJsonUtils.mapToStr(submitMap));
			Log.d("linhaoyu", "recommendOthers 调用返回:"+ret);
			
			// The popup is centered over the form whatever recommendOthers returned.
			popup.showAtLocation(recommendNameEdit, Gravity.CENTER, 0, 0);
		}else if(fromWhere == 890){
			Map<String,Object> submitMap = new HashMap<String,Object>();
			CandidateInfo ci = (CandidateInfo)getIntent().getSerializableExtra("CandidateInfo");
			// Without a CandidateInfo extra, both ids are sent as 0.
			if(ci != null){
				submitMap.put("RecmdObjID", ci.getCandidateId());
				submitMap.put("ObjUID", ci.getCndUid());
			}else {
				submitMap.put("RecmdObjID", 0);
				submitMap.put("ObjUID", 0);
			}
			submitMap.put("UserName", recommendNameEdit.getText().toString());
			submitMap.put("Phone", phoneEdit.getText().toString());
			submitMap.put("Email", emailEdit.getText().toString());
			submitMap.put("JobTitle", recentJobEdit.getText().toString());
			submitMap.put("JobStatus", statusSpinner.getSelectedItemPosition());
			submitMap.put("RecmdDesc", describeEdit.getText().toString());
			
			if(!StringUtils.isEmpty(cvFileId)){
				submitMap.put("CVFID", cvFileId);
				submitMap.put("CVSize", cvFileSize);
				submitMap.put("CVMIME", cvFileMime);
			}
			
			String arg0 = new JSONObject(submitMap).toString();
			rewardModule.addCandidate(arg0);
		}
	}
	
	/**
	 * Name, phone, recent job and description must all be non-empty; email is optional and is
	 * checked on its own.
	 */
	private boolean checkRequiredFields(){
		if(	isFieldFilled(recommendNameEdit)
			&& isFieldFilled(phoneEdit)
			&& isFieldFilled(recentJobEdit)
			&& isFieldFilled(describeEdit)){
			return true;
		}else {
			return false;
		}
	}
	
	private boolean isFieldFilled(EditText targetEdit){
		return !StringUtils.isEmpty(targetEdit.getText().toString());
	}
	
	private boolean isPhoneValid(){
		return FileUtils2.isMobileNumber(phoneEdit.getText().toString());
	}
	
	/**
	 * An empty email counts as valid; only non-empty text goes through the email pattern check.
	 */
	private boolean isEmailValid(){
		if(StringUtils.isEmpty(emailEdit.getText().toString())){
			return true;
		}else {
			return FileUtils2.isEmail(emailEdit.getText().toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens a chooser for any openable file type with request code 0; the picked Uri arrives
		// in onActivityResult.
		case R.id.edit_upload_resume:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			startActivityForResult(Intent.createChooser(intent, "选择要上传的简历"), 0); 
			break;
		case R.id.submit:
			// Checks run in order: required fields, then phone, then email. The first failure
			// shows a toast and nothing is submitted.
			if(!checkRequiredFields()){
				Toast.makeText(this, "请至少完成必填项目!", Toast.LENGTH_SHORT).show();
			}else if(!isPhoneValid()){
				Toast.makeText(this, "手机号不合法!", Toast.LENGTH_SHORT).show();
			}else if(!isEmailValid()){
				Toast.makeText(this, "邮箱不合法!", Toast.LENGTH_SHORT).show();
			}else {
				submitRecommend();
			}
			break;
		// The title bar's back icon uses this id.
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_others_introduce);
		// init runs after setContentView because every findViewById in it needs the inflated
		// layout.
		init();
	}

	@Override
	public void onBackPressed() {
		// A showing popup takes the back press, so the first press closes it and a second press
		// leaves the screen.
		if(popup != null && popup.isPopupShowing()){
			popup.dismiss();
		}else {
			super.onBackPressed();
		}
	}
}
