/*
 * Lets the user keep up to five blocked keywords, each shown in one of five fixed input rows. The
 * list blacks drives the rows: clicks add or remove entries, readKeyWordsFromViews first copies
 * typed text into it, and updateKeyWordViews then redraws every row from it. Entries with a
 * positive local id are new and editable. The others have their rows disabled and are removed
 * through a service request. Loading, deleting and submitting go through BeldeLinService tasks,
 * and each reply goes to a callback object that is given this activity.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.Black;
import com.beldelin.iqixin.bean.BlackList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 屏蔽企业Activity
 */
public class ShieldCompanyActivity extends BaseActivity implements View.OnClickListener{

	//Views
	CommonTitleBar titleBar;
	/**
	 * Clicking this row appends a new empty keyword entry while fewer than five entries exist.
	 */
	private View keyWordsLayout;
	private TextView addButton;
	private EditText keyWordOne;
	private EditText keyWordTwo;
	private EditText keyWordThree;
	private EditText keyWordFour;
	private EditText keyWordFive;
	/**
	 * Containers of the five keyword rows; row i is visible only while blacks holds more than i
	 * entries.
	 */
	private View shieldOne;
	private View shieldTwo;
	private View shieldThree;
	private View shieldFour;
	private View shieldFive;
	/**
	 * Delete icons; the icon of row i removes entry i of blacks when that entry exists.
	 */
	private ImageView deleteOne;
	private ImageView deleteTwo;
	private ImageView deleteThree;
	private ImageView deleteFour;
	private ImageView deleteFive;
	//Data
	List<Black> blacks;
	/**
	 * Reused for each submission; submitBlacks overwrites its add list and count before
	 * serializing it.
	 */
	private BlackList blackList;
	
	/**
	 * Binds views and listeners, then seeds blacks with one blank new entry before starting the
	 * load. setContentView in onCreate must run first, or the findViewById lookups here return
	 * null.
	 */
	@Override
	public void init(){
		super.init();
		//Data
		ActivityStack.getInstance().addActivity(this);
		//Views
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("\u5c4f\u853d\u4f01\u4e1a");
		keyWordsLayout = (LinearLayout)findViewById(R.id.linel_ShieldKeyWords);
		keyWordsLayout.setOnClickListener(this);
		addButton = (TextView)findViewById(R.id.txtv_Add_ShieldThem);
		addButton.setOnClickListener(this);
		keyWordOne = (EditText)findViewById(R.id.edit_ShieldKeyWordsOne);
		keyWordTwo = (EditText)findViewById(R.id.edit_ShieldKeyWordsTwo);
		keyWordThree = (EditText)findViewById(R.id.edit_ShieldKeyWordsThree);
		keyWordFour = (EditText)findViewById(R.id.edit_ShieldKeyWordsFour);
		keyWordFive = (EditText)findViewById(R.id.edit_ShieldKeyWordsFive);
		shieldOne  = findViewById(R.id.linel_ShieldOne);
		shieldTwo = findViewById(R.id.linel_ShieldTwo);
		shieldThree = findViewById(R.id.linel_ShieldThree);
		shieldFour = findViewById(R.id.linel_ShieldFour);
		shieldFive = findViewById(R.id.linel_ShieldFive);
		deleteOne = (ImageView)findViewById(R.id.imgv_DeleteOne);
		deleteOne.setOnClickListener(this);
		deleteTwo = (ImageView)findViewById(R.id.imgv_DeleteTwo);
		deleteTwo.setOnClickListener(this);
		deleteThree = (ImageView)findViewById(R.id.imgv_DeleteThree);
		deleteThree.setOnClickListener(this);
		deleteFour = (ImageView)findViewById(R.id.imgv_DeleteFour);
		deleteFour.setOnClickListener(this);
		deleteFive = (ImageView)findViewById(R.id.imgv_DeleteFive);
		deleteFive.setOnClickListener(this);
		//加载屏蔽关键词数据
		blacks = new ArrayList<Black>();
		blackList = new BlackList();
		Black add = new Black();
		// A new entry gets the absolute value of its own hash code as local id; a positive local
		// id is what marks it as editable and submittable.
		add.setLocalBlackId(Math.abs(add.hashCode()));
		blacks.add(add);
		loadBlackList();
	}

