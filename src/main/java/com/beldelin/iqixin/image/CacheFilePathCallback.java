package com.beldelin.iqixin.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

/**
 * Handles the path fetched again for a cached file that could not be decoded: decodes the new
 * file into the cache under the fid and type, or removes it when it cannot be decoded either.
 */
class CacheFilePathCallback
  implements BeldeLinService.GetFilePathCallback
{
  private final String fid;
  private final int picType;
  final ImageManager manager;

  CacheFilePathCallback(ImageManager manager, String fid, int picType)
  {
    this.manager = manager;
    this.fid = fid;
    this.picType = picType;
  }

  @Override
  public void onDataLoaded(boolean success, String fileName, String filePath)
  {
    if (success) {
      Bitmap bmp = BitmapFactory.decodeFile(filePath);
      // addToCache ignores a null bitmap. The undecodable file is removed and not fetched again,
      // so a bad file cannot make this loop.
      this.manager.addToCache(this.fid, this.picType, bmp);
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
