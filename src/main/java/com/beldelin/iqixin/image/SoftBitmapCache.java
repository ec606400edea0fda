/*
 * Second-level cache of soft references that limits its own size: with access order enabled by
 * ImageManager, adding a sixteenth entry evicts the least recently used one, so at most 15 remain.
 */
package com.beldelin.iqixin.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class SoftBitmapCache extends LinkedHashMap<String, SoftReference<Bitmap>>
{
  final ImageManager manager;
  private static final long serialVersionUID = 6040103833179403725L;

  SoftBitmapCache(ImageManager imageManager, int initialCapacity, float loadFactor, boolean accessOrder)
  {
    super(initialCapacity, loadFactor, accessOrder);

    this.manager = imageManager;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
    if (size() > 15) {
      return true;
    }
    return false;
  }
}
