/*
 * Process-wide two-level bitmap cache keyed by name plus picture type. The first level is an
 * LruCache bounded in bytes, and bitmaps it removes drop into a 15-entry map of soft references
 * that the garbage collector may clear. getFromCache checks both levels and promotes soft hits
 * back up, and loadBitmap adds decoding from disk with a refetch from the service when decoding
 * fails.
 */
package com.beldelin.iqixin.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class ImageManager
{
  private static ImageManager instance = null;
  private static LruCache<String, Bitmap> memoryCache;
  static LinkedHashMap<String, SoftReference<Bitmap>> softCache;

  private ImageManager()
  {
    Logger.info("JOBAPP", "进入了private ImageManager()");
  }

  private ImageManager(Context context)
  {
    Logger.info("JOBAPP", "进入了private ImageManager(Context context)");

    int memClass = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE))
      .getMemoryClass();

    // Example: memory class 64 is capped to 32, giving 1048576 × 32 / 4 = 8388608 bytes, and
    // memory class 16 gives 4194304.
    if (memClass > 32) {
      memClass = 32;
    }

    // A quarter of the memory class (capped at 32 MB) goes to the memory cache
    int memoryCacheSize = 1048576 * memClass / 4;

    memoryCache = new BitmapLruCache(this, memoryCacheSize);

    softCache = new SoftBitmapCache(this, 15, 0.75F, true);
  }

  public static ImageManager getInstance(Context context)
  {
    if (instance != null) {
      return instance;
    }
    // The application context is taken so the singleton keeps no reference to the caller's
    // activity.
    instance = new ImageManager(context.getApplicationContext());
    Logger.info("JOBAPP", "进入了instance = new ImageManager(context.getApplicationContext())");

    return instance;
  }

  public Bitmap loadFromFile(String filePath)
  {
    Bitmap result = null;

    if (filePath != null) {
      File file = new File(filePath);
      if (file.exists()) {
        // Files are keyed by Md5Utils.fileMd5 of the file, with picture type 0.
        String key = Md5Utils.fileMd5(file);
        result = loadBitmap(key, 0, filePath);
      }
    }
    return result;
  }

  public Bitmap getFromCache(String fileName, int picType)
  {
    Logger.info("JOBAPP", "进入了public Bitmap getBitmapFromCache(String fid)");

    Bitmap bmp = null;

    synchronized (memoryCache)
    {
      // Keys are the name with the type appended, so "abc" and 2 give "abc2".
      bmp = memoryCache.get(fileName + picType);

      if (bmp != null)
      {
        // Removing fires BitmapLruCache.entryRemoved, so the hit is also placed in the soft cache
        // before it is put back.
        memoryCache.remove(fileName + picType);
        memoryCache.put(fileName + picType, bmp);
        return bmp;
      }

    }

    // Fall back to the soft-reference cache and promote a hit to the memory cache
    synchronized (softCache)
    {
      SoftReference<Bitmap> reference = softCache.get(fileName + picType);

      if (reference != null) {
        bmp = reference.get();

        if (bmp != null) {
          memoryCache.put(fileName + picType, bmp);
          softCache.remove(fileName + picType);
          return bmp;
        }

        // The collector cleared the reference, so the dead entry is dropped.
        softCache.remove(fileName + picType);
      }

      bmp = null;
    }

    return bmp;
  }

  public Bitmap loadBitmap(String fid, int picType, String filePath)
  {
    Logger.info("JOBAPP", "进入了public Bitmap getBitmap(String fid, String filePath)");

    Bitmap bm = null;

    bm = getFromCache(fid, picType);

    if (bm == null) {
      bm = BitmapFactory.decodeFile(filePath);

      if (bm != null)
        addToCache(fid, picType, bm);
      else {
        // A file that cannot be decoded is deleted and a new path is requested, and this call
        // still returns null.
        FileUtils.deleteRecursively(filePath);
        BeldeLinService.getFilePath(fid, picType, new CacheFilePathCallback(this, fid, picType));
      }

    }

    return bm;
  }

  public void addToCache(String fid, int picType, Bitmap bitmap)
  {
    Logger.info("JOBAPP", "进入了public void addBitmapToCache(String fid, Bitmap bitmap)");

    if (bitmap != null)
      synchronized (memoryCache) {
        memoryCache.put(fid + picType, bitmap);
      }
  }

}
