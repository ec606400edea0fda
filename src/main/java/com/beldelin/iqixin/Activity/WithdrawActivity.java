/*
 * Collects a withdrawal request made of an amount, a bank, a card number and a further account
 * field, and checks the amount against the balance passed in the intent. The submit view runs
 * submit, which validates the fields in order and stops at the first failure with a toast. Only
 * when every check passes is the shared Withdraw object serialized with fastjson and sent as task
 * 1002166, with the reply going to WithdrawCallback.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.Withdraw;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener
{
	private CommonTitleBar titleBar;
	private EditText moneyEdit;
	private EditText accountBankEdit;
	private EditText bankCardEdit;
	private EditText identityCardEdit;
	private TextView submitView;
	
	private int balance;
	
	/**
	 * One instance lasts for the whole activity; each submit fills fields as checks pass, so a
	 * failed attempt can leave earlier fields set until the next submit overwrites them.
	 */
	private Withdraw withdraw;
	
	private void submit()
	{
		if(!StringUtils.isEmpty(moneyEdit.getText().toString()))
		{
			// Non-digit text or values beyond the int range are refused like an amount over the
			// balance. An amount equal to the balance is accepted: a balance of 500 allows 500
			// but not 501.
			int money;
			try
			{
				money = Integer.valueOf(moneyEdit.getText().toString());
			}catch(NumberFormatException e)
			{
				Toast.makeText(this, "提现金额不能大于账户余额", 2000).show();
				return;
			}
			if(money > balance)
			{
				Toast.makeText(this, "提现金额不能大于账户余额", 2000).show();
				return;
			}else
			{
				// Parsing the same text again cannot fail, since it already parsed above.
				withdraw.setMoney(Integer.valueOf(moneyEdit.getText().toString()));
			}
		}else
		{
			Toast.makeText(this, "提现金额不能为空", 2000).show();
			return;
		}
		
		// The checks nest, so the first empty field in the order bank, card, then identity-card
		// field decides the message.
		if(!StringUtils.isEmpty(accountBankEdit.getText().toString()))
		{
			withdraw.setCreditInfo(accountBankEdit.getText().toString());
			
			if(!StringUtils.isEmpty(bankCardEdit.getText().toString()))
			{
				withdraw.setCreditCard(bankCardEdit.getText().toString());
				
				if(!StringUtils.isEmpty(identityCardEdit.getText().toString()))
				{
					// The identity-card field's text is stored through setAlipayName.
					withdraw.setAlipayName(identityCardEdit.getText().toString());
				}else
				{
					Toast.makeText(this, "支付宝账号不能为空", 2000).show();
					return;
				}
			}else
			{
				Toast.makeText(this, "银行卡号不能为空", 2000).show();
				return;
			}
		}else
		{
			Toast.makeText(this, "开户银行及支行不能为空", 2000).show();
			return ;
		}
		
		Map<String, Object> dataMap = new HashMap<String, Object>();
		// The whole object is sent as one JSON string under the key Withdraw.
		dataMap.put("Withdraw", JSON.toJSONString(withdraw));
		BeldeLinService.getData(new Task(1002166, dataMap), new WithdrawCallback(this));
	}


	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		
	 	titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("提现申请");
		
		moneyEdit = (EditText)findViewById(R.id.edit_WithDrawSum);
		accountBankEdit = (EditText)findViewById(R.id.edit_AccountBank);
		bankCardEdit = (EditText)findViewById(R.id.edit_BankCard);
		identityCardEdit = (EditText)findViewById(R.id.edit_IdentityCard);
		
		submitView = (TextView)findViewById(R.id.txtv_Submit);
		submitView.setOnClickListener(this);
		
		// Without an Account extra the balance is 0, so any positive amount is refused.
		balance = getIntent().getIntExtra("Account", 0);
		
		withdraw = new Withdraw();
 	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.txtv_Submit:
				submit();
				break;
			case R.id.imgv_LeftInfo:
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
		setContentView(R.layout.activity_withdraw);
		
		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
