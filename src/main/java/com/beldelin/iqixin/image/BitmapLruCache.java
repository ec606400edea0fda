/*
 * Keeps ImageManager's strong bitmap cache within a byte budget and hands each removed bitmap to
 * the shared soft-reference cache, which gives ImageManager its two-level lookup.
 */
package com.beldelin.iqixin.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class BitmapLruCache extends LruCache<String, Bitmap>
{
  final ImageManager manager;

  BitmapLruCache(ImageManager imageManager, int size)
  {
    super(size);

    this.manager = imageManager;
  }

  protected int bitmapSize(String fid, Bitmap bitmap)
  {
    // Counts bytes as row bytes times height, so 400 row bytes and 100 rows give 40000.
    return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() : 0;
  }

  @Override
  protected void entryRemoved(boolean evicted, String fid, Bitmap oldBitmap, Bitmap newBitmap) {
    moveToSoftCache(evicted, fid, oldBitmap, newBitmap);
  }

  // Removed bitmaps are kept in the soft-reference cache
  protected void moveToSoftCache(boolean evicted, String fid, Bitmap oldBitmap, Bitmap newBitmap) {
    // Runs on eviction, explicit remove and replacement alike, because the evicted flag is not
    // checked.
    if (oldBitmap != null) {
      synchronized (ImageManager.softCache) {
        ImageManager.softCache.put(fid, new SoftReference<>(oldBitmap));
      }
    }
  }

  @Override
  protected int sizeOf(String fid, Bitmap image) {
    return bitmapSize(fid, image);
  }
}
