package com.beldelin.iqixin.utils;

/**
 * Logger 日志工具，为了方便统一管理控制各种 Log， 故封装在这里。
 */
public class Logger {
	
	/**
	 * trace模式
	 * 
	 * @param tag
	 */
	public synchronized static void trace(String tag) {
	}

	/**
	 * 一般信息输出
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void info(String tag, String msg){
	}
	
	/**
	 * debug输出
	 * 
	 * @param tag 标签
	 * @param msg 消息
	 */
	public static void debug(String tag, String msg) {
	}

	/**
	 * 告警输出
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void warn(String tag, String msg) {
	}

	/**
	 * 错误输出
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void error(String tag, String msg) {
	}
}
