/*
 * Gives list and pager adapters bitmap lookups that do not block. Each getter returns whatever
 * ImageManager has cached right now, possibly null, and on a miss asks BeldeLinService to fetch
 * the image. The matching callback caches the result and calls notifyDataSetChanged, so the
 * adapter redraws and the repeated lookup then hits the cache.
 */
package com.beldelin.iqixin.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.widget.BaseAdapter;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

public class ImageLoader
{
  Context context;

  /**
   * Exactly one of pagerAdapter and adapter is set, depending on which public constructor ran, and
   * the callbacks notify whichever is non-null.
   */
  PagerAdapter pagerAdapter;

  BaseAdapter adapter;

  private ImageLoader(Context context)
  {
    this.context = context;
  }

  public ImageLoader(Context context, PagerAdapter pagerAdapter) {
    this(context);
    this.pagerAdapter = pagerAdapter;
  }

  public ImageLoader(Context context, BaseAdapter adapter) {
    this(context);
    this.adapter = adapter;
  }

  public Bitmap getImage(String fid, int picType)
  {
    return getImageOrFetch(fid, picType, true);
  }

  public Bitmap getImageOrFetch(String fid, int picType, boolean fetchIfNotInCache)
  {
    Logger.info("JOBAPP", "getImageByFid:fid is " + fid + "and pictype is" + picType);
    Bitmap bm = null;

    bm = ImageManager.getInstance(this.context).getFromCache(fid, picType);

    // A miss starts a fetch but still returns null now, and each further miss before the callback
    // arrives starts another fetch.
    if ((fetchIfNotInCache) && (bm == null)) {
      BeldeLinService.getFilePath(fid, picType, new FilePathCallback(this, fid, picType));
    }

    return bm;
  }

  public Bitmap getImageByPath(String fileName, String filePath, int picType)
  {
    return getImageByUrl(fileName, filePath, picType, true);
  }

  public Bitmap getImageByPathOrFetch(String fileName, String filePath, int picType, boolean fetchIfNotInCache)
  {
    Logger.info("JOBAPP", "getImageByFid:fid is " + fileName + "and pictype is" + picType);
    Bitmap bm = null;

    bm = ImageManager.getInstance(this.context).getFromCache(fileName, picType);

    if ((fetchIfNotInCache) && (bm == null)) {
      // The callback receives filePath, which it deletes if no bitmap comes back.
      BeldeLinService.getBitmap(fileName, picType, filePath, new BitmapCallback(this, filePath));
    }

    return bm;
  }

  public Bitmap getImageByUrl(String url, String fileName, int picType, boolean fetchIfNotInCache)
  {
    Logger.info("JOBAPP", "getImageByFid:fid is " + url + "and pictype is" + picType);
    Bitmap bm = null;

    bm = ImageManager.getInstance(this.context).getFromCache(url, picType);

    if ((fetchIfNotInCache) && (bm == null))
      BeldeLinService.getBitmap(url, picType, fileName, new UrlBitmapCallback(this));

    return bm;
  }
}
