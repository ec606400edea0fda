/*
 * Filter screen for a job result list: it shows seven single-choice filters plus industry and
 * location, lets the user change each through a picker, and returns the outcome to its caller. The
 * caller passes totalNum, seven Integer index extras and a jobSearchRequest. init turns each index
 * into a label from a resource string array and rebuilds the industry and location labels from the
 * request's IDs. Pickers reply through onActivityResult; clear resets every filter, and confirm
 * sends the indices and request back with RESULT_OK.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Activity.reward.SelectIndustry;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.JobSearchRequest;
import com.beldelin.iqixin.bean.SearchConstant;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SearchJobActivityMore extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout experienceLayout;
	private LinearLayout companyTypeLayout;
	private LinearLayout companyScaleLayout;
	private LinearLayout natureLayout;
	private LinearLayout industryLayout;
	private LinearLayout locationLayout;
	private LinearLayout educationLayout;
	private LinearLayout salaryLayout;
	private LinearLayout startTimeLayout;

	private TextView clearButton;
	private TextView confirmButton;

	private TextView experienceText;
	private TextView companyTypeText;
	private TextView companyScaleText;
	private TextView natureText;
	private TextView industryText;
	private TextView locationText;
	private TextView educationText;
	private TextView startTimeText;
	private TextView salaryText;

	/**
	 * Current choice per filter, used as an index into the matching label array. Each is read from
	 * the intent in init, replaced by a picker's Constant key, reset to 0 by clear and returned on
	 * confirm.
	 */
	private int experienceIndex;
	private int companyTypeIndex;
	private int companyScaleIndex;
	private int natureIndex;
	private int educationIndex;
	private int startTimeIndex;
	private int salaryIndex;
	private int totalNum = 0;

	private CommonTitleBar titleBar;

	/**
	 * Label arrays loaded from resources in init. Each is read at its index field, so an index
	 * outside its array's range throws ArrayIndexOutOfBoundsException.
	 */
	private String[] experienceCN;
	private String[] companyTypeCN;
	private String[] companyScaleCN;
	private String[] natureCN;
	private String[] educationCN;
	private String[] startTimeCN;
	private String[] salaryCN;

	/**
	 * The request returned on confirm; built fresh in init with only industry and location data
	 * from the incoming request.
	 */
	private JobSearchRequest searchRequest;

	// Texts shown for the selected industries and location
	private String industryNames = "";
	private String locationNames = "";

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("筛选");

		// The count is only shown in the title bar's lower line.
		totalNum = (Integer) getIntent().getExtras().get("totalNum");
		titleBar.setCenterBottomText("(从" + totalNum + "个搜索结果中)");

		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);

		experienceLayout = (LinearLayout) findViewById(R.id.ll_jobExperience);
		natureLayout = (LinearLayout) findViewById(R.id.ll_jobNature);
		companyTypeLayout = (LinearLayout) findViewById(R.id.ll_companyType);
		companyScaleLayout = (LinearLayout) findViewById(R.id.ll_companyScale);

		industryLayout = (LinearLayout) findViewById(R.id.ll_jobExpect);
		locationLayout = (LinearLayout) findViewById(R.id.ll_jobPalace);

		// 最高学历
		educationLayout = (LinearLayout) findViewById(R.id.ll_jobEducation);
		startTimeLayout = (LinearLayout) findViewById(R.id.ll_jobSTime);
		salaryLayout = (LinearLayout) findViewById(R.id.ll_jobSalary);

		clearButton = (TextView) findViewById(R.id.tv_clearScreen);
		confirmButton = (TextView) findViewById(R.id.tv_startScreen);

		experienceText = (TextView) findViewById(R.id.tv_getExperience);
		natureText = (TextView) findViewById(R.id.tv_getNature);
		companyScaleText = (TextView) findViewById(R.id.tv_getScale);
		companyTypeText = (TextView) findViewById(R.id.tv_getType);
		industryText = (TextView) findViewById(R.id.tv_getExpect);
		locationText = (TextView) findViewById(R.id.tv_getPalace);

		educationText = (TextView) findViewById(R.id.tv_getEducation);
		startTimeText = (TextView) findViewById(R.id.tv_getSTime);
		salaryText = (TextView) findViewById(R.id.tv_getSalary);

		titleBar.setLeftImageClickListener(this);
		companyScaleLayout.setOnClickListener(this);
		companyTypeLayout.setOnClickListener(this);
		natureLayout.setOnClickListener(this);
		experienceLayout.setOnClickListener(this);
		industryLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		educationLayout.setOnClickListener(this);
		salaryLayout.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);

		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Each extra is cast to Integer and unboxed, so the caller must supply every key; a
		// missing one yields null and a NullPointerException.
		experienceIndex = (Integer) getIntent().getExtras().get("jobExprience");
		companyTypeIndex = (Integer) getIntent().getExtras().get("companyType");
		companyScaleIndex = (Integer) getIntent().getExtras().get(
				"companyScale");
		natureIndex = (Integer) getIntent().getExtras().get("jobNature");
		educationIndex = (Integer) getIntent().getExtras().get("jobEducation");
		startTimeIndex = (Integer) getIntent().getExtras().get("jobSTime");
		salaryIndex = (Integer) getIntent().getExtras().get("jobSalary");
		// Only the industry list and the three location IDs are copied from the incoming request
		// into a new one; its other fields are not carried over. The incoming request must be
		// present, since it is dereferenced without a check.
		searchRequest = new JobSearchRequest();
		JobSearchRequest searchRequest1 = null;
		searchRequest1 = (JobSearchRequest) getIntent().getSerializableExtra(
				"jobSearchRequest");
		// BizIndustry也是要取回来的
		searchRequest.setBizIndustryList(searchRequest1.getBizIndustryList());
		searchRequest.setProvID(searchRequest1.getProvID());
		searchRequest.setCityID(searchRequest1.getCityID());
		searchRequest.setCountyID(searchRequest1.getCountyID());
		experienceCN = getResources().getStringArray(R.array.search_work_year);
		// Each label is the array entry at the index received from the caller.
		experienceText.setText(experienceCN[experienceIndex]);

		companyTypeCN = getResources().getStringArray(
				R.array.search_corp_type_text);
		companyTypeText.setText(companyTypeCN[companyTypeIndex]);

		companyScaleCN = getResources().getStringArray(
				R.array.search_corp_person_num_text);
		companyScaleText.setText(companyScaleCN[companyScaleIndex]);

		natureCN = getResources().getStringArray(R.array.search_job_type_text);
		natureText.setText(natureCN[natureIndex]);

		educationCN = getResources()
				.getStringArray(R.array.search_education_text);
		educationText.setText(educationCN[educationIndex]);

		startTimeCN = getResources().getStringArray(R.array.search_job_date);
		startTimeText.setText(startTimeCN[startTimeIndex]);
		salaryCN = getResources().getStringArray(R.array.salary_range);
		salaryText.setText(salaryCN[salaryIndex]);

		// Industry names are looked up by key among the BIZCLASS constants, and each is added with
		// a leading space. The label is rewritten on every pass and ends with the full string.
		if (searchRequest != null && searchRequest.getBizIndustryList() != null) {
			for (int i = 0; i < searchRequest.getBizIndustryList().size(); i++) {
				industryNames = industryNames
						+ " "
						+ ConstantDataUtil.getInstance()
								.getConsVal(
										ConstantDataUtil.DBConstCategory.BIZCLASS,
										searchRequest.getBizIndustryList()
												.get(i).getBizIndustry());
				industryText.setText(industryNames);
			}
		}
		// An ID of 0 or less counts as unset. The location label is the province, city and county
		// names concatenated without separators.
		if (searchRequest.getProvID() > 0) {
			locationNames += ConstantDataUtil.getInstance().getConsVal(
					ConstantDataUtil.DBConstCategory.LOCATION,
					searchRequest.getProvID());
			Logger.debug("logName", "getProvID：" + locationNames);
		}
		if (searchRequest.getCityID() > 0) {
			String city = ConstantDataUtil.getInstance().getConsVal(
					ConstantDataUtil.DBConstCategory.LOCATION,
					searchRequest.getCityID());
			// The city is skipped when it and the text so far contain one another. For example,
			// province X with city X shows X, not XX.
			if (!locationNames.contains(city) && !city.contains(locationNames)) {
				locationNames += city;
			}
		}
		if (searchRequest.getCountyID() > 0) {
			locationNames += ConstantDataUtil.getInstance().getConsVal(
					ConstantDataUtil.DBConstCategory.LOCATION,
					searchRequest.getCountyID());
		}
		locationText.setText(locationNames);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_job_more);
		init();
	}

	/**
	 * Last Constant returned by any single-choice picker; it is only read right after it is set.
	 */
	private Constant selectedConstant;

	/**
	 * Raw JSON from the last industry and location picker replies, passed back to those pickers as
	 * displayback.
	 */
	private String industryResult = "";
	private String locationResult = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A reply without data changes nothing and skips super.
		if (data != null) {
			// Each single-choice filter is matched by its own pair of request and result codes,
			// with the same request codes onClick uses; any other pair is ignored. The Constant's
			// key becomes the index, so the picker's keys must be valid positions in the matching
			// label array when this screen is opened again.
			if (requestCode == 102 && resultCode == 202) {
				// 选择工作经验
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					experienceIndex = selectedConstant.getKey();
					experienceText.setText(selectedConstant.getValue());
				}
			} else if (requestCode == 105 && resultCode == 205) {
				// 企业性质
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					companyTypeIndex = selectedConstant.getKey();
					companyTypeText.setText(selectedConstant.getValue());
				}
			} else if (requestCode == 106 && resultCode == 206) {
				// 企业规模
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					companyScaleIndex = selectedConstant.getKey();
					companyScaleText.setText(selectedConstant.getValue());
				}
			} else if (requestCode == 107 && resultCode == 207) {
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					natureIndex = selectedConstant.getKey();
					natureText.setText(selectedConstant.getValue());
				}
			} else if (requestCode == 101 && resultCode == 201) {
				// 教育程度
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					educationIndex = selectedConstant.getKey();
					educationText.setText(selectedConstant.getValue());
				}
			} else if (requestCode == 103 && resultCode == 203) {
				// 月收入
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					salaryIndex = selectedConstant.getKey();
					salaryText.setText(selectedConstant.getValue());
				}
			}
			else if (requestCode == 108 && resultCode == 208) {
				// 发布日期
				selectedConstant = (Constant) data.getExtras().get("CONSTANT");
				if (selectedConstant != null) {
					startTimeIndex = selectedConstant.getKey();
					startTimeText.setText(selectedConstant.getValue());
				}
			} 
			else if (requestCode == 1) {
				// Industry reply, accepted for any result code. The new list replaces the old one,
				// and each value is added to the label with a leading space.
				industryResult = data.getStringExtra("industry_result");
				List<Constant> list = JSON.parseArray(industryResult,
						Constant.class);
				if (list != null) {
					ArrayList<SearchConstant> searchList = new ArrayList<SearchConstant>();
					String tempResult = "";
					for (int i = 0; i < list.size(); i++) {
						SearchConstant searchConstant = new SearchConstant();
						tempResult += " " + list.get(i).getValue();
						// 设置意向行业的集合
						searchConstant.setBizIndustry(list.get(i).getKey());
						searchList.add(searchConstant);
					}
					searchRequest.setBizIndustryList(searchList);
					industryText.setText(tempResult);
				}
			} else if (requestCode == 0) {
				// Location reply, accepted for any result code. City and county are zeroed first,
				// then entries are read by position: 0 province, 1 city, 2 county. The province is
				// only replaced when the list has an entry, so a one-entry list sets a province
				// and leaves city and county at 0.
				locationResult = data.getStringExtra("location_result");
				List<Constant> list = JSON.parseArray(locationResult,
						Constant.class);
				if (list != null) {
					String tempResult = "";
					searchRequest.setCityID(0);
					searchRequest.setCountyID(0);
					for (int i = 0; i < list.size(); i++) {
						tempResult += list.get(i).getValue();
						if (i == 0) {
							searchRequest.setProvID(list.get(i).getKey());
						} else if (i == 1) {
							searchRequest.setCityID(list.get(i).getKey());
						} else if (i == 2) {
							searchRequest.setCountyID(list.get(i).getKey());
						}
					}
					locationText.setText(tempResult);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);

		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.ll_jobExperience:
			// Each single-choice picker gets its filter's name under CONSTANT and the current
			// index as Position. The request code here is the one its onActivityResult branch
			// checks.
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "WORKYEAR");
			intent.putExtra("Position", experienceIndex);
			startActivityForResult(intent, 102);
			break;
		case R.id.ll_companyType:
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "COMPANYTYPE");
			intent.putExtra("Position", companyTypeIndex);
			startActivityForResult(intent, 105);
			break;
		case R.id.ll_companyScale:
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "COMPANYSCALE");
			intent.putExtra("Position", companyScaleIndex);
			startActivityForResult(intent, 106);
			break;
		case R.id.ll_jobNature:
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "WORKNATURE");
			intent.putExtra("Position", natureIndex);
			startActivityForResult(intent, 107);
			break;

		case R.id.ll_jobExpect:
			intent = new Intent();
			intent.setClass(this, SelectIndustry.class);
			intent.putExtra("sig", true);
			intent.putExtra("displayback", industryResult);
			startActivityForResult(intent, 1);
			break;
		// Location uses request code 0 and industry uses 1; both are matched in onActivityResult
		// without a result code check.
		case R.id.ll_jobPalace:
			intent = new Intent();
			intent.setClass(this, SelectLoaction.class);
			intent.putExtra("displayback", locationResult);
			startActivityForResult(intent, 0);
			break;
		case R.id.ll_jobEducation:
			intent = new Intent();
			// Education is the one filter that opens CommonConstantActivity rather than
			// CommonConstantActivity2.
			intent.setClass(this, CommonConstantActivity.class);
			intent.putExtra("CONSTANT", "DEGREE");
			intent.putExtra("Position", educationIndex);
			startActivityForResult(intent, 101);
			break;
		case R.id.ll_jobSTime:
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "SENDDATE");
			intent.putExtra("Position", startTimeIndex);
			startActivityForResult(intent, 108);
			break;
		case R.id.ll_jobSalary:
			intent = new Intent();
			intent.setClass(this, CommonConstantActivity2.class);
			intent.putExtra("CONSTANT", "SALARY");
			intent.putExtra("Position", salaryIndex);
			startActivityForResult(intent, 103);
			break;

		case R.id.tv_clearScreen:
			// Clear resets every index to the first entry of its array and shows those labels. It
			// also empties the industry and location texts, clears the industry list in place and
			// zeroes the location IDs. The screen stays open.
			experienceIndex = 0;
			companyTypeIndex = 0;
			companyScaleIndex = 0;
			natureIndex = 0;
			educationIndex = 0;
			salaryIndex = 0;
			startTimeIndex = 0;

			industryNames = "";
			locationNames = "";
			experienceText.setText(experienceCN[experienceIndex]);
			companyTypeText.setText(companyTypeCN[companyTypeIndex]);
			companyScaleText.setText(companyScaleCN[companyScaleIndex]);
			natureText.setText(natureCN[natureIndex]);
			educationText.setText(educationCN[educationIndex]);
			salaryText.setText(salaryCN[salaryIndex]);
			startTimeText.setText(startTimeCN[startTimeIndex]);

			locationText.setText(locationNames);
			industryText.setText(industryNames);
			if (searchRequest.getBizIndustryList() != null) {
				searchRequest.getBizIndustryList().clear();
			}

			searchRequest.setProvID(0);
			searchRequest.setCityID(0);
			searchRequest.setCountyID(0);

			break;
		case R.id.tv_startScreen:
			intent = new Intent();
			// The keys are the ones init reads, so the caller can pass these extras back unchanged
			// to reopen the screen with the same choices.
			intent.putExtra("jobExprience", experienceIndex);
			intent.putExtra("companyType", companyTypeIndex);
			intent.putExtra("companyScale", companyScaleIndex);
			intent.putExtra("jobNature", natureIndex);
			intent.putExtra("jobEducation", educationIndex);
			intent.putExtra("jobSalary", salaryIndex);
			intent.putExtra("jobSTime", startTimeIndex);
			intent.putExtra("jobSearchRequest", searchRequest);
			setResult(RESULT_OK, intent);
			// setResult runs before the finish, so the caller's onActivityResult receives these
			// extras.
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the addActivity call in init.
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
