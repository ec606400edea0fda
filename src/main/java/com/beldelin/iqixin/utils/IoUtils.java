package com.beldelin.iqixin.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 一些 IO 相关处理
 */
public final class IoUtils {

	/**
	 * 一般用于关闭 InputStream 和 OutputStream
	 * @param closeable
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			// Any exception from close, including a NullPointerException for a null argument, is
			// printed and swallowed. Neither stream is closed by copyStream.
			closeable.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("BELDELIN", "IoUtil ====>closeSilently");
		}
	}

	/**
	 * 复制输入流到输出流
	 * 
	 * @param inputStream
	 * @param outputStream
	 * @throws IOException
	 */
	public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[32 * 1024];
		int numRead = 0;
		//每次读取32k ，直到读取数据的时候返回-1，跳出循环
		while ((numRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
			
			// Only the bytes actually read are written, so a short final chunk is not padded.
			outputStream.write(buffer, 0, numRead);

		}
	}
}
