/*
 * Static helpers for local files. Checks and name parsing work on plain path strings. The writers
 * call prepareParentDirectory to create missing folders before opening an output stream. copyFile
 * goes through writeStreamToFile, and saveBitmap through writeBytesToFile, so I/O failures come
 * back as false with a printed stack trace instead of an exception.
 */
package com.beldelin.iqixin.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.beldelin.iqixin.config.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件路径、名字、类型和读写
 */
public final class FileUtils {

	/**
	 * 路径指向一个存在的普通文件时为 true
	 */
	public static boolean isFile(String path) {
		return !StringUtils.isEmpty(path) && new File(path).isFile();
	}

	/**
	 * 存在的文件，不存在时为 null
	 */
	public static File getExistingFile(String path) {
		return isFile(path) ? new File(path) : null;
	}

	/**
	 * 最后一个 / 之后的部分
	 */
	public static String getFileName(String path) {
		if (path == null) {
			return null;
		}
		// With no slash, lastIndexOf gives -1 and the whole path is returned; a trailing slash
		// gives the empty string.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static String getFileNameWithoutExtension(String path) {
		String name = getFileName(path);
		if (name == null) {
			return null;
		}
		int dot = name.lastIndexOf('.');
		// Using dot > 0 keeps a leading-dot name such as ".nomedia" whole.
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/**
	 * 扩展名，不带点；没有扩展名时为空串
	 */
	public static String getFileExtension(String path) {
		String name = getFileName(path);
		if (name == null) {
			return "";
		}
		int dot = name.lastIndexOf('.');
		// Here the test is dot >= 0, so ".nomedia" gives "nomedia", unlike the
		// name-without-extension case; "a.tar.gz" gives "gz".
		return dot >= 0 ? name.substring(dot + 1) : "";
	}

	/**
	 * 按扩展名得出的 MIME 类型，认不出时为任意类型
	 */
	public static String getMimeType(File file) {
		// Lower-cased so that "PDF" and "pdf" map to the same type.
		String ext = getFileExtension(file.getName()).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		return type == null ? "*/*" : type;
	}

	/**
	 * MIME 类型对应的扩展名，带点（".pdf"），认不出时为空串
	 */
	public static String getExtensionFromMimeType(String mime) {
		if (StringUtils.isEmpty(mime)) {
			return "";
		}
		String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
		return ext == null ? "" : "." + ext;
	}

	public static long getFileSize(String path) {
		// A path that does not exist gives 0, because File.length() returns 0 for it.
		return path == null ? 0 : new File(path).length();
	}

	/**
	 * 按文件 ID 在应用目录下的缓存路径；inAppCache 为 false 时放在临时目录
	 */
	public static String getCachePath(String fid, boolean inAppCache) {
		// The file ID is appended unchanged as the file name.
		return (inAppCache ? StoragePaths.APP_DIR + "/cache/" : StoragePaths.TEMP_DIR + "/") + fid;
	}

	/**
	 * 建好文件所在的目录，返回是否存在
	 */
	public static boolean prepareParentDirectory(String path) {
		File parent = new File(path).getParentFile();
		// True when there is no parent, the parent already exists as a directory, or mkdirs
		// creates it. A parent that exists as a plain file gives false.
		return parent == null || parent.isDirectory() || parent.mkdirs();
	}

	/**
	 * 建好文件所在的目录，返回这个目录的路径
	 */
	public static String getParentPath(String path) {
		prepareParentDirectory(path);
		// Recomputed after the directory step; the path is returned even if creating the directory
		// failed.
		File parent = new File(path).getParentFile();
		return parent == null ? null : parent.getAbsolutePath();
	}

	/**
	 * 删除文件，或目录和其下的全部内容
	 */
	public static boolean deleteRecursively(String path) {
		return path != null && deleteRecursively(new File(path));
	}

	private static boolean deleteRecursively(File file) {
		// listFiles returns null for a plain file, so files go straight to delete. A child that
		// fails to delete is ignored here, but the parent's delete then fails and the result is
		// false.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		return file.delete();
	}

	public static boolean copyFile(String from, String to) {
		if (!isFile(from)) {
			return false;
		}
		// The same file on both sides counts as done; opening the target for writing would
		// otherwise empty the source.
		if (new File(from).getAbsolutePath().equals(new File(to).getAbsolutePath())) {
			return true;
		}
		prepareParentDirectory(to);
		InputStream in = null;
		try {
			in = new FileInputStream(from);
			return writeStreamToFile(to, in);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (in != null) {
				IoUtils.closeQuietly(in);
			}
		}
	}

	public static boolean writeBytesToFile(String path, ByteArrayOutputStream bytes) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// writeTo copies the whole buffer in one call.
			bytes.writeTo(out);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				IoUtils.closeQuietly(out);
			}
		}
	}

	/**
	 * 保存压缩好的图片数据，目录不存在时先建好
	 */
	public static boolean saveBitmap(String path, ByteArrayOutputStream bytes) {
		if (bytes == null) {
			return false;
		}
		// The result of the directory step is ignored; if it failed, opening the file fails and
		// false is returned.
		prepareParentDirectory(path);
		return writeBytesToFile(path, bytes);
	}

	/**
	 * 把流写入文件（不关闭流），目录不存在时先建好
	 */
	public static boolean writeStreamToFile(String path, InputStream in) {
		if (in == null) {
			return false;
		}
		prepareParentDirectory(path);
		OutputStream out = null;
		try {
			out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			// Deletes the partial file so that no truncated copy is left at the path.
			new File(path).delete();
			return false;
		} finally {
			if (out != null) {
				IoUtils.closeQuietly(out);
			}
		}
	}

	/**
	 * 由内容 Uri 或文件 Uri 得到本地路径
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// file Uris already carry the path; other schemes are looked up in the content resolver's
		// DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// When the query fails or finds no row, the Uri's own path is returned, which for a
		// content Uri need not be a real file path.
		return uri.getPath();
	}

	/**
	 * 外部存储（没有时为数据目录）的可用空间，单位 MB
	 */
	public static float getAvailableStorageMb() {
		File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
		StatFs stat = new StatFs(dir.getPath());
		// Bytes divided by 1024 × 1024; for example, 524288000 bytes gives 500.0.
		return stat.getAvailableBytes() / (1024f * 1024f);
	}
}
