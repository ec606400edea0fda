package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片备注: a caption for each photo before it is uploaded ("ListData", the chosen photos with the
 * FID and the local path in PlayURL; UploadFileActivity), or a new name for one photo already in
 * the showcase ("IsUpdate" with "CorpMedia"; ShowLargePictureActivity). "完成" answers with code
 * 10 and the same extra, each item's MediaName set from its box.
 */
public class AddPicRemarkActivity extends BaseActivity implements View.OnClickListener {

    CommonTitleBar titleBar;
    // The picture shown for a renamed photo (loaded by its FID) or the first chosen photo.
    ImageView pictureView;
    // The photo being renamed.
    CorpMedia picRemark;
    boolean isUpdate;
    ArrayList<CorpMedia> listData;
    List<EditText> remarkEdits = new ArrayList<EditText>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.common_titlebar, root, true);
        ScrollView scroll = new ScrollView(this);
        LinearLayout items = new LinearLayout(this);
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items);
        root.addView(scroll);
        setContentView(root);

        isUpdate = getIntent().getBooleanExtra("IsUpdate", false);
        if (isUpdate) {
            picRemark = (CorpMedia) getIntent().getSerializableExtra("CorpMedia");
            listData = new ArrayList<CorpMedia>();
            listData.add(picRemark);
        } else {
            listData = (ArrayList<CorpMedia>) getIntent().getSerializableExtra("ListData");
            if (listData == null) {
                listData = new ArrayList<CorpMedia>();
            }
        }
        for (CorpMedia media : listData) {
            ImageView image = new ImageView(this);
            int size = (int) (160 * getResources().getDisplayMetrics().density);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.drawable.common_data_unload_bg);
            items.addView(image);
            EditText edit = new EditText(this);
            edit.setHint("添加照片描述");
            if (!StringUtils.isEmpty(media.getMediaName())) {
                edit.setText(media.getMediaName());
            }
            items.addView(edit);
            remarkEdits.add(edit);
            if (pictureView == null) {
                pictureView = image;
            } else if (!StringUtils.isEmpty(media.getPlayURL())) {
                BeldeLinService.getBitmap(media.getFID(), 3, media.getPlayURL(), new ItemBitmapCallback(image));
            }
        }
        init();
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText(isUpdate ? "修改描述" : "添加描述");
        titleBar.setRightButtonText("完成");
        titleBar.setRightButtonClickListener(this);
        if (pictureView == null) {
            return;
        }
        CorpMedia first = listData.get(0);
        // A renamed photo is on the server already: its file is fetched by FID. A chosen photo is
        // read from its local path.
        if (isUpdate) {
            BeldeLinService.getFilePath(picRemark.getFID(), 0, new AddPicRemarkFileCallback(this));
        } else if (!StringUtils.isEmpty(first.getPlayURL())) {
            BeldeLinService.getBitmap(first.getFID(), 3, first.getPlayURL(), new RemarkBitmapCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.btn_RightInfo: {
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setMediaName(remarkEdits.get(i).getText().toString().trim());
                }
                Intent intent = new Intent();
                if (isUpdate) {
                    intent.putExtra("CorpMedia", picRemark);
                } else {
                    intent.putExtra("ListData", listData);
                }
                setResult(10, intent);
                ActivityStack.getInstance().finishActivity(this);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    /** Shows a chosen photo after the first in its own row. */
    static class ItemBitmapCallback implements BeldeLinService.GetBitmapCallback {
        final ImageView image;

        ItemBitmapCallback(ImageView image) {
            this.image = image;
        }

        @Override
        public void onDataLoaded(String fid, int type, android.graphics.Bitmap bitmap) {
            image.setImageBitmap(bitmap);
        }
    }
}
