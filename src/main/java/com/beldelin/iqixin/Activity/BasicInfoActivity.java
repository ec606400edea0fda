/*
 * Edits the user's personal profile. init binds the form widgets and then requests the stored
 * profile; fillForm copies a UserInfo into the widgets; collectUserInfoJson copies the widgets
 * back into the same userInfo object and serializes it for upload. Degree, work years and
 * residence are picked in other activities and come back through onActivityResult, which writes
 * each one to its label and to userInfo at the same time, while the birth year comes from a date
 * picker dialog. Gender and marital status are stored as small integers and mapped to and from
 * radio buttons. The title bar's right button and the next-step view both save through
 * saveUserInfo.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Activity.reward.SelectLoaction;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：个人信息界面
 */
public class BasicInfoActivity extends BaseActivity implements View.OnClickListener {

	private CommonTitleBar titleBar;

	// ***************************可输入布局*******************************
	private CommonResumeEditText realNameEdit;
	private CommonResumeEditText nickNameEdit;
	private CommonResumeEditText professionEdit;
	private CommonResumeEditText personalDescEdit;
	private CommonResumeEditText mobileEdit;
	private CommonResumeEditText emailEdit;
	private CommonResumeEditText qqEdit;

	// ***************************不可输入布局*******************************
	TextView birthDayView, locationView;
	// 工作年限
	private TextView workYearView;
	// 最高学历
	private TextView topDegreeView;

	// 性别单选按钮
	private RadioButton maleRadio;

	private RadioButton femaleRadio;

	private RadioButton sexSecretRadio;
	// 婚姻单选按钮
	private RadioButton notMarriageRadio;

	private RadioButton haveMarriageRadio;

	private RadioButton divorcedRadio;

	private RadioButton marriageSecretRadio;

	// 将需要执行点击事件的View放入视图的成员变量引用中
	private View topDegreeLayout;

	private View workYearLayout;

	private View birthDayLayout;

	private View locationLayout;

	LocationHelper userInfoHolder;

	/**
	 * Profile object used by every path: created empty in init, updated by picker results and by
	 * collectUserInfoJson, then serialized on save. The province, city and county keys have no
	 * widget of their own, so they are kept only in this object.
	 */
	UserInfo userInfo;

	/**
	 * 请求服务器数据 BeldeLinService service数据服务类，调用getData请求服务器数据传入task
	 * 参数：Task类，UserInfoLoadCallback。
	 */
	private void loadUserInfo() {
		// Request with the fixed code 1002102 and no parameters; UserInfoLoadCallback is given
		// this activity.
		Task task = new Task(1002102, null);
		BeldeLinService.getData(task, new UserInfoLoadCallback(this));
	}

	/**
	 * 根据服务器数据中的性别，在UI上选中对应的单选按钮
	 */
	private void setGenderRadio(int gender) {
		// Code 2 selects male, 1 selects female, and any other value, including 0, selects the
		// secret option; getGender applies the reverse mapping.
		if (gender == 2) {
			maleRadio.setChecked(true);
		} else if (gender == 1) {
			femaleRadio.setChecked(true);
		} else {
			sexSecretRadio.setChecked(true);
		}
	}

