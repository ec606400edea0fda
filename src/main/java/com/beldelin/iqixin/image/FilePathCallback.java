/*
 * Completes a fetch started by ImageLoader.getImageOrFetch. Once the service reports where the
 * file is, the file is decoded at once and cached in ImageManager under the requested fid and
 * picture type, the same key the loader looks up. The loader's adapter is refreshed either way,
 * and a file that cannot be decoded is deleted.
 */
package com.beldelin.iqixin.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

class FilePathCallback
  implements BeldeLinService.GetFilePathCallback
{
  private final String fid;
  private final int picType;
  final ImageLoader loader;

  FilePathCallback(ImageLoader loader, String fid, int picType)
  {
    this.loader = loader;
    this.fid = fid;
    this.picType = picType;
  }

  @Override
  public void onDataLoaded(boolean success, String fileName, String filePath)
  {
    if (success) {
      Logger.info("JOBAPP", "小图的fid为：" + this.fid + "picType为：" + this.picType + "大图的路径为：" + filePath);

      Bitmap bmp = null;

      bmp = BitmapFactory.decodeFile(filePath);
      // addToCache ignores a null bitmap, so a failed decode leaves the cache unchanged.
      ImageManager.getInstance(this.loader.context).addToCache(this.fid, this.picType, bmp);

      if (this.loader.adapter != null) {
        Logger.info("JOBAPP", "mAdapter.notifyDataSetChanged();");
        this.loader.adapter.notifyDataSetChanged();
      }
      else if (this.loader.pagerAdapter != null) {
        Logger.info("JOBAPP", "mPagerAdapter.notifyDataSetChanged();");
        this.loader.pagerAdapter.notifyDataSetChanged();
      }

      // The file could not be decoded, so it is removed
      if (bmp == null) {
        Logger.info("JOBAPP", "bitmap == null，转换bitMap很可能失败");
        FileUtils.deleteRecursively(filePath);
      }
    }
    else {
      Logger.info("JOBAPP", this.fid + "没有找到文件的路径");
    }
  }
}
