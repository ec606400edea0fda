/*
 * Settings screen: a single onClick dispatches taps from the title bar, the setting rows and the
 * font-size popup by view id. Reading text size is stored as the int "textSize" (0 to 4) in user
 * preferences. saveTextSize writes it, and updateFontSizeColors highlights the matching option
 * each time the lazily built popup opens. The picture-and-text cache switch writes the inverse of
 * its reported state to the same store and is restored from it. The update row compares a version
 * name saved in app preferences with the installed one and opens an optional or mandatory update
 * dialog, and onDestroy dismisses those dialogs.
 */
package com.beldelin.iqixin.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.SwitchView;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as fields so onDestroy can dismiss whichever update dialog is still open.
     */
    CustomDialog updateDialog;
    CustomDialog forceUpdateDialog;
    /**
     * 导航条
     */
    private CommonTitleBar titleBar;
    /**
     * Created in onCreate before initViews and reused for every logout tap.
     */
    private ProgressDialog progressDialog;// 等待进度框
    private TextView functionView;    // 功能提醒
    private TextView passwordView;    // 密码修改
    private TextView safeView;        // 帐号与安全
    private TextView clearCacheView;    // 清除缓存
    private TextView updateView;    // 版本更新
    private TextView aboutView;    // 关于我们
    private TextView feedbackView;// 意见反馈
    private TextView textSizeView;

    private View logoutView;        // 退出登录

    /**
     * App-level preferences holding the update info. They are assigned in onCreate after
     * initViews, so only click handling reads them. Text size and the cache switch use user
     * preferences instead.
     */
    private SharedPreferences preferences; // 参数设置

    /**
     * Built on the first showFontSizePopup call and then reused. The five option views below are
     * assigned only then, so updateFontSizeColors and the option click cases rely on the popup
     * having been built.
     */
    PopupWindow fontSizePopup;
    private TextView smallFontView; // 最小字体的TextView
    private TextView normalFontView; // 普通字体的TextView
    private TextView bigFontView; // 大字体的TextView
    private TextView superBigFontView; // 超大号字体的TextView
    private TextView biggestFontView; // 最大的大字体的TextView

    // 是否缓存图文
    private SwitchView picTextCacheSwitch;

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Asks ActivityStack to finish any activity of this class it holds before this screen's
        // views are set up.
        ActivityStack.getInstance().finishActivityByClass(SettingActivity.class);

        titleBar = new CommonTitleBar(this);
        titleBar.setCenterText("设置");
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);

        functionView = (TextView) findViewById(R.id.txtv_SettingFunction);
        functionView.setOnClickListener(this);

        passwordView = (TextView) findViewById(R.id.txtv_SettingPassword);
        passwordView.setOnClickListener(this);

        safeView = (TextView) findViewById(R.id.txtv_SettingSafe);
        safeView.setOnClickListener(this);

        clearCacheView = (TextView) findViewById(R.id.txtv_SettingClear);
        clearCacheView.setOnClickListener(this);

        updateView = (TextView) findViewById(R.id.txtv_SettingUpdate);
        updateView.setOnClickListener(this);

        aboutView = (TextView) findViewById(R.id.txtv_SettingAbout);
        aboutView.setOnClickListener(this);

        feedbackView = (TextView) findViewById(R.id.txtv_SettingFeedback);
        feedbackView.setOnClickListener(this);

        textSizeView = (TextView) findViewById(R.id.txtv_TextSize);
        textSizeView.setOnClickListener(this);

        // The logout row is shown only while LoginManager reports a connection, and this is
        // checked once when the views are set up.
        logoutView = findViewById(R.id.linel_Logout);
        logoutView.setOnClickListener(this);
        // 判断是否登录,已登录显示退出登录按钮
        if (LoginManager.getInstance().isConnected()) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }

        // 图文缓存开关
        picTextCacheSwitch = (SwitchView) findViewById(R.id.SwitchView_PicTextCache);
        picTextCacheSwitch
                .setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(boolean on) {
                        // The stored flag is the opposite of the state the switch reports.
                        // restorePicTextCacheSwitch applies the same inversion, so the two must
                        // change together.
                        boolean isOn = !on;
                        SharedPreferences preferences = AppUtils
                                .getUserPrefs(SettingActivity.this);
                        preferences.edit().putBoolean("picTextCache", isOn)
                                .commit();
                    }
                });
        // Reads the saved flag from user preferences, which defaults to true when the key is
        // absent.
        restorePicTextCacheSwitch();
    }

    /**
     * 存储文字大小
     *
     * @param index 文字大小
     */
    private void saveTextSize(int index) {
        SharedPreferences.Editor editor = AppUtils.getUserPrefs(this)
                .edit();
        // Only 0 to 4 are written; any other index commits the editor unchanged and keeps the old
        // value.
        switch (index) {
            case 0:
                editor.putInt("textSize", 0);
                break;
            case 1:
                editor.putInt("textSize", 1);
                break;
            case 2:
                editor.putInt("textSize", 2);
                break;
            case 3:
                editor.putInt("textSize", 3);
                break;
            case 4:
                editor.putInt("textSize", 4);
                break;
            default:
                break;
        }
        editor.commit();
    }

    /**
     * 字体弹窗
     *
     * @param v
     */
    private void showFontSizePopup(View v) {
        // The layout and option views are inflated once; later calls skip straight to recolouring
        // the options, because textSize may have changed since, and showing the popup.
        if (fontSizePopup == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(
                    R.layout.infoflowwebtext_fontsize_popupwindow, null);
            final View linel = layout.findViewById(R.id.linel_fontsize);
            smallFontView = (TextView) layout
                    .findViewById(R.id.txtv_fontsize_small);
            smallFontView.setOnClickListener(this);
            normalFontView = (TextView) layout
                    .findViewById(R.id.txtv_fontsize_normal);
            normalFontView.setOnClickListener(this);
            bigFontView = (TextView) layout.findViewById(R.id.txtv_fontsize_big);
            bigFontView.setOnClickListener(this);
            superBigFontView = (TextView) layout
                    .findViewById(R.id.txtv_fontsize_superbig);
            superBigFontView.setOnClickListener(this);
            biggestFontView = (TextView) layout
                    .findViewById(R.id.txtv_fontsize_bigerzhanbiger);
            biggestFontView.setOnClickListener(this);
            // The popup is shown full screen, so taps land on this layout. An ACTION_DOWN above
            // the top of linel_fontsize dismisses it, e.g. a tap at y=100 with the panel top at
            // 800. Returning true consumes every touch, so nothing under the popup reacts.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = linel.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (y < height) {
                            fontSizePopup.dismiss();
                        }
                    }
                    return true;
                }
            });
            // The initial width comes from a dimension resource and is replaced with MATCH_PARENT
            // before every show.
            fontSizePopup = new PopupWindow(
                    layout,
                    getResources()
                            .getDimensionPixelSize(
                                    R.dimen.infoflow_lsv_item_applyjobstate_popupwindow_width),
                    LayoutParams.WRAP_CONTENT, true);
        }
        // 更新字体选项颜色
        updateFontSizeColors();

        fontSizePopup.setFocusable(true);
        // 点击区域外消失
        fontSizePopup.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can dismiss the popup.
        fontSizePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // Logs the x offset that would centre the popup at its current width, e.g. display 1080
        // and width 600 give 240. The popup is then shown centred at full size, so this value does
        // not affect placement.
        Logger.info("XINGCHEN", "xPos:" + (width / 2 - fontSizePopup.getWidth() / 2));
        fontSizePopup.setWidth(LayoutParams.MATCH_PARENT);
        fontSizePopup.setHeight(LayoutParams.MATCH_PARENT);
        fontSizePopup.showAtLocation(v, Gravity.CENTER, 0, 0);

    }

    /**
     * 恢复图文缓存开关状态
     */
    private void restorePicTextCacheSwitch() {
        // With a saved value of true (or none), the switch gets setSwitchP(true) and
        // setIsTrunOn(false), mirroring the inverted value the listener writes.
        boolean isPicTextCache = AppUtils.getUserPrefs(this)
                .getBoolean("picTextCache", true);
        if (isPicTextCache) {
            picTextCacheSwitch.setSwitchP(true);
            picTextCacheSwitch.setIsTrunOn(false);
        } else {
            picTextCacheSwitch.setSwitchP(false);
            picTextCacheSwitch.setIsTrunOn(true);
        }
    }

    /***
     * 字体的颜色
     */
    private void updateFontSizeColors() {
        int textSize = AppUtils.getUserPrefs(this).getInt(
                "textSize", 2);
        // Stored values are not in size order: 0 highlights big, 1 small, 2 normal, 3 super big, 4
        // biggest. This matches the values the option taps save. The default 2 highlights normal,
        // and any other value leaves the colours unchanged.
        switch (textSize) {
            case 0:
                smallFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                normalFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                bigFontView.setTextColor(getResources().getColor(
                        R.color.common_orange_Text));
                superBigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                biggestFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                break;
            case 1:
                smallFontView.setTextColor(getResources().getColor(
                        R.color.common_orange_Text));
                normalFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                bigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                superBigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                biggestFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                break;
            case 2:
                smallFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                normalFontView.setTextColor(getResources().getColor(
                        R.color.common_orange_Text));
                bigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                superBigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                biggestFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                break;
            case 3:
                smallFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                normalFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                bigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                superBigFontView.setTextColor(getResources().getColor(
                        R.color.common_orange_Text));
                biggestFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                break;
            case 4:
                smallFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                normalFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                bigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                superBigFontView.setTextColor(getResources().getColor(
                        R.color.common_CenterGray_Text));
                biggestFontView.setTextColor(getResources().getColor(
                        R.color.common_orange_Text));
                break;
        }
    }

    /**
     * 选择更新
     *
     * @param FilePath
     * @param VerDesc
     */
    @Override
    public void SelectUpdate(final String FilePath, String VerDesc) {
        // Optional update: touch and dismiss flags are off, so only the buttons close the dialog.
        // Confirm hands FilePath to SelectUpdateClickListener, and cancel just dismisses.
        updateDialog = CustomDialog.getInstance(SettingActivity.this);
        Effectstype effect = Effectstype.Fall;
        updateDialog
                .setHeaderText("版本更新！")
                .setTitleColor("#555555").setDividerColor("#11000000")
                .setMessage(VerDesc).setMessageColor("#555555")
                .setBackgroundColor("#fbfbfb")
                .setIcon(getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(false).setDismissible(false)
                .setDuration(200).setEffect(effect).setPositiveButton("确定")
                .setNegativeButton("取消")
                .setPositiveClickListener(new SelectUpdateClickListener(this, FilePath))
                .setNegativeClickListener(new CustomDialog.OnNegativeClickListener() {
                    @Override
                    public void OnClick(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 强制更新
     *
     * @param FilePath
     */
    @Override
    public void forceUpdate(final String FilePath) {
        // Mandatory update: the same non-dismissible dialog with a fixed message and only a
        // positive button, so the only way out is ForceUpdateClickListener with FilePath.
        forceUpdateDialog = CustomDialog.getInstance(SettingActivity.this);
        Effectstype effect = Effectstype.Fall;
        forceUpdateDialog
                .setHeaderText("版本更新！")
                .setTitleColor("#555555").setDividerColor("#11000000")
                .setMessage("《星辰求职》迎来重大升级，优化添加了诸多全新功能。旧版本需更新后才能继续使用!")
                .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                .setIcon(getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(false).setDismissible(false)
                .setDuration(200).setEffect(effect).setPositiveButton("马上更新")
                .setPositiveClickListener(new ForceUpdateClickListener(this, FilePath)).show();

    }

    /**
     * One handler for every view that registered this activity, including the popup's font
     * options; unlisted ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtv_SettingClear:    // 清除缓存
                // handle is supplied by the base activity; a non-negative status counts as
                // success.
                int statid = BeldeLinJni.getInstance().Clean_cache(handle);

                if (statid >= 0) {
                    Toast.makeText(getApplicationContext(), "清除缓存成功", 2000).show();
                } else {
                    Toast.makeText(getApplicationContext(), "清除缓存失败", 2000).show();
                }

                break;
            case R.id.linel_Logout:        // 退出登录
                // The dialog is shown before logout starts and is handed to LoginManager.logout
                // together with 0.
                progressDialog.setMessage("正在退出登录...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                LoginManager.getInstance().logout(this, progressDialog, 0);
                break;
            case R.id.txtv_SettingFunction:    // 功能提醒
                startActivity(new Intent(this, NewMessageTipsActivity.class));
                break;
            case R.id.txtv_SettingPassword:    // 密码修改
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.txtv_TextSize:         //阅读页文字设置
                showFontSizePopup(v);
                break;
            case R.id.txtv_SettingUpdate:    // 版本更新
                preferences.getString("updateDate", null);
                String filePath = preferences.getString("FilePath", null);
                String verDesc = preferences.getString("VerDesc", null);
                // Mandatory defaults to 2, which matches neither branch, so a different version
                // name with no stored flag shows nothing. Example: stored VerName "2.1", installed
                // "2.0" and Mandatory 0 open SelectUpdate with the stored FilePath and VerDesc.
                int Mandatory = preferences.getInt("Mandatory",2);
                String VerName = preferences.getString("VerName",null);
                String versionName = AppUtils.getVersionName(this);
                // A missing VerName counts as up to date. The names are compared with equals, so
                // any difference goes to the update branch.
                if (VerName == null || versionName.equals(VerName)) {
                    Toast.makeText(this, "你已经是最新的版本了！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (Mandatory == 1) {     // 强制更新
                        forceUpdate(filePath);
                    } else if (Mandatory == 0){    // 选择更新
                        SelectUpdate(filePath, verDesc);
                    }
                }
                break;
            case R.id.txtv_SettingSafe:     // 帐号与安全: 屏蔽企业
                startActivity(new Intent(this, ShieldCompanyActivity.class));
                break;
            case R.id.txtv_SettingAbout:    // 关于
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.txtv_SettingFeedback:    // 意见反馈
                Intent intent = new Intent(this, SendInfoActivity.class);
                intent.putExtra("FromWhere", 2);
                startActivity(intent);
                break;
            case R.id.imgv_LeftInfo:        // 点击返回按钮
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.txtv_fontsize_small:
                // Each option closes the popup and then saves its value; the next popup opening
                // reads that value to choose the highlighted option.
                fontSizePopup.dismiss();
                saveTextSize(1);
                break;
            case R.id.txtv_fontsize_normal:
                fontSizePopup.dismiss();
                saveTextSize(2);
                break;
            case R.id.txtv_fontsize_big:
                fontSizePopup.dismiss();
                saveTextSize(0);
                break;
            case R.id.txtv_fontsize_superbig:
                fontSizePopup.dismiss();
                saveTextSize(3);
                break;
            case R.id.txtv_fontsize_bigerzhanbiger:
                fontSizePopup.dismiss();
                saveTextSize(4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        progressDialog = new ProgressDialog(this);
        // progressDialog exists before any click can reach logout; preferences is assigned after
        // initViews, which does not read the field.
        initViews();
        preferences = AppUtils
                .getAppPrefs(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so an open dialog is not left attached to a finished
        // activity.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (forceUpdateDialog != null) {
            forceUpdateDialog.dismiss();
        }
        super.onDestroy();
    }
}
