/*
 * Lets the user pick one of four resume-import channels and opens ImportResumeActivity for the
 * chosen one. The four channel rows and the title bar's back icon all use this activity as their
 * click listener, so onClick tells them apart by view id. The only thing passed on is the integer
 * extra WebType, 1 to 4 in the order the rows are wired. The activity registers with ActivityStack
 * in init and removes itself in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 简历搬家，选择搬移渠道
 */
public class SelectMoveResumeActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleBar titleBar;

    private View zhiLianView;
    private View qianChengView;
    private View liePinView;
    private View yingCaiView;


    /**
     * 初始化主静态页面
     */
    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText("简历搬家");

        // Each row must exist in activity_selectmoveresume, otherwise findViewById returns null
        // and setOnClickListener throws.
        zhiLianView = findViewById(R.id.linel_SelectZhiLian);
        zhiLianView.setOnClickListener(this);

        qianChengView = findViewById(R.id.linel_SelectQianCheng);
        qianChengView.setOnClickListener(this);

        liePinView = findViewById(R.id.linel_SelectLiePin);
        liePinView.setOnClickListener(this);

        yingCaiView = findViewById(R.id.linel_SelectYingCai);
        yingCaiView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Row ids map to WebType 1, 2, 3 and 4; the started screen gets only that number, so
        // changing a value changes which channel it is given.
        switch (v.getId()) {
            case R.id.linel_SelectZhiLian:
                Intent zlIntent = new Intent();
                zlIntent.setClass(this, ImportResumeActivity.class);
                zlIntent.putExtra("WebType", 1);
                startActivity(zlIntent);
                break;
            case R.id.linel_SelectQianCheng:
                Intent qcIntent = new Intent();
                qcIntent.setClass(this, ImportResumeActivity.class);
                qcIntent.putExtra("WebType", 2);
                startActivity(qcIntent);
                break;
            case R.id.linel_SelectLiePin:
                Intent lpIntent = new Intent();
                lpIntent.setClass(this, ImportResumeActivity.class);
                lpIntent.putExtra("WebType", 3);
                startActivity(lpIntent);
                break;
            case R.id.linel_SelectYingCai:
                Intent ycIntent = new Intent();
                ycIntent.setClass(this, ImportResumeActivity.class);
                ycIntent.putExtra("WebType", 4);
                startActivity(ycIntent);
                break;

            // The back icon reaches this handler because init registered this activity as the
            // title bar's left-image listener.
            case R.id.imgv_LeftInfo:    // 返回
                ActivityStack.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmoveresume);
        // init must run after setContentView because it looks up the row views in that layout.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
