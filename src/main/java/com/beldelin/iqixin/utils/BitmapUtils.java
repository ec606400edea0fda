/*
 * Static helpers that decode image files into reduced bitmaps, rotate them by their EXIF
 * orientation, crop or scale them, and encode them as JPEG or PNG bytes. Decoding follows one
 * pattern: a bounds-only pass with inJustDecodeBounds fills outWidth and outHeight, a sample size
 * is derived from them, and a second pass decodes the smaller bitmap. compressPictureForUpload
 * runs getExifRotation and rotateBitmap before resizing. Both upload methods hash the finished
 * JPEG bytes with Md5Utils.bytesMd5 to fill a Picture. Intermediate bitmaps are recycled as soon
 * as their successor exists, so a bitmap passed to rotateBitmap must not be used afterwards.
 */
package com.beldelin.iqixin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import com.beldelin.iqixin.bean.Picture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Bitmap 的工具方法：缩放旋转等
 */
public class BitmapUtils {
	/**
	 * 读取图片 EXIF 信息中的旋转角度，返回 0、90、180 或 270 度
	 * 
	 * @param imagePath
	 * @return
	 */
	public static int getExifRotation(String imagePath) {
		// Stays 0 for ORIENTATION_NORMAL, for a missing tag, for mirrored or transposed
		// orientations, and when reading the file throws IOException.
		int angle = 0;
		try {
			ExifInterface ei = new ExifInterface(imagePath);
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);// 获取图片信息中的旋转角度，默认正常0

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return angle;
	}