	/**
	 * 将服务器数据UserInfo显示到控件上
	 */
	void fillForm(UserInfo userInfo) {
		// 如果服务器传回来的值不为空，则userInfo.getFullName()存的值等于realNameEdit所存的包含内容
		if (!StringUtils.isEmpty(userInfo.getFullName())) {
			// Every field is rewritten, and an empty source value gives empty text, so values from
			// an earlier fill do not survive a reload.
			realNameEdit.setText(userInfo.getFullName());
		} else {
			realNameEdit.setText("");
		}
		if (!StringUtils.isEmpty(userInfo.getNickName())) {

			nickNameEdit.setText(userInfo.getNickName());

		} else {
			nickNameEdit.setText("");
		}
		if (!StringUtils.isEmpty(userInfo.getCurJobTitle())) {

			professionEdit.setText(userInfo.getCurJobTitle());

		} else {
			professionEdit.setText("");
		}
		// Diploma and job year are stored as constant numbers and shown through ConstantDataUtil's
		// lookup for the education and work-year categories; the labels hold the text, while
		// userInfo keeps the number.
		topDegreeView.setText(ConstantDataUtil.getInstance().getStrByConstNum(
				this, NormalConstCategory.EDUCATION, userInfo.getDiploma()));
		workYearView.setText(ConstantDataUtil.getInstance().getStrByConstNum(
				this, NormalConstCategory.WORK_YEAR, userInfo.getJobYear()));
		// The birth date holds only a year here; 0 or a negative value leaves the label empty,
		// which collectUserInfoJson then treats as no change.
		if (userInfo.getBirthDate() > 0) {
			birthDayView.setText(String.valueOf(userInfo.getBirthDate()));
		} else {
			birthDayView.setText("");

		}
		// 显示性别单选按钮
		setGenderRadio(userInfo.getGender());
		// Marriage code 3 selects divorced, 2 married, 1 not married, and anything else the secret
		// option.
		setMarriageRadio(userInfo.getMarriage());
		if (!StringUtils.isEmpty(userInfo.getBriefIntro())) {

			personalDescEdit.setText(userInfo.getBriefIntro());

		} else {
			personalDescEdit.setText("");

		}
		if (!StringUtils.isEmpty(userInfo.getResidence())) {

			locationView.setText(userInfo.getResidence());

		} else {
			locationView.setText("");
		}
		if (!StringUtils.isEmpty(userInfo.getEmail())) {

			emailEdit.setText(userInfo.getEmail());

		} else {
			emailEdit.setText("");

		}
		if (!StringUtils.isEmpty(userInfo.getMobile())) {

			mobileEdit.setText(userInfo.getMobile());

		} else {
			mobileEdit.setText("");

		}
		if (!StringUtils.isEmpty(userInfo.getQQ())) {

			qqEdit.setText(userInfo.getQQ());

		} else {
			qqEdit.setText("");

		}
	}

	/**
	 * 获取是哪个单选按钮选中从而存储性别
	 */
	private int getGender() {

		// Male gives 2, female gives 1, and the secret button or no selection gives 0, matching
		// setGenderRadio.
		return maleRadio.isChecked() ? 2 : femaleRadio
				.isChecked() ? 1 : 0;
	}

	/**
	 * 设置婚姻单选按钮
	 */
	private void setMarriageRadio(int marriage) {
		if (marriage == 3) {
			divorcedRadio.setChecked(true);
		} else if (marriage == 2) {
			haveMarriageRadio.setChecked(true);
		} else if (marriage == 1) {
			notMarriageRadio.setChecked(true);
		} else {
			marriageSecretRadio.setChecked(true);
		}
	}

	/**
	 * 获取是哪个单选按钮选中从而存储婚姻
	 */
	private int getMarriage() {

		// Checked from divorced downward, returning 3, 2 or 1, or 0 when only the secret option or
		// nothing is checked; this matches setMarriageRadio.
		return divorcedRadio.isChecked() ? 3
				: haveMarriageRadio.isChecked() ? 2
						: notMarriageRadio.isChecked() ? 1
								: 0;
	}

	/**
	 * 上传数据
	 */
	private void saveUserInfo() {
		// The serialized profile travels as one string under the key UserCard, with request code
		// 1002103.
		Map<String, Object> requestParams = new HashMap<String, Object>();
		requestParams.put("UserCard", collectUserInfoJson());
		Task task = new Task(1002103, requestParams);
		BeldeLinService.getData(task, new SaveProfileCallback(this));
	}

	/**
	 * 显示出生年份选择框，未设置时默认从1985年开始
	 */
	private void showBirthDatePicker() {
		// An unset birth date is 0, so the 1000 threshold sends both unset and implausible values
		// to the default of 1985; a stored 1990 opens the picker at 1990.
		int myear = Integer.parseInt(String.valueOf(userInfo.getBirthDate()));
		if (myear <= 1000) {
			myear = 1985;
		}
		// 年龄选择框
		DatePickDialog add_birthday = new DatePickDialog(this,
				R.style.add_dialog, myear, 1, 1, 1, null);
		// The listener is given both this activity and the dialog it is attached to.
		add_birthday.setCallback(new BirthDatePickerListener(this, add_birthday));
		add_birthday.show();
	}

