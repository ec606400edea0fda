/*
 * Fixed city-name to code table, used when no province matched.
 */
package com.beldelin.iqixin.utils;

import java.util.HashMap;

@SuppressWarnings("serial")
class CityCodeMap extends HashMap<String, Integer>{
	
	CityCodeMap(){
		put("北京", 20200);
		put("上海", 22500);
		put("天津", 22800);
		put("重庆", 20300);
	}
}