	/**
	 * Dispatches the title back icon, submit, add-row and the five delete icons by view id.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgv_LeftInfo://Title Back
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.txtv_Add_ShieldThem://Submit To Add Black Key Words
			submitBlacks();
			break;
		case R.id.linel_ShieldKeyWords://Add a new Key Words in one view.
			// Only five rows exist, so a sixth entry is refused with a toast.
			if(blacks.size() >= 5){
				Toast.makeText(getApplicationContext(), "\u6700\u591a\u80fd\u591f\u6dfb\u52a0\u4e94\u4e2a\u5173\u952e\u5b57", 2000).show();
			}else{
				
				// Typed text is saved into the existing entries before the list grows, because
				// updateKeyWordViews rewrites every row from blacks.
				readKeyWordsFromViews();
				Black add = new Black();
				add.setLocalBlackId(Math.abs(add.hashCode()));
				blacks.add(add);
				updateKeyWordViews();
			}
			break;
		case R.id.imgv_DeleteOne:
			// Text is saved first so that rows shifting up keep what the user typed; deleting
			// entry 0 of three moves entries 1 and 2 into rows one and two and hides row three. An
			// entry whose local id is zero or less is also deleted on the server by its black id,
			// and it is removed locally at once without waiting for the reply.
			if(blacks.size() >= 1){
				readKeyWordsFromViews();
				if(blacks.get(0).getLocalBlackId() > 0){
					blacks.remove(0);
					updateKeyWordViews();
				}else{
					deleteBlack(blacks.get(0).getBlackID());
					blacks.remove(0);
					updateKeyWordViews();
				}
			}
			break;
		case R.id.imgv_DeleteTwo:
			// Same steps as row one, guarded so that this row's entry exists.
			if(blacks.size() >= 2){
				readKeyWordsFromViews();
				if(blacks.get(1).getLocalBlackId() > 0){
					blacks.remove(1);
					updateKeyWordViews();
				}else{
					deleteBlack(blacks.get(1).getBlackID());
					blacks.remove(1);
					updateKeyWordViews();
				}
			}
			break;
		case R.id.imgv_DeleteThree:
			if(blacks.size() >= 3){
				readKeyWordsFromViews();
				if(blacks.get(2).getLocalBlackId() > 0){
					blacks.remove(2);
					updateKeyWordViews();
				}else{
					deleteBlack(blacks.get(2).getBlackID());
					blacks.remove(2);
					updateKeyWordViews();
				}
			}
			break;
		case R.id.imgv_DeleteFour:
			if(blacks.size() >= 4){
				readKeyWordsFromViews();
				if(blacks.get(3).getLocalBlackId() > 0){
					blacks.remove(3);
					updateKeyWordViews();
				}else{
					deleteBlack(blacks.get(3).getBlackID());
					blacks.remove(3);
					updateKeyWordViews();
				}
			}
			break;
		case R.id.imgv_DeleteFive:
			if(blacks.size() >= 5){
				readKeyWordsFromViews();
				if(blacks.get(4).getLocalBlackId() > 0){
					blacks.remove(4);
					updateKeyWordViews();
				}else{
					deleteBlack(blacks.get(4).getBlackID());
					blacks.remove(4);
					updateKeyWordViews();
				}
				
			}
			break;
		default:break;
		}
	}
	/**
	 * 加载屏蔽关键字
	 */
	private void loadBlackList(){
		// Sets the title bar's loading state, then requests the keyword list with the values
		// below; the reply goes to ShieldListCallback.
		titleBar.setLoadingVisibility(0);
		Map<String,Object> values = new HashMap<String,Object>();
		values.put("LocalFlag"	, 0);
		values.put("GetNum"		, 20);
		values.put("StartIndex"	, 0);
		BeldeLinService.getData(new Task(1002162,values), new ShieldListCallback(this));
	}
	
	/**
	 * 删除一个BlackKey
	 * @param blackId
	 */
	private void deleteBlack(int blackId){
		Logger.info("BELDELIN", "private void doDeleteKeyWords(int blackId) {");
		// Only the server black id is sent; UnshieldSuccessCallback handles the reply while the
		// caller has already dropped the entry locally.
		Map<String,Object> values = new HashMap<String,Object>();
		values.put("BlackId" , blackId);
		BeldeLinService.getData(new Task(1002164,values), new UnshieldSuccessCallback(this));
	}
	