	/**
	 * 旋转bitmap为指定角度
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bmp) {
		Bitmap bitMap = null;
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Logger.info("rotaingImageView", "angle2=" + angle);
		// With filtering on, a 90 or 270 degree turn swaps the dimensions, so a 400x300 input
		// comes back as 300x400.
		bitMap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		// The source is recycled once the rotated copy exists, so callers must switch to the
		// returned bitmap.
		bmp.recycle();
		return bitMap;
	}

	/**
	 * 获取图片文件的缩略图
	 * 
	 * @param filePath	文件路径 
	 * @param width		缩放后的宽
	 * @param height	缩放后的高
	 * @return
	 */
	public static Bitmap decodeThumbnail(String filePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inJustDecodeBounds = false;
		// The sample size is the smaller of the two integer ratios, so the decoded image still
		// covers the target in both directions. For example, 4000x3000 into 128x128 gives ratios
		// 31 and 23, so 23 is used; a source smaller than the target gives 0, which becomes 1.
		int xzoom = options.outWidth / width;
		int yzoom = options.outHeight / height;
		int zoom = xzoom >= yzoom ? yzoom : xzoom;
		options.inSampleSize = zoom > 0 ? zoom : 1; // 进行一个初步的缩放
		Bitmap bitMap = BitmapFactory.decodeFile(filePath, options);
		// Center-crops to exactly width x height and recycles the decoded bitmap.
		return ThumbnailUtils.extractThumbnail(bitMap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	/**
	 * 将图片转换成drawable
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Drawable toDrawable(Bitmap bitmap) {
		Drawable drawable = new BitmapDrawable(bitmap);
		return drawable;
	}

	/**
	 * 创建视频的缩略图
	 * 
	 * @param filePath
	 *            视频文件的路径
	 * @param width
	 *            缩放后的宽
	 * @param height
	 *            缩放后的高
	 * @param kind
	 *            缩放的方式:如下 【 MINI_KIND: 512 x 384， MICRO_KIND: 96 x 96】
	 * 
	 * @return ByteArrayOutputStream 缩略图的输出流
	 */
	public static ByteArrayOutputStream createVideoThumbnailBytes(String filePath, int width, int height, int kind) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		Bitmap bitMap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
		// When no frame can be taken, an empty stream is returned, so callers can detect failure
		// from size() being 0.
		if (bitMap == null) {
			return stream;
		}
		System.out.println("w" + bitMap.getWidth());
		System.out.println("h" + bitMap.getHeight());
		// Center-crops the frame to width x height; OPTIONS_RECYCLE_INPUT frees the original
		// frame.
		bitMap = ThumbnailUtils.extractThumbnail(bitMap, width,
				height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		bitMap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
		// Recycling is safe here because the JPEG bytes already live in the stream.
		bitMap.recycle();
		return stream;
	}

	/**
	 * 缩放和压缩图片<br/>
	 * 同时会设置 picture 里相关的字段<br/>
	 * 
	 * @param filePath	图片路径
	 * @param width		老插件的图片输入宽
	 * @param height	老插件的图片输入高
	 * @param picture	输出的图片模型
	 * @param imageType	图片类型：1 最大宽度 960，0 最大宽度 480
	 * @return
	 */
	public static ByteArrayOutputStream compressPictureForUpload(String filePath, int width, int height, Picture picture,int imageType) {

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		BitmapFactory.Options newOpts = new BitmapFactory.Options(); // 只解析图片边沿，获取宽高

		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, newOpts);
		newOpts.inJustDecodeBounds = false;

		// realHeight holds outWidth and realWidth holds outHeight. The first branch scales by
		// width when the image is wider than tall; the second scales by height when it is taller
		// than wide. A square image, or one within the limits, keeps sample size 1. For example,
		// 3264x2448 with width 480 gives 3264/480 = 6.8, truncated to 6.
		int realHeight = newOpts.outWidth;
		int realWidth = newOpts.outHeight;

		/**
		 * 计算缩放比，即sampleSize值
		 */
		int sampleSize = 1;
		if (realHeight > realWidth && realHeight > width) {// 如果宽度大的话根据宽度固定大小缩放
			sampleSize = (int) (newOpts.outWidth / (float) width);
		} else if (realHeight < realWidth && realWidth > height) {// 如果高度高的话根据高度固定大小缩放
			sampleSize = (int) (newOpts.outHeight / (float) height);
		}
		if (sampleSize <= 0)
			sampleSize = 1;
		newOpts.inSampleSize = sampleSize;
		Bitmap bitMap = BitmapFactory.decodeFile(filePath, newOpts); // 设置了缩放比例但没设置清晰度的

		if (bitMap != null) {
			// Rotation happens before the width test below, so the limits apply to the upright
			// image.
			int angle = getExifRotation(filePath);
			if (angle != 0) {
				bitMap = rotateBitmap(angle, bitMap);
			}
			
			
			// Only the width is limited. For example, a 1632x1224 bitmap with imageType 1 gets
			// scalePercent 960/1632 ≈ 0.588, giving about 960x720.
			if ((imageType == 1 && bitMap.getWidth() > 960)
					|| (imageType == 0 && bitMap.getWidth() > 480)) {
				int w = bitMap.getWidth();
				int h = bitMap.getHeight();

				float scalePercent = 0;

				if (imageType == 1) {
					scalePercent = (float) 960 / (float) w;
				} else if (imageType == 0) {
					scalePercent = (float) 480 / (float) w;
				}
				float scaleX = scalePercent;
				// This works out to scalePercent itself, so both axes shrink equally and the
				// aspect ratio is kept.
				float scaleY = (float) (h * scalePercent) / (float) h;
				Matrix matrix = new Matrix();
				matrix.postScale(scaleX, scaleY);
				Bitmap resizeBmp = Bitmap.createBitmap(bitMap, 0, 0, w, h, matrix, false);
				bitMap.recycle();
				bitMap = resizeBmp;
				Logger.info("BELDELIN", "if (adapteType == ConstantConfig.IMAGE_COMPUTER_TYPE) { 已经进入了图像的缩放方法");
			}
		
			// The stream must be filled before the Picture fields are set, because the hash and
			// size are taken from its bytes.
			bitMap.compress(Bitmap.CompressFormat.JPEG, 65, stream);
			// Picture fields are set only for imageType 1 results at least 320 wide. Times are in
			// Unix seconds, the FID is the MD5 hex of the JPEG bytes, and the size is their byte
			// count.
			if (picture != null
					&& imageType == 1
					&& bitMap.getWidth() >= 320) {

				picture.setPCCTime(System.currentTimeMillis() / 1000);

				picture.setPCPicFID(Md5Utils.bytesMd5(stream.toByteArray()));

				picture.setPCPicSize(stream.size());

				picture.setPCHeight(bitMap.getHeight());

				picture.setPCMTime(System.currentTimeMillis() / 1000);

				picture.setPCWidth(bitMap.getWidth());
			}

			bitMap.recycle();
		}
		return stream;
	}

	/**
	 * 获取图片文件的缩略图，同时会设置 picture 里相关的字段<br/>
	 * 
	 * @param filePath
	 * @param width
	 * @param height
	 * @param isVideo
	 * @param picture
	 * @return
	 */
	public static ByteArrayOutputStream compressThumbnailForUpload(String filePath, int width, int height, boolean isVideo, Picture picture) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inJustDecodeBounds = false;

		int xzoom = options.outWidth / width;
		int yzoom = options.outHeight / height;
		// Same sampling rule as decodeThumbnail: the smaller integer ratio, and 1 when the source
		// is smaller than the target.
		int zoom = xzoom >= yzoom ? yzoom : xzoom;
		options.inSampleSize = zoom > 0 ? zoom : 1; // 进行一个初步的缩放

		Bitmap bitMap = BitmapFactory.decodeFile(filePath, options);

		if (bitMap != null) {
			// Center-crops to width x height and recycles the decoded bitmap.
			Bitmap compressedMap = ThumbnailUtils.extractThumbnail(bitMap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			compressedMap.compress(Bitmap.CompressFormat.JPEG, 85, stream);

			if (picture != null) {
				picture.setCTime(System.currentTimeMillis() / 1000); // 保存的需要的缩略图
				picture.setFID(Md5Utils.bytesMd5(stream.toByteArray()));
				picture.setFileSize(stream.size());
				picture.setDelOnSucc(1);
				picture.setMediaType(1);
				picture.setPicType(3);
				picture.setMIME("image/jpeg");
				// Height and width are recorded as 128 whatever width and height were passed in.
				picture.setHeight(128);
				picture.setMTime(System.currentTimeMillis() / 1000);
				picture.setWidth(128);
			}

			compressedMap.recycle();
		}
		return stream;
	}

	/**
	 * 从文件解码图片并缩放到指定的宽高
	 * 
	 * @param path
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap decodeScaledBitmap(String path, int width, int height) {
		float wscale = 0.0f;
		float hscale = 0.0f;

		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true;
		op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(path, op);

		int swidth = op.outWidth;
		int sheight = op.outHeight;

		// Scales are set only when the source exceeds the target. For example, 2000x1000 into
		// 500x500 gives wscale 4 and hscale 2, so inSampleSize is 4 and the decode is 500x250. A
		// source that fits leaves both at 0, and an inSampleSize of 0 decodes at full size.
		if (swidth > width || sheight > height) {
			wscale = (float) swidth / width;
			hscale = (float) sheight / height;
		}

		op.inJustDecodeBounds = false;
		op.inSampleSize = (int) Math.max(wscale, hscale);
		Bitmap decodedBitmap = BitmapFactory.decodeFile(path, op);
		WeakReference<Bitmap> weakBitmap = new WeakReference<Bitmap>(decodedBitmap);
		if (decodedBitmap == null) {
			return null;
		}

		// Stretches to exactly width x height, so the aspect ratio is not kept; in the example
		// above, 500x250 becomes 500x500.
		Bitmap resultBitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, true);
		return resultBitmap;
	}

	/**
	 * 转换成PNG字节[]
	 * 
	 * @param bitmap
	 * @return
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}
}