	/**
	 * 将界面上的数据写入userInfo，并序列化为上传用的Json
	 * 
	 * @return Json字符串
	 */
	private String collectUserInfoJson() {
		// Widget values overwrite fields of the shared userInfo in place, so the keys set earlier
		// by the pickers (diploma, job year, residence codes) stay alongside them.
		userInfo.setFullName(realNameEdit.getText().toString().trim());
		userInfo.setNickName(nickNameEdit.getText().toString().trim());
		userInfo.setGender(getGender());
		String birth = birthDayView.getText().toString();
		// The label must hold digits only, because Long.parseLong throws on any other text. An
		// empty label leaves the previous birth date untouched, and a year later than the current
		// one is capped, so 3000 is stored as the current year.
		if (!StringUtils.isEmpty(birth)) {
			if (Long.parseLong(birth) > DateUtils.getCurrentYear()) {
				userInfo.setBirthDate(DateUtils.getCurrentYear());
			} else {
				userInfo.setBirthDate(Long.parseLong(birth));
			}
		}
		userInfo.setMarriage(getMarriage());
		userInfo.setCurJobTitle(professionEdit.getText().toString().trim());
		userInfo.setBriefIntro(personalDescEdit.getText().toString().trim());
		// The location label's text goes into both the address and the residence.
		userInfo.setAddress(locationView.getText().toString());
		userInfo.setResidence(locationView.getText().toString());
		userInfo.setEmail(emailEdit.getText().toString());
		userInfo.setMobile(mobileEdit.getText().toString());
		userInfo.setQQ(qqEdit.getText().toString());

		// ProfileFieldFilter is added as a fastjson property filter, so it is consulted for each
		// property of userInfo before that property is written; the logged text and the returned
		// text are the same buffer contents.
		ProfileFieldFilter filter = new ProfileFieldFilter(this);
		SerializeWriter out = new SerializeWriter();
		JSONSerializer serializer = new JSONSerializer(out);
		serializer.getPropertyFilters().add(filter);
		serializer.write(userInfo);
		Logger.info("BELDELIN", "BasciInfoActivity 上传的Json为：" + out.toString());
		return out.toString();
	}

	/**************************** 定义整个页面的初始化方法,被onCreate调用 *************************************/
	/**
	 * ActivityStack堆栈管理activity 点击事件监听者Onclicklistener
	 * 获得控件——>设置控件的点击事件
	 */
	@Override
	public void init() {
		// Runs after setContentView in onCreate, because every findViewById below resolves against
		// that layout.
		super.init();
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("个人信息");

		topDegreeLayout = findViewById(R.id.linel_TopDegree);
		topDegreeLayout.setOnClickListener(this);
		workYearLayout = findViewById(R.id.linel_WorkYear);
		workYearLayout.setOnClickListener(this);
		birthDayLayout = findViewById(R.id.linel_Birthday);
		birthDayLayout.setOnClickListener(this);
		// 分别获得界面的控件
		realNameEdit = (CommonResumeEditText) findViewById(R.id.edit_RealName);
		realNameEdit.setMaxTextCount(16);// 实际名字最多输入16个

		nickNameEdit = (CommonResumeEditText) findViewById(R.id.edit_NickName);
		nickNameEdit.setMaxTextCount(16);

		professionEdit = (CommonResumeEditText) findViewById(R.id.edit_Profession);
		professionEdit.setMaxTextCount(30);

		personalDescEdit = (CommonResumeEditText) findViewById(R.id.edit_PersonalDesc);
		// The description field becomes multi-line, with up to 4 visible lines and 320 characters.
		personalDescEdit.setSingleLine(false);
		personalDescEdit.setGravity(Gravity.LEFT | Gravity.CENTER);
		personalDescEdit.setMaxLines(4);
		personalDescEdit.setMaxTextCount(320);

		birthDayView = (TextView) findViewById(R.id.txtv_BirthDay);
		locationView = (TextView) findViewById(R.id.txtv_Location);
		workYearView = (TextView) findViewById(R.id.txtv_WorkYear);
		topDegreeView = (TextView) findViewById(R.id.txtv_TopDegree);

		maleRadio = (RadioButton) findViewById(R.id.radb_Male);
		femaleRadio = (RadioButton) findViewById(R.id.radb_Female);
		sexSecretRadio = (RadioButton) findViewById(R.id.radb_SexSecret);

		notMarriageRadio = (RadioButton) findViewById(R.id.radb_NotMarriage);
		haveMarriageRadio = (RadioButton) findViewById(R.id.radb_HaveMarriage);
		divorcedRadio = (RadioButton) findViewById(R.id.radb_Divorced);
		marriageSecretRadio = (RadioButton) findViewById(R.id.radb_MarriageSecret);

		// Mobile is limited to 11 characters on the phone keypad; QQ below is digits only, up to
		// 20.
		mobileEdit = (CommonResumeEditText) findViewById(R.id.edit_MobilePhone);
		mobileEdit.setMaxTextCount(11);
		mobileEdit.setInputType(InputType.TYPE_CLASS_PHONE);

		emailEdit = (CommonResumeEditText) findViewById(R.id.edit_EmailNum);
		emailEdit.setMaxTextCount(50);
		emailEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);// 限定邮箱格式

