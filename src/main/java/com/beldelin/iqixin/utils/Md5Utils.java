/*
 * Computes uppercase hexadecimal MD5 strings for files, strings and byte arrays, and compares a
 * file's hash with an expected value. Every hashing method feeds one static MessageDigest, created
 * once in the static initializer. digest() resets it after each result, and the IOException path
 * resets it explicitly. The raw 16 digest bytes go through digestToHex, bytesToHex and byteToHex,
 * giving 32 characters.
 */
package com.beldelin.iqixin.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	/**
	 * Uppercase digits make every result uppercase, which is why verifyFileMd5 compares ignoring
	 * case.
	 */
	private static final char[] HEX_DIGITS = {
	  '0', '1', '2', '3', '4', '5', 
	  '6', '7', '8', '9', 'A', 'B', 
	  'C', 'D', 'E', 'F' 
	};
	
	/**
	 * Shared by every call: each hash must run update then digest without another hash starting in
	 * between.
	 */
	private static MessageDigest digest = null;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * byte 转换成 16进制 
	 * @param bt
	 * 
	 * @return
	 */
	public static String byteToHex(byte bt) {
		// The high and low nibbles each index the table. For example, byte 0x3C gives "3" then
		// "C". Masking with 0xf0 keeps the index in 0–15 even for negative bytes.
		return "" + HEX_DIGITS[(bt & 0xf0) >> 4] + HEX_DIGITS[bt & 0xf];
	}

	/**
	 * 计算文件的MD5码
	 * 
	 * @param file File 对象
	 * @return String 返回计算出来的 MD5码
	 */
	public static String fileMd5(File file) {
		FileInputStream in = null;
		BufferedInputStream bi = null;
		String hashValue = "";
		try {
			in = new FileInputStream(file);
			bi = new BufferedInputStream(in);
			byte[] buffer = new byte[4096];
			int length = -1;
			while ((length = bi.read(buffer)) != -1) {
				digest.update(buffer, 0, length);
			}
			byte[] bytes = digest.digest();
			hashValue = digestToHex(bytes);
		} catch (IOException ex) {
			// Discards the partial input so the next hash on the shared digest starts clean;
			// hashValue keeps its initial value.
			digest.reset();
			ex.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bi != null) {
				try {
					bi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return hashValue;
	}

	/**
	 * 计算字符串的Md5码
	 * 
	 * @param str
	 * @return
	 */
	public static String stringMd5(String str) {
		// getBytes() uses the platform default charset, so the same text can hash differently
		// under other charsets.
		return bytesMd5(str.getBytes());
	}

	/**
	 * 计算字节数组的Md5码
	 * 
	 * @param b[]
	 * @return
	 */
	public static String bytesMd5(byte b[]) {
		digest.update(b);
		byte[] bytes = digest.digest();
		String hashValue = digestToHex(bytes);
		return hashValue;
	}

	/**
	 * byte[]转换成 16进制字符串
	 * 
	 * @param b
	 * @return
	 */
	public static String bytesToHex(byte[] b, int offset, int length) {
		StringBuilder ret = new StringBuilder();
		// Covers indices offset to offset+length-1, two characters per byte.
		for (int i = offset; i < offset + length; i++) {
			ret.append(byteToHex(b[i]));
		}
		return ret.toString();
	}

	/**
	 * 验证文件的MD5码
	 * 
	 * @param file
	 * @param md5Str
	 * @return
	 */
	public static boolean verifyFileMd5(File file, String md5Str) {
		return fileMd5(file).equalsIgnoreCase(md5Str);
	}
	
	/**
	 * 转换为 16进制的 Md5码
	 * @param bytes
	 * @return
	 */
	public static String digestToHex(byte[] bytes) {
		return bytesToHex(bytes, 0 , bytes.length);
	}
}