	/**
	 * 提交用户输入的屏蔽关键字
	 */
	private void submitBlacks(){
		// With no entries at all a toast is shown and nothing is sent.
		if(blacks.size() > 0){
			// Same copy as readKeyWordsFromViews, so the latest typed text is used.
			if(blacks.size() > 0)
				blacks.get(0).setKeyName(keyWordOne.getText().toString());
			if(blacks.size() > 1)
				blacks.get(1).setKeyName(keyWordTwo.getText().toString());
			if(blacks.size() > 2)
				blacks.get(2).setKeyName(keyWordThree.getText().toString());
			if(blacks.size() > 3)
				blacks.get(3).setKeyName(keyWordFour.getText().toString());
			if(blacks.size() > 4)
				blacks.get(4).setKeyName(keyWordFive.getText().toString());
			Map<String,Object> values = new HashMap<String,Object>();
			List<Black> list = new ArrayList<Black>();
			// Only new entries with text are sent; for example entries [loaded, new "abc", new ""]
			// give a list holding just "abc".
			for(int i = 0 ; i < blacks.size() ; i++){
				if(blacks.get(i).getLocalBlackId() > 0 && !StringUtils.isEmpty(blacks.get(i).getKeyName())){
					list.add(blacks.get(i));
				}
			}
			// With nothing to send, one toast is shown when fewer than five entries exist and
			// another when all five rows are taken by loaded or blank entries.
			if(list.size() <= 0 && blacks.size() < 5){
					Toast.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u65b0\u7684\u5c4f\u853d\u5173\u952e\u5b57", 2000).show();
			}else if(list.size() <= 0 && blacks.size() == 5){
					Toast.makeText(getApplicationContext(), "\u6700\u591a\u53ea\u80fd\u8bbe\u7f6e\u4e94\u4e2a\u5173\u952e\u5b57", 2000).show();
			}else{//提交屏蔽关键字出来
				blackList.setBlackAddList(list);
				blackList.setBlackNum(list.size());
				Logger.info("BELDELIN", "ShieldCompanyAcitivity \u6dfb\u52a0\u5c4f\u853d\u4f01\u4e1a\u7684Json\u4e3a\uff1a"+ JSON.toJSONString(blackList));
				values.put("Black"	, JSON.toJSONString(blackList));
				BeldeLinService.getData(new Task(1002163,values), new ShieldSuccessCallback(this));
				// The activity finishes right after sending, without waiting for
				// ShieldSuccessCallback.
				ActivityStack.getInstance().finishActivity(this);
			}
		}else{
			Toast.makeText(this, "\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u4e2a\u5c4f\u853d\u4f01\u4e1a", 2000).show();
		}		
	}
	
	/**
	 * 根据关键词列表，更新关键词View
	 */
	final void updateKeyWordViews() {
		Logger.info("BELDELIN", "private void doShieldKeyWords() {");
		//显示数据视图
		if(blacks.size() >= 1){
			shieldOne.setVisibility(View.VISIBLE);
		}else{
			shieldOne.setVisibility(View.GONE);
		}
		if(blacks.size() >= 2){
			shieldTwo.setVisibility(View.VISIBLE);
		}else{
			shieldTwo.setVisibility(View.GONE);
		}
		if(blacks.size() >= 3){
			shieldThree.setVisibility(View.VISIBLE);
		}else{
			shieldThree.setVisibility(View.GONE);
		}
		if(blacks.size() >= 4){
			shieldFour.setVisibility(View.VISIBLE);
		}else{
			shieldFour.setVisibility(View.GONE);
		}
		if(blacks.size() >= 5){
			shieldFive.setVisibility(View.VISIBLE);
		}else{
			shieldFive.setVisibility(View.GONE);
		}
		//显示数据内容
		for(int i = 0 ; i < blacks.size() ; i++){
			if(i == 0){
				if(blacks.get(i).getLocalBlackId() <= 0)
					keyWordOne.setEnabled(false);
				else
					keyWordOne.setEnabled(true);
				keyWordOne.setText(blacks.get(i).getKeyName());
			}else if(i == 1){
				if(blacks.get(i).getLocalBlackId() <= 0)
					keyWordTwo.setEnabled(false);
				else
					keyWordTwo.setEnabled(true);
				keyWordTwo.setText(blacks.get(i).getKeyName());
			}else if(i == 2){
				if(blacks.get(i).getLocalBlackId() <= 0)
					keyWordThree.setEnabled(false);
				else
					keyWordThree.setEnabled(true);
				keyWordThree.setText(blacks.get(i).getKeyName());
			}else if(i == 3){
				if(blacks.get(i).getLocalBlackId() <= 0)
					keyWordFour.setEnabled(false);
				else
					keyWordFour.setEnabled(true);
				keyWordFour.setText(blacks.get(i).getKeyName());
			}else if(i == 4){
				if(blacks.get(i).getLocalBlackId() <= 0)
					keyWordFive.setEnabled(false);
				else
					keyWordFive.setEnabled(true);
				keyWordFive.setText(blacks.get(i).getKeyName());
			}
			
		}
		
	}


	/**
	 * 当增加一个屏蔽关键词时，读取屏蔽关键词信息
	 */
	private void readKeyWordsFromViews(){
		// Copies each row's text into the entry at the same index; rows past the list size are
		// ignored.
		if(blacks.size() > 0)
			blacks.get(0).setKeyName(keyWordOne.getText().toString());
		if(blacks.size() > 1)
			blacks.get(1).setKeyName(keyWordTwo.getText().toString());
		if(blacks.size() > 2)
			blacks.get(2).setKeyName(keyWordThree.getText().toString());
		if(blacks.size() > 3)
			blacks.get(3).setKeyName(keyWordFour.getText().toString());
		if(blacks.size() > 4)
			blacks.get(4).setKeyName(keyWordFive.getText().toString());
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, which looks up views in it.
		setContentView(R.layout.activity_shieldcompany);
		init();
	}

	/**
	 * Removes this activity from ActivityStack, matching the add in init.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//Data
		ActivityStack.getInstance().removeActivity(this);
	}
}