		qqEdit = (CommonResumeEditText) findViewById(R.id.edit_QQNum);
		qqEdit.setInputType(InputType.TYPE_CLASS_NUMBER);// 限定数字格式
		qqEdit.setMaxTextCount(20);

		locationLayout = findViewById(R.id.linel_Location);
		locationLayout.setOnClickListener(this);
		locationView = (TextView) findViewById(R.id.txtv_Location);

		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);

		titleBar.setRightButtonText("保存");
		titleBar.setRightButtonClickListener(this);// 右键保存数据

		// userInfo exists before the load request is sent, so a save works even if no profile has
		// arrived yet; in that case it carries only what the widgets hold.
		userInfo = new UserInfo();

		loadUserInfo();
	}

	/**************************** 添加响应器 *************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A null intent skips every branch and also the call to super.
		if (intent != null) {
			// Each branch accepts only its own pair of request and result codes: 101/201 for
			// degree, 102/202 for work years, 10/6666 for location.
			if (requestCode == 101
					&& resultCode == 201) {// 从学历界面返回
				// getExtras() is assumed non-null once an intent is returned; a missing CONSTANT
				// extra is ignored.
				Constant constantResult = (Constant) intent.getExtras().get(
						"CONSTANT");
				if (constantResult != null) {
					topDegreeView.setText(constantResult.getValue());
					userInfo.setDiploma(constantResult.getKey());
				}
			} else if (requestCode == 102
					&& resultCode == 202) {// 从工作经验界面返回
				Constant constantResult = (Constant) intent.getExtras().get(
						"CONSTANT");
				if (constantResult != null) {
					workYearView.setText(constantResult.getValue());
					userInfo.setJobYear(constantResult.getKey());
				}
			} else if (requestCode == 10
					&& resultCode == 6666) {// 从地理位置界面返回
				String result = intent.getStringExtra("location_result");
				List<Constant> locList = JSON.parseArray(result, Constant.class);
				if (locList != null) {
					String locusText = "";
					// City and county are reset to 0 first, so a shorter selection, such as a
					// province alone, does not keep an older city or county.
					userInfo.setResidCity(0);
					userInfo.setResidCounty(0);
					// Entry 0 sets the province, entry 1 the city and entry 2 the county; any
					// further entries only add text. Values are joined with no separator, and the
					// residence itself is taken from the label at save time.
					for (int i = 0; i < locList.size(); i++) {
						locusText += locList.get(i).getValue();
						if (i == 0) {
							userInfo.setResidProv(locList.get(i).getKey());
						} else if (i == 1) {
							userInfo.setResidCity(locList.get(i).getKey());
						} else if (i == 2) {
							userInfo.setResidCounty(locList.get(i).getKey());
						}
					}
					userInfo.setAddress(locusText);
					locationView.setText(locusText);
				}
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * onClick为实现Onclicklistener接口的方法，监听是哪个View被点击了
	 */
	@Override
	public void onClick(View v) {
		// The request codes used here must match the ones checked in onActivityResult.
		switch (v.getId()) {

		case R.id.linel_TopDegree: {
			// 点击最高学历时
			Intent intent = new Intent();
			intent.setClass(this, CommonConstantActivity.class);
			intent.putExtra("CONSTANT", "DEGREE");
			startActivityForResult(intent,
					101);
		}
			break;
		case R.id.linel_WorkYear: {
			// 点击工作经验时意图跳转
			Intent intent = new Intent();
			intent.setClass(this, CommonConstantActivity.class);
			intent.putExtra("CONSTANT", "WORKYEAR");
			startActivityForResult(intent,
					102);
		}
			break;
		case R.id.linel_Birthday: {
			// 点击出生日期时
			showBirthDatePicker();
		}
			break;
		case R.id.linel_Location: {
			// 点击所在地时，跳转到所在地选择界面
			Intent intent = new Intent();
			intent.setClass(this, SelectLoaction.class);
			startActivityForResult(intent,
					10);
		}
			break;
		case R.id.txtv_Personal_Go: {
			// 点击下一步时
			Intent intent = new Intent();
			intent.setClass(this, ContactModeActivity.class);
			startActivity(intent);
			// The contact-mode screen is started first and the save request is sent afterwards;
			// both use the current form state.
			saveUserInfo();
		}
			break;
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_RightInfo:
			saveUserInfo();
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}

	/**************************** 覆写系统方法 *************************************/
	/**
	 * activity页面加载开始调用的方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basicinfo);
		init();// 自定义的页面初始化
	}

	/**
	 * 页面销毁时从堆栈中移除
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call in init.
		ActivityStack.getInstance().removeActivity(this);
	}

}
