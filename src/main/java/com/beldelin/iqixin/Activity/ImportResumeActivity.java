/*
 * Fetches the site's move parameters and loads its login URL in a WebView with JavaScript turned
 * on. After each page load, an injected script passes the page's full HTML back through the
 * resumePage bridge. onPage moves to the UI thread, where sendResume posts the HTML only if the
 * page holds the keyword. The sent flag stops later pages from posting while an upload is running
 * or after it has succeeded. A failed upload clears the flag, so the next matching page tries
 * again.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CVMovePara;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 简历搬家: the user logs in to the job site chosen in SelectMoveResumeActivity (extra "WebType",
 * 1 to 4). The server gives the site's login page and a keyword that only the resume page holds
 * (task 1002121); once a loaded page holds the keyword its HTML is sent to the server (task 1002122).
 */
public class ImportResumeActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleBar titleBar;
    private WebView webView;
    int webType;
    CVMovePara movePara;
    /**
     * True from the moment an upload starts until it fails, so only one upload runs at a time.
     */
    boolean sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_importresume);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText("简历搬家");

        // Falls back to site 1 when the extra is absent.
        webType = getIntent().getIntExtra("WebType", 1);
        webView = (WebView) findViewById(R.id.webv_ImportResume);
        webView.getSettings().setJavaScriptEnabled(true);
        // This name must match window.resumePage in the script injected by onPageFinished.
        webView.addJavascriptInterface(this, "resumePage");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including the login page and redirects. sendResume
                // picks out the resume page by its keyword.
                view.loadUrl("javascript:window.resumePage.onPage(document.documentElement.outerHTML);");
            }
        });

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("WebType", webType);
        titleBar.setLoadingVisibility(View.VISIBLE);
        // movePara stays null until this answers, and sendResume ignores every page until then.
        BeldeLinService.getData(new Task(1002121, param), new GetDataCallback() {
            @Override
            public void onDataLoaded(int status, String json, int uniqueId) {
                titleBar.setLoadingVisibility(View.GONE);
                if (status >= 0 && !StringUtils.isEmpty(json)) {
                    movePara = JSON.parseObject(json, CVMovePara.class);
                    webView.loadUrl(movePara.getLoginUrl());
                } else {
                    Toast.makeText(ImportResumeActivity.this, R.string.common_getdata_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called from the page's JavaScript with the HTML of each page that finished loading.
     */
    @JavascriptInterface
    public void onPage(final String html) {
        // Bridge calls arrive on a WebView background thread. The work moves to the UI thread,
        // where sent, movePara and the title bar are read and changed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendResume(html);
            }
        });
    }

    void sendResume(String html) {
        // An empty keyword is refused too, because every string contains the empty string and any
        // page would match.
        if (sent || movePara == null || StringUtils.isEmpty(html)
                || StringUtils.isEmpty(movePara.getKeywordInCV()) || !html.contains(movePara.getKeywordInCV())) {
            return;
        }
        // The flag is set before the request, so pages that finish loading during the upload are
        // skipped.
        sent = true;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("WebType", webType);
        param.put("Html", html);
        titleBar.setLoadingVisibility(View.VISIBLE);
        BeldeLinService.getData(new Task(1002122, param), new GetDataCallback() {
            @Override
            public void onDataLoaded(int status, String json, int uniqueId) {
                titleBar.setLoadingVisibility(View.GONE);
                if (status >= 0) {
                    Toast.makeText(ImportResumeActivity.this, "简历导入成功", Toast.LENGTH_SHORT).show();
                    ActivityStack.getInstance().finishActivity(ImportResumeActivity.this);
                } else {
                    // Clearing the flag lets the next loaded page that holds the keyword be sent
                    // again.
                    sent = false;
                    Toast.makeText(ImportResumeActivity.this, "简历导入失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgv_LeftInfo) {
            ActivityStack.getInstance().finishActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
