/*
 * Receives the result of a path-based bitmap fetch started by ImageLoader. A non-null bitmap is
 * cached in ImageManager under the reported file name and picture type, and the loader's adapter
 * is refreshed so that it asks again and finds the bitmap in the cache.
 */
package com.beldelin.iqixin.image;

import android.graphics.Bitmap;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

class BitmapCallback
  implements BeldeLinService.GetBitmapCallback
{
  /**
   * Holds the file path given by getImageByPathOrFetch, and that file is deleted when no bitmap
   * arrives.
   */
  private final String fid;
  final ImageLoader loader;

  BitmapCallback(ImageLoader loader, String fid)
  {
    this.loader = loader;
    this.fid = fid;
  }

  @Override
  public void onDataLoaded(String fileName, int picType, Bitmap bitmap)
  {
    if (bitmap != null) {
      ImageManager.getInstance(this.loader.context).addToCache(fileName, picType, bitmap);

      if (this.loader.adapter != null) {
        Logger.info("JOBAPP", "mAdapter.notifyDataSetChanged();");
        this.loader.adapter.notifyDataSetChanged();
      }
      else if (this.loader.pagerAdapter != null) {
        Logger.info("JOBAPP", "mPagerAdapter.notifyDataSetChanged();");
        this.loader.pagerAdapter.notifyDataSetChanged();
      }
    } else {
      Logger.info("JOBAPP", "bitmap == null，转换bitMap很可能失败");
      FileUtils.deleteRecursively(this.fid);
    }
  }
}
