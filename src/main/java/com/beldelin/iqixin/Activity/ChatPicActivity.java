/*
 * Shows a chat picture full-screen in a zoomable PhotoView. onCreate reads the picture address
 * from the "pic" extra, registers this activity as the callback of the shared AdapterImageLoader,
 * then requests the picture with argument 0 and then with argument 1. Any bitmap returned at once
 * is displayed, and the second one replaces the first and hides the progress bar. Results
 * delivered later come through onData as JSON, which is parsed into a Bigpic whose local file is
 * decoded and shown.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Bigpic;
import com.beldelin.iqixin.imagezoom.PhotoView;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.AdapterDataCallback;
import com.beldelin.iqixin.service.AdapterImageLoader;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 
 * @ClassName: ChatPicActivity
 * @Description: 显示聊天过程中，聊天气泡中照片的界面
 */
public class ChatPicActivity extends  BaseActivity implements AdapterDataCallback{
    private CommonTitleBar titleBar;
    private Intent intent;
    private String picPath;//点击聊天气泡中图像的大图地址
    /**
     * Shared singleton; this activity becomes its callback in onCreate and is cleared from it in
     * onBackPressed.
     */
    private AdapterImageLoader mimageLoader;//异步处理类
    private PhotoView ima_pic;
    private ProgressBar progressBar;
    private void setupTitleBar(){
        titleBar= new CommonTitleBar(this);
        titleBar.setCenterText("\u67e5\u770b\u5927\u56fe");
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(new ChatPicBackClickListener(this));
       
    }
    // 实现了下载结果的接口
    @Override
    public void onData(int picNo ,String results) {
        // 获得结果后，封装成大图的bean
        Logger.info("ChatPicActivity", "results="+results);
        // Only picNo 0 is acted on; for other values the progress bar stays visible.
        if (picNo==0) {
            if(results!=null&&!"".equals(results)){
                try {
                    // Malformed JSON throws here and lands in the catch below, which still hides
                    // the progress bar.
                    Bigpic oPortraitUrl =JSON.parseObject(results, Bigpic.class);
                    String uri = oPortraitUrl.getLocalFile();
                    if(uri!=null&&!"".equals(uri)){
                        // decodeFile returns null for a missing or undecodable file; the bar is
                        // then hidden and whatever image is already shown stays.
                        Bitmap mbitmapbig=BitmapFactory.decodeFile(uri);
                        if(mbitmapbig!=null){
                            ima_pic.setImageBitmap(mbitmapbig);
                            progressBar.setVisibility(View.GONE);
                        }else{
                            progressBar.setVisibility(View.GONE);
                        }
                        }
                }catch(Exception e){
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
        }
        }
        
    }
    @Override
    public void onBackPressed() {
        finish();
        // Clearing the callback stops later loader results from reaching this activity.
        mimageLoader.clearCallback();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatpic);
        ActivityStack.getInstance().addActivity(this);
        setupTitleBar();
        ima_pic=(PhotoView) findViewById(R.id.ima_pic);
        //得到从聊天界面传递过来的信息
        intent = getIntent();
        picPath = intent.getStringExtra("pic");
        progressBar=(ProgressBar) findViewById(R.id.progressBar1);
        //异步加载大图和小图
        mimageLoader = AdapterImageLoader.getInstance();
        // Registered before the loadBitmap calls below so that results delivered later can reach
        // onData.
        mimageLoader.setCallback(this, this);
        //加载小图
        if(picPath!=null){
            Bitmap mbitmap=mimageLoader.loadBitmap(picPath , 0);
            if(mbitmap!=null){
                ima_pic.setImageBitmap(mbitmap);
            }
            Logger.info("ChatPicActivity", "\u5c0f\u56fe\u7684 mbitmap="+mbitmap);
        }
    
        //加载大图
        if(picPath!=null){
            // Requested after the small image, so the small one is shown first when only it is
            // available at once; a big bitmap returned here overwrites it.
            Bitmap mbitmapbig=mimageLoader.loadBitmap(picPath , 1);
            if(mbitmapbig!=null){
                ima_pic.setImageBitmap(mbitmapbig);
                progressBar.setVisibility(View.GONE);
            }
            Logger.info("ChatPicActivity", "\u5927\u56fe\u7684 mbitmapbig="+mbitmapbig);
        }        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
    }
    
}
