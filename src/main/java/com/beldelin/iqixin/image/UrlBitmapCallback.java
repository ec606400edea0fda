/*
 * Receives the result of a URL fetch started by ImageLoader.getImageByUrl. A non-null bitmap is
 * cached under the name and type the service reports, and the loader's adapter is refreshed.
 * Unlike the other callbacks, a null bitmap is only logged and nothing is deleted.
 */
package com.beldelin.iqixin.image;

import android.graphics.Bitmap;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

class UrlBitmapCallback
  implements BeldeLinService.GetUrlBitmapCallback
{
  final ImageLoader loader;

  UrlBitmapCallback(ImageLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public void onDataLoaded(String filePath, int picType, Bitmap bitmap)
  {
    if (bitmap != null) {
      ImageManager.getInstance(this.loader.context).addToCache(filePath, picType, bitmap);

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
    }
  }
}
