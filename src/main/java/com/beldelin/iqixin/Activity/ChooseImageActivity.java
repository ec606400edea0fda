/*
 * Image picker that lists the device's MediaStore pictures in a grid. init restores any earlier
 * selection from the "SelectPic" JSON extra, a map keyed by the MD5 of each file path. It then
 * queries external images larger than 50000 bytes, newest id first, and builds one PhotoAlbum per
 * row, pre-checking those whose key is already selected. The same selectedPics map is handed to
 * ChooseImageAdapter. The complete button returns that map as JSON under "SelectPic" with result
 * code 301, the form init reads on entry.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.adapter.ChooseImageAdapter;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ChooseImageActivity extends BaseActivity implements View.OnClickListener {
    public static boolean multiSelect = true;

    private CommonTitleBar titleBar;

    private GridView gridView;

    /**
     * Read by position in init: index 0 is the path, 1 the id, 2 the title, 3 the display name and
     * 4 the size, so this order must not change.
     */
    String[] imageColumns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE };

    String[] sizeColumns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.HEIGHT,
            MediaStore.Images.ImageColumns.WIDTH };

    private List<PhotoAlbum> albums;

    ChooseImageAdapter adapter;

    boolean loading = false;

    /**
     * Keys are the MD5 of a picture's path, as set by setFID; the LinkedHashMap iterates in the
     * order entries were added.
     */
    private LinkedHashMap<String, String> selectedPics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseimage);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Screen width minus four margins, split into three columns with integer division; for
        // example a 1080 px width and a 10 px margin give (1080 - 40) / 3 = 346.
        int columnWidth = (wm.getDefaultDisplay().getWidth() - this.getResources().getDimensionPixelSize(R.dimen.common_margin_dip_Center) * 4) / 3;
        gridView.setColumnWidth(columnWidth);
    }

    @Override
    public void init() {
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightButtonTextRes(R.string.common_complete);
        titleBar.setRightButtonClickListener(this);
        titleBar.setCenterText("\u9009\u62e9\u56fe\u7247");

        if (getIntent().getExtras() != null && getIntent().getSerializableExtra("SelectPic") != null) {
            // The extra is tested with getSerializableExtra but read with getString, which works
            // because a String extra is Serializable. ChooseImageTypeReference is given as the
            // target type so the parsed result can be assigned to the LinkedHashMap field.
            selectedPics = JSON.parseObject(getIntent().getExtras().getString("SelectPic"),
                    new ChooseImageTypeReference(this));
            Logger.info("BELDELIN", "selectPic = (HashMap<String, Object>) getIntent().getExtras().get(");
        } else {
            selectedPics = new LinkedHashMap<String, String>();
            Logger.info("BELDELIN", "selectPic = new HashMap<String, Object>();");
        }

        albums = new ArrayList<PhotoAlbum>();

        PhotoAlbum album;

        long searchImagebegintime = System.currentTimeMillis();
        // The selection drops files of 50000 bytes or less, and "_id desc" puts the most recently
        // added rows first. A null cursor is handled in the else branch and leaves albums empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, "_size>50000", null, "_id desc");
        Logger.info("BELDELIN", "this.getContentResolver().query\u6240\u9700\u8981\u7684\u65f6\u95f4\u4e3a\uff1a" + (System.currentTimeMillis() - searchImagebegintime));
        if (cursor != null) {
            Logger.info("BELDELIN", "cursor\u4e0d\u4e3anull");
            long beginNum = System.currentTimeMillis();
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
            cursor.moveToFirst();

            // 整个手机中的照片
            while (!cursor.isAfterLast()) {

                album = new PhotoAlbum();
                // The FID is the MD5 of the path, the same key the selection map uses, so a
                // picture is pre-checked only if its path is unchanged since it was selected.
                album.setFID(Md5Utils.stringMd5(cursor.getString(0)));
                album.setPicSrc(cursor.getString(0));
                album.setPicId(cursor.getLong(1));
                album.setPicTitle(cursor.getString(2));
                album.setPicDisplayName(cursor.getString(3));
                album.setPicSize(cursor.getInt(4));

                if (selectedPics.containsKey(album.getFID())) {
                    album.setIsChecked(true);
                }

                albums.add(album);
                Logger.info("BELDELIN", "\u56fe\u7247\u7684\u5730\u5740\u4e3a\uff1a" + JSON.toJSONString(album));
                cursor.moveToNext();
            }
            Logger.info("BELDELIN", "\u67e5\u8be2\u56fe\u7247\u6240\u9700\u8981\u7684\u65f6\u95f4\u4e3a\uff1a" + (System.currentTimeMillis() - beginNum));
            cursor.close();
        } else {
            Logger.info("BELDELIN", "cursor\u4e3anull");
        }

        adapter = new ChooseImageAdapter(this, albums, selectedPics);
        gridView = (GridView) findViewById(R.id.griv_ChooseImage);
        gridView.setOnScrollListener(new ChooseImageScrollListener(this));
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;

            case R.id.btn_RightInfo:
                Logger.info("BELDELIN", "\u60a8\u70b9\u51fb\u4e86\u53f3\u8fb9\u7684Button\u6309\u94ae");
                // At least one picture must be selected; otherwise a toast is shown and the screen
                // stays open.
                if (selectedPics.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("SelectPic", JSON.toJSONString(selectedPics));
                    // Result code 301 with the map as JSON under "SelectPic", the same key init
                    // reads on entry.
                    setResult(301, intent);
                    ActivityStack.getInstance().finishActivity(this);
                } else {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u5f20\u56fe\u7247", 2000).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
