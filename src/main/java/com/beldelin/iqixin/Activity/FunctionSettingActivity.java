/*
 * Shows four switches: alert sound, vibration, picture-text message cache and font size. It keeps
 * each one in the user's SharedPreferences. init binds the groups, and loadSettings then checks
 * the buttons from the stored values. onCheckedChanged writes each change back at once. The cache
 * switch is also passed to the native layer as a small JSON flag. The activity joins ActivityStack
 * in init and leaves it in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.SelectRadioGroup;

/**
 * 功能设置
 */
public class FunctionSettingActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener
{

    // 标题栏
    private CommonTitleBar mTitleBar;
    /**
     * The group references are compared by identity in onCheckedChanged to tell which setting
     * changed.
     */
    private SelectRadioGroup radg_WarningTone, radg_ShakeWarning,
            radg_PicTextCache;// 警告提示音、震动警告、图文消息缓存,字体大小RadioGroup容器
    private SelectRadioGroup radg_PicTextCacheFont;
    private RadioButton radb_WarningToneOpen, radb_WarningToneOff,
            radb_ShakeWarningOpen, radb_ShakeWarningOff,
            radb_PicTextCacheOpen, radb_PicTextCacheOff;// //警告提示音、震动警告、图文消息缓存单选按钮（开启、关闭）
    private RadioButton radb_PicTextCacheFontBig, radb_PicTextCacheFontNormal,
            radb_PicTextCacheFontSmall;// 字体大小

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuctionsetting);
        init();
    }

    // 回调
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        SharedPreferences settings = AppUtils.getUserPrefs(this);
        SharedPreferences.Editor edit = settings.edit();

        // At most one checkedId test in each branch can be true, and commit() writes to storage
        // synchronously before returning.
        if (group == radg_WarningTone)
        {// 警告提示音
            if (checkedId == R.id.radb_WarningToneOpen)
            {
                edit.putBoolean("isSound", true);
            }
            if (checkedId == R.id.radb_WarningToneOff)
            {
                edit.putBoolean("isSound", false);
            }

            edit.commit();

        } else if (group == radg_ShakeWarning)
        {
            if (checkedId == R.id.radb_ShakeWarningOpen)
            {
                edit.putBoolean("isShark", true);
            }

            if (checkedId == R.id.radb_ShakeWarningOff)
            {
                edit.putBoolean("isShark", false);
            }

            edit.commit();  //保存

        } else if (group == radg_PicTextCache)
        {
            // 图文消息缓存
            if (checkedId == R.id.radb_PicTextCacheOpen)
            {
                edit.putBoolean("picTextCache", true);
            }

            if (checkedId == R.id.radb_PicTextCacheOff)
            {
                edit.putBoolean("picTextCache", false);
            }

            edit.commit();  //保存

            // 修改webview是的缓存方式
            if (AppUtils.getUserPrefs(FunctionSettingActivity.this).getBoolean(
                    "picTextCache", true))
            {
                // Builds {"LocalWeb":1}; the off branch builds {"LocalWeb":0}. Its byte length is
                // sent along with the handle field.
                String pBuf = "{\"LocalWeb\":" + 1 + "}";
                int pBufLen = pBuf.getBytes().length;
                BeldeLinJni.getInstance().RJSetPicTextCache(handle,
                        pBuf, pBufLen);
            } else
            {
                String pBuf = "{\"LocalWeb\":" + 0 + "}";
                int pBufLen = pBuf.getBytes().length;
                BeldeLinJni.getInstance().RJSetPicTextCache(handle,
                        pBuf, pBufLen);
            }

        } else if (group == radg_PicTextCacheFont)
        {
            // 字体大小
            if (checkedId == R.id.radb_PicTextCacheFontBig)
            {
                // Stored codes are 4 for big, 0 for normal and 1 for small; loadSettings maps them
                // back the same way.
                edit.putInt("textSize", 4); // 特别大
            }
            if (checkedId == R.id.radb_PicTextCacheFontNormal)
            {
                edit.putInt("textSize", 0); //普通
            }
            if (checkedId == R.id.radb_PicTextCacheFontSmall)
            {
                edit.putInt("textSize", 1); //小
            }

            edit.commit();  
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgv_LeftInfo:
            {
                // The title bar's left image is given this listener in init, so a click ends the
                // activity through ActivityStack.
                ActivityStack.getInstance().finishActivity(this);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void init()
    {
        // The base init runs first, then the activity registers with ActivityStack; onDestroy
        // removes it again.
        super.init();
        ActivityStack.getInstance().addActivity(this);
        // 标题栏数据加载
        mTitleBar = new CommonTitleBar(this);
        mTitleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        mTitleBar.setLeftImageClickListener(this);
        mTitleBar.setCenterText("功能设置");
        radg_WarningTone = (SelectRadioGroup) findViewById(R.id.radg_WarningTone);// 警告提示音
        // Listeners are attached before loadSettings runs. RadioGroup.check notifies its listener,
        // so loading writes each value back and sends the cache flag to native code again.
        radg_WarningTone.setOnCheckedChangeListener(this);

        radg_ShakeWarning = (SelectRadioGroup) findViewById(R.id.radg_ShakeWarning);// 震动警告
        radg_ShakeWarning.setOnCheckedChangeListener(this);

        radg_PicTextCache = (SelectRadioGroup) findViewById(R.id.radg_PicTextCache);// 图文消息缓存
        radg_PicTextCache.setOnCheckedChangeListener(this);

        radg_PicTextCacheFont = (SelectRadioGroup) findViewById(R.id.radg_PicTextCacheFont);// 字体大小
        radg_PicTextCacheFont.setOnCheckedChangeListener(this);

        // 警告提示音
        radb_WarningToneOpen = (RadioButton) findViewById(R.id.radb_WarningToneOpen);
        radb_WarningToneOff = (RadioButton) findViewById(R.id.radb_WarningToneOff);

        // 震动警告
        radb_ShakeWarningOpen = (RadioButton) findViewById(R.id.radb_ShakeWarningOpen);
        radb_ShakeWarningOff = (RadioButton) findViewById(R.id.radb_ShakeWarningOff);

        // 图文消息缓存
        radb_PicTextCacheOpen = (RadioButton) findViewById(R.id.radb_PicTextCacheOpen);
        radb_PicTextCacheOff = (RadioButton) findViewById(R.id.radb_PicTextCacheOff);

        // 字体大小
        radb_PicTextCacheFontBig = (RadioButton) findViewById(R.id.radb_PicTextCacheFontBig);
        radb_PicTextCacheFontNormal = (RadioButton) findViewById(R.id.radb_PicTextCacheFontNormal);
        radb_PicTextCacheFontSmall = (RadioButton) findViewById(R.id.radb_PicTextCacheFontSmall);

        // Runs last, because every group must be found before check() is called on it.
        loadSettings();
    }

    /**
     * 加载配置信息
     */
    private void loadSettings()
    {
        SharedPreferences settings = AppUtils.getUserPrefs(this);
        // A setting never saved defaults to on for sound, vibration and cache, and to 0 (normal)
        // for font size.
        boolean isSound = settings.getBoolean("isSound", true);
        boolean isShark = settings.getBoolean("isShark", true);
        boolean picTextCache = settings.getBoolean("picTextCache", true);
        int textSize = settings.getInt("textSize", 0);
        if (isSound)
        {
            radg_WarningTone.check(R.id.radb_WarningToneOpen);
        } else
        {
            radg_WarningTone.check(R.id.radb_WarningToneOff);
        }
        if (isShark)
        {
            radg_ShakeWarning.check(R.id.radb_ShakeWarningOpen);
        } else
        {
            radg_ShakeWarning.check(R.id.radb_ShakeWarningOff);
        }
        if (picTextCache)
        {
            radg_PicTextCache.check(R.id.radb_PicTextCacheOpen);
        } else
        {
            radg_PicTextCache.check(R.id.radb_PicTextCacheOff);
        }

        // A stored size that is not 4, 0 or 1, e.g. 2, leaves no font button checked.
        if (textSize == 4) //  特别大
        {
            radg_PicTextCacheFont.check(R.id.radb_PicTextCacheFontBig);
        } else if (textSize == 0) //  普通
        {
            radg_PicTextCacheFont.check(R.id.radb_PicTextCacheFontNormal);
        } else if ( textSize == 1) //  小
        {
            radg_PicTextCacheFont.check(R.id.radb_PicTextCacheFontSmall);
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
