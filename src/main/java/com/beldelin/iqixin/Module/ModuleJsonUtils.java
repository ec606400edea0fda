/*
 * Static helpers that move data between JSON, text and plain Java objects. CrtCodeAndTrimJsonStr
 * edits a parsed response in place: filterResponse removes header keys, then convertCodeMapping
 * swaps numeric codes for display text through ConstCategoryForJson. crtAndStripUseRegex does the
 * same swap on raw text with regular expressions, and it needs the static mDataBase, which it
 * opens before the loop and closes after. getArrayList, getInstance and getObjListLight fill bean
 * fields by reflection, while toJsonString, toStr and mapToStr go the other way, and getV, getVArr
 * and getJsonarrStr pull values out by plain text search. Most failures are printed and swallowed,
 * so callers get null, a default or a partly filled result.
 */
package com.beldelin.iqixin.Module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beldelin.iqixin.config.StoragePaths;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleJsonUtils {
	/**
	 * Shared by every caller; exectueKAndV reads it, so it holds an open handle only between
	 * initDataBase and releaseDataBase inside crtAndStripUseRegex.
	 */
	private static SQLiteDatabase mDataBase;// 打开数据库
	/**
	 * Matches a quoted key, a colon, optional whitespace and a number that may be quoted, e.g.
	 * "Gender": 2. The lookahead skips any key that starts with one of the header names, so
	 * "StatusCode" is skipped as well.
	 */
	private static final String regexExpression = "(\"(?!CmdID|SeqID|ProtoVer|TID|SessID|NatIP|Stamp|Status)\\w+\":\\s*\"?[0-9]+\\.?[0-9]*\"?)";
	/**
	 * Picks the first integer or decimal run inside a match from regexExpression.
	 */
	private static final String findNumRegexExpression = "\\d+\\.?\\d*";
	private static final String FIELDTYPE_INT = "int";
	private static final String FIELDTYPE_DOUBLE = "double";
	private static final String FIELDTYPE_FLOAT = "float";
	private static final String FIELDTYPE_CHAR = "char";
	private static final String FIELDTYPE_SHORT = "short";
	private static final String FIELDTYPE_BOOLEAN = "boolean";
	private static final String FIELDTYPE_LONG = "long";
	private static final String FIELDTYPE_BYTE = "byte";
	/**
	 * getGenericType().toString() renders String as "class java.lang.String", while primitives
	 * render as their bare names, so the constants above use those exact forms.
	 */
	private static final String FIELDTYPE_STRING = "class java.lang.String";
	/**
	 * toJsonString checks f.getType().toString() against this list; values of these types are
	 * written directly instead of being serialized recursively.
	 */
	private static final ArrayList<String> FIELDARRAY = new ArrayList<String>(){{
		add(FIELDTYPE_INT);
		add(FIELDTYPE_DOUBLE);
		add(FIELDTYPE_FLOAT);
		add(FIELDTYPE_CHAR);
		add(FIELDTYPE_SHORT);
		add(FIELDTYPE_BOOLEAN);
		add(FIELDTYPE_LONG);
		add(FIELDTYPE_BYTE);
		add(FIELDTYPE_STRING);
		
	}};
	/**
	 * Lowercased header names. filterResponse compares keys exactly, so a key is removed only when
	 * it already appears in lowercase.
	 */
	static Set<String> filterFields = new HashSet<String>(Arrays.asList(
			"CmdID".toLowerCase(), 
			"SeqID".toLowerCase(), 
			"ProtoVer".toLowerCase(),
			"TID".toLowerCase(), 
			"SessID".toLowerCase(), 
			"NatIP".toLowerCase(),
			"Stamp".toLowerCase(), 
			"Status".toLowerCase()
			));
	public static  String testText = "{'CmdID': 80001301,'SeqID': 1,'ProtoVer': '1.0','TID': '86291','SessID': '324345656598232','NatIP': '203.0.113.74','Stamp': 134827631987,'Status': '0','TotalNum': 2,'StartIndex': 0,'CurNum': 2,'JobRewdList': [{'Gender': 2,'JobYear': 3,'Marriage': 3,'JobType': 1,'DutyID': 87,'JobLocProv': 600,'JobLocCity': 60100,'JobLocCounty': 60200,'DipLoma': 12,'JobExp': 3,'Industry': 103,'MaxSalary': 3000},{'CorpID': 98872,'NickName': '示例科技','FullName': '示例科技集团','BeginDate':1416904312 ,'EndDate': 1416904312,'DutyTitle': '行政后勤专员','IssueDate': 1416904312,'JobLoc': '天津市经纬区','DipLoma': 12,'JobExp': 3,'MinSalary': 3000,'MaxSalary': 3000}]}";
	/**
	 * Lowercased key to the category that turns a numeric code into text. All three location
	 * levels share LOCATION and both status keys share CURRENT_STATUS. exectueKAndV lowercases the
	 * key before lookup; convertCodeMapping does not.
	 */
	private static Map<String, ConstCategoryForJson> constMapping = new HashMap<String, ConstCategoryForJson>(){{
		put("DipLoma".toLowerCase(), ConstCategoryForJson.EDU);
		put("Marriage".toLowerCase(), ConstCategoryForJson.MARRIAGE);
		put("Gender".toLowerCase(), ConstCategoryForJson.GENDER);
		put("JobType".toLowerCase(), ConstCategoryForJson.JOBTYPE);
		put("jobstatus".toLowerCase(), ConstCategoryForJson.CURRENT_STATUS);
		put("objjobstatus".toLowerCase(), ConstCategoryForJson.CURRENT_STATUS);
		put("Industry".toLowerCase(), ConstCategoryForJson.INDUSTRY);
		put("JobLocProv".toLowerCase(), ConstCategoryForJson.LOCATION);
		put("JobLocCity".toLowerCase(), ConstCategoryForJson.LOCATION);
		put("JobLocCounty".toLowerCase(), ConstCategoryForJson.LOCATION);
	}};
	/**
	 * Changes rootJson in place and returns its text. It returns null when a mapped value does not
	 * parse as a long or when JSON access fails.
	 */
	public static String CrtCodeAndTrimJsonStr(Context mContext, JSONObject rootJson) {
		String str = null;
		try {
			JSONObject filteredObj = filterResponse(rootJson);
			str = convertCodeMapping(mContext, filteredObj);
		}catch (NumberFormatException e) {
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		
		return str;
	}
	/**
	 * <note> 转换字段Code对应的结果，递归处理数组中的对象</note>
	 * @param mContext
	 * @param jObj
	 * @return
	 * @throws JSONException 
	 */
	private static String convertCodeMapping(Context mContext, JSONObject jObj) throws JSONException {
		// A mapped value must parse as a long, e.g. "gender": 2 becomes convertToStr(ctx, 2), and
		// a null result is stored as "". Every other key is left unchanged unless it holds an
		// array.
		Iterator<String> it = jObj.keys();
		while(it.hasNext()) {
			String key = it.next();
			if(constMapping.containsKey(key)) {
				long constsIndex = Long.parseLong(jObj.get(key).toString());
				String constString = constMapping.get(key).convertToStr(mContext, constsIndex);
				if(constString == null) {
					constString = "";
				}
				jObj.put(key, constString);
			}else {
				// Only arrays are descended into, and getJSONObject is called on each element, so
				// every element must be an object. A nested object that is not inside an array is
				// not visited.
				if(jObj.get(key) instanceof JSONArray) {
					JSONArray array = (JSONArray) jObj.get(key);
					int len = array.length();
					for(int i = 0; i < len; i++) {
						convertCodeMapping(mContext, array.getJSONObject(i));
					}
				}
			}
		}
		return jObj.toString();
	}

	/**
	 * it.remove() deletes the key from rootJson itself, so the returned object is the same
	 * instance, now without the header keys.
	 */
	private static JSONObject filterResponse(JSONObject rootJson) {
		Iterator<String> it = rootJson.keys();
		while(it.hasNext()) {
			String key = it.next();
			if(filterFields.contains(key)) {
				it.remove();
			}
		}
		return rootJson;
	}

	/**
	 * 将含有常量和数字的Json字符串替换为单纯的值
	 * @param mContext
	 * @param originText
	 * @return
	 */
	public static String crtAndStripUseRegex(Context mContext, String originText) {
		// Must run before the loop, because exectueKAndV converts codes through mDataBase.
		initDataBase();
		Pattern r = Pattern.compile(regexExpression);
		Pattern findNum = Pattern.compile(findNumRegexExpression);
		Matcher matcher = r.matcher(originText);
		StringBuffer sb = new StringBuffer();
		// Trace: the match "\"Gender\": 2" gives val "2" and key "Gender", and it is replaced by
		// "\"Gender\":\"<text>\"". When exectueKAndV returns null, appendReplacement is not
		// called, and the original text is carried over by the next appendReplacement or by
		// appendTail.
		while(matcher.find()) {
			String match = matcher.group();
			Matcher num = findNum.matcher(match);
			if(num.find()) {
				String val = num.group();
				// The opening quote is at index 0, so searching from index 2 finds the closing
				// quote of the key.
				String str = match.substring(1, match.indexOf('\"', 2));
				String replacement = exectueKAndV(mContext, str, val);
				if(replacement != null) {
					matcher.appendReplacement(sb, replacement);
				}
			}
		}
		matcher.appendTail(sb);
		releaseDataBase();
		// Line breaks are removed after the replacements, so the result is a single line.
		return sb.toString().replaceAll("(\r\n|\n)", "");
	}
	
	/**
	 * <p>根据key查找<key, ConstCategoryForJson>对中的value，并执行
	 * <p> 若不存在与constMapping中则返回null
	 */
	private static String exectueKAndV(Context mContext, String key, String val) {
		// Lookup ignores case, but the output keeps the key's original casing. Because val goes
		// through Long.parseLong, a decimal match such as "3.5" throws NumberFormatException.
		ConstCategoryForJson cc = constMapping.get(key.toLowerCase());
		if(cc != null) {
			String replacement = null;
			replacement = "\"" + key + "\":\"" + cc.convertToStr(mContext, Long.parseLong(val), mDataBase) + "\"";
			return replacement;
		}
		return null;
	}

	private static void initDataBase() {
		// Opens the constants database at a fixed path; the flag only turns off localized
		// collators.
		mDataBase = SQLiteDatabase.openDatabase("/data/data/com.beldelin.iqixin.Activity/databases/constants.db", null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
	private static void releaseDataBase() {
		// Setting the handle to null marks that no database is open.
		if(mDataBase != null) {
			mDataBase.close();
			mDataBase = null;
		}
	}
	
	/**
	 * <p>Map<K,V>转换为Json字符串，以"{"开头的值原样拼接<p>
	 * @param map
	 * @return 
	 */
	public static String mapToStr(Map<String, Object> map) {
		Set<Map.Entry<String, Object>> entryLst = map.entrySet();
		StringBuilder sb = new StringBuilder("{");
		for(Map.Entry<String, Object> entry: entryLst) {
			sb.append("\"").append(entry.getKey()).append("\":");
			String valStr = entry.getValue() == null? "" : entry.getValue().toString().trim();
			if(valStr.indexOf("{") == 0) {
				sb.append(valStr).append(",");
			}else {
				sb.append(JSONObject.quote(valStr)).append(",");
			}
		}
		if(sb.length() == 1) {
			sb.append("}");
		}else {
			sb.replace(sb.length()-1, sb.length(), "}");
		}
		
		return sb.toString();
	}

	/**
	 * <note>1.  数据精确度丧失，long->int or double->float</note>
	 * <note>2.  范围溢出，T类型数字 ->char/short/byte </note>
	 * <note>3.  Json文件字段不规范导致反射类字段无法找到</note>
	 * @param <T>
	 * @param whole
	 * @param class1
	 * @return
	 */
	public static <T> List<T> getArrayList(String whole, Class<T> class1) {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(whole);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<T> ls = new ArrayList<T>();
		int len = jsonArray == null ? 0 : jsonArray.length();
		for(int i = 0; i < len; i++) {
			JSONObject jObj = null;
			try {
				jObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ls.add(getInstance(jObj, class1));
		}
		return ls;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T getInstance(JSONObject jObj, Class<T> class1) {
		return (T) getObject(jObj, class1);
	}

	/**
	 * Reads only the fields declared by the class itself, not by its superclasses. Each field is
	 * matched to a JSON key equal to its lowercased name, so a field JobType needs the key
	 * "jobtype"; fields without a matching key keep their defaults.
	 */
	private static Object getObject(JSONObject jObj, Class<?> class1) {
		Class<?> clazz = class1;
		// 取出bean里的所有字段
		Field[] fields = clazz.getDeclaredFields();
		AccessibleObject.setAccessible(fields, true);
		Object obj = null;
		try {
			obj = clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		for (Field field: fields) {
			// Primitives render as bare names and classes as "class a.b.C". Parameterized types
			// such as List<String> render without the "class" prefix, so no branch takes them.
			String fieldType = field.getGenericType().toString(); // 获取属性的类型
			String key = field.getName().toLowerCase();
			if(!jObj.has(key)) {
				continue;
			}
			if (FIELDTYPE_INT.equals(fieldType)) {
				// optInt returns 0 when the value cannot be read as a number.
				int val = jObj.optInt(key);
				try {
					field.setInt(obj, val);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// 如果type是double类型
			} else if (FIELDTYPE_DOUBLE.equals(fieldType)) {
				double val = jObj.optDouble(key);
				try {
					field.setDouble(obj, val);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}// 如果type是float类型
			} else if (FIELDTYPE_FLOAT.equals(fieldType)) {
				// Narrowed from double, so precision can be lost.
				float val = (float) jObj.optDouble(key);
				try {
					field.setFloat(obj, val);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}// 如果type是char类型
			} else if (FIELDTYPE_CHAR.equals(fieldType)) {
				int val = jObj.optInt(key);
				// Values outside 0..0xFFFF are skipped, leaving the char field at its default.
				if (val <= 0xFFFF && val >= 0) {
					char ch = (char) val;
					try {
						field.setChar(obj, ch);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			} else if (FIELDTYPE_SHORT.equals(fieldType)) {
				int val = jObj.optInt(key);
				// Only -32768..32767 is stored; other values leave the field unchanged.
				if (val <= 0x7FFF && val >= -0x8000) {
					short st = (short) val;
					try {
						field.setShort(obj, st);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			} else if (FIELDTYPE_BOOLEAN.equals(fieldType)) {
				boolean flag = jObj.optBoolean(key);
				try {
					field.setBoolean(obj, flag);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else if (FIELDTYPE_LONG.equals(fieldType)) {
				long val = jObj.optLong(key);
				try {
					field.setLong(obj, val);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else if (FIELDTYPE_BYTE.equals(fieldType)) {
				int val = jObj.optInt(key);
				// Only -128..127 is stored; other values leave the field unchanged.
				if (val <= 0x7F && val >= -0x80) {
					byte byt = (byte) val;
					try {
						field.setByte(obj, byt);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			} else if (FIELDTYPE_STRING.equals(fieldType)) {
				String val = jObj.optString(key);
				try {
					field.set(obj, val);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else if(isCustomType(fieldType)) {
				JSONObject customJObj = jObj.optJSONObject(key);
				Class<?> typeClass = getTypeClass(fieldType);
				if(customJObj != null) {
					Object val = getObject(customJObj, typeClass);
					try {
						field.set(obj, val);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return obj;
	}

	private static Class<?> getTypeClass(String fieldType) {
		// Removes the "class " prefix to get a name for Class.forName; an unknown class gives
		// null.
		String str = fieldType.substring("class ".length());
		Class<?> class1 = null;
		try {
			class1 = Class.forName(str);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return class1;
	}

	private static boolean isCustomType(String fieldType) {
		// Array types render as "class [..." and interfaces as "interface ...", so neither counts
		// as a custom type.
		return fieldType.indexOf("class") == 0 && fieldType.indexOf("[") == -1;
	}

	/**
	 * Values that getInt cannot read as an int are printed and left out. Numeric strings such as
	 * "3" are coerced.
	 */
	public static Map<String, Integer> getMap(JSONObject jObj) {
		Iterator<String> it = jObj.keys();
		Map<String, Integer> map = new HashMap<String, Integer>();
		while(it.hasNext()) {
			String key = it.next();
			try {
				map.put(key, jObj.getInt(key));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	/**
	 * objPattern takes the text between each "{" and the next "}", so a nested object splits its
	 * parent into fragments, and "." stops at line breaks. Only "key":"value" pairs with quoted
	 * values are read. Example: {"id":"7","name":"a"} gives one object with id=7 and name=a.
	 * Objects whose instantiation fails are dropped.
	 */
	public static <T> List<T> getObjListLight(String whole, Class<T> class1) {
		Pattern objPattern = Pattern.compile("(?<=\\{).*?(?=\\})");
		Pattern fieldPattern = Pattern.compile("\"(\\w+?)\":\"(.*?)\"");
		Matcher objMatcher = objPattern.matcher(whole);
		List<T> ls = new ArrayList<T>();
		while(objMatcher.find()) {
			T t = execute(objMatcher.group(), fieldPattern, class1);
			if(t != null) {
				ls.add(t);
			}
		}
		return ls;
	}
	
	/**
	 * Keys must equal the declared field names exactly, which differs from the lowercase matching
	 * in getObject. A parse failure for int, long or double, or a String set on an incompatible
	 * field, throws out of this method, because only instantiation and access errors are caught.
	 */
	private static <T> T execute(String originStr, Pattern fieldPattern, Class<T> class1) {
		Matcher fieldMatcher = fieldPattern.matcher(originStr);
		T t = null;
		try {
			t = class1.newInstance();
			Field field = null;
			while(fieldMatcher.find()) {
				String key =  fieldMatcher.group(1);
				String val =  fieldMatcher.group(2);
				field = null;
				try{
					field = class1.getDeclaredField(key);
				}catch (NoSuchFieldException e) {
					// 没有该字段则跳过
				}
				if(field != null) {
					field.setAccessible(true);
					String fieldType = field.getGenericType().toString();  // 获取属性的类型  
	                if (FIELDTYPE_INT.equals(fieldType)) {  
	                	field.setInt(t, Integer.parseInt(val));  
	                    continue;  
	                }   
                    if (FIELDTYPE_LONG.equals(fieldType)) {  
                    	field.setLong(t, Long.parseLong(val));  
	                    continue;  
                    } 
                    if (FIELDTYPE_DOUBLE.equals(fieldType)) {
                    	field.setDouble(t, Double.parseDouble(val));
	                    continue;
                    }
                    if (FIELDTYPE_BOOLEAN.equals(fieldType)) {
                    	field.setBoolean(t, Boolean.parseBoolean(val));
	                    continue;
                    }
                    // Any other field receives the raw String value.
                    field.set(t, val);
				}
 			}
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		}
		return t;
	}
	
	/**
	 * 对象转为Json字符串
	 * @param originObj
	 * @return
	 */
	public static String toJsonString(Object originObj) {
		// A field is written only when a method named get plus its name exists, compared in
		// lowercase, e.g. getJobType() pairs with jobType under the key "jobtype". The value is
		// read from the field, not from the getter, and all output keys are lowercase.
		if(originObj == null) return "{}";
		String prefix = "get"; 
		Class<?> originClass = originObj.getClass();
		Method[] methods = originClass.getDeclaredMethods();
		Field[] originFields = originClass.getDeclaredFields();
		
		AccessibleObject.setAccessible(originFields, true);
		Map<String, Field> fieldMap = new HashMap<String, Field>();
		for(Field f: originFields) {
			fieldMap.put(f.getName().toLowerCase(), f);
		}
		Map<String, Object> valMap = new HashMap<String, Object>();
		for(Method m: methods) {
			String mStr = m.getName().toLowerCase();
			if(mStr.indexOf(prefix) == 0) {
				// The end index comes from the original name, which has the same length as the
				// lowercased one for ASCII names.
				String key = mStr.substring(prefix.length(), m.getName().length());
				Field f = fieldMap.get(key);
				if(f != null) {
					String fieldClass = f.getType().toString();
					if(FIELDARRAY.contains(fieldClass) || Number.class.isAssignableFrom(f.getType())
							|| f.getType() == Boolean.class) {
						try {
							valMap.put(key, f.get(originObj));
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}else {
						try {
							// A field that is not a primitive, a boxed number or boolean, or a String
							// is stored as its own JSON text.
							// That text ends up as an escaped string value, not as a nested
							// object.
							valMap.put(key, toJsonString(f.get(originObj)));
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		if(valMap.size() == 0) {
			return "{}";
		}
		JSONObject resultJObj = new JSONObject(valMap);
		return resultJObj.toString();
	}
	
	/**
	 * Calls every declared no-argument method whose name starts with "get" and uses the rest of
	 * the name, case kept, as the key. Each value is written as its toString() in quotes with no
	 * escaping, and null becomes "".
	 */
	public static <T> String toStr(T originObj) {
		String objString = "{}";
		try {
			Method[] methods = originObj.getClass().getDeclaredMethods();
			//取出bean里的所有方法
			StringBuilder sb = new StringBuilder("{");
			String prefix = "get"; 
			String methodStr = null;
			for (Method m: methods) {  
				methodStr = m.getName();
			    if (methodStr.indexOf(prefix) == 0 && m.getParameterTypes().length == 0) {  
					String key = methodStr.substring(prefix.length(), methodStr.length());
					Object val = m.invoke(originObj);
					String valStr = val == null? "" : val.toString();
					sb.append("\"").append(key).append("\":").append("\"").append(valStr).append("\",");
	                continue;  
			    }  
			}
			if(sb.length() == 1) {
				sb.append("}");
			}else {
				sb.replace(sb.length()-1, sb.length(), "}");
			}
			objString = sb.toString();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return objString;
	}
	/**
	 * Writes the text to a new file in TEMP_DIR named with the current milliseconds followed by
	 * "rewardlog". mkdir creates only the last directory level. Closing the BufferedWriter also
	 * closes fw, so the second close in finally is a repeat.
	 */
	public static void w(String whole) {
		File file = new File(StoragePaths.TEMP_DIR);
		if(!file.exists()) {
			file.mkdir();
		}
		FileWriter fw = null;
		try {
			fw = new FileWriter(new File(file, System.currentTimeMillis() + "rewardlog"));
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(whole);
			bw.close();
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			if(fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		
	}
	public static String getV(String key, String whole) {
		String lowercaseWhole = whole.toLowerCase().replaceAll("(\r\n|\n)", "");
		int keyIndex = lowercaseWhole.indexOf(key.toLowerCase());
		int endIndex = -1;
		String val = "-1";
		// The search uses the lowercased key against the lowercased text, so the value comes back
		// lowercased too. A hit at index 0 is treated as absent and returns "-1". The match can
		// also be part of a longer key, such as num inside totalnum.
		if(keyIndex > 0) {
			// Trace with key "CurNum" on {"totalnum": 2, "curnum": 2}: there is no comma after the
			// key, so the end is the "}", and the result is " 2", with quotes removed but the
			// space kept.
			int startIndex = lowercaseWhole.indexOf(":", keyIndex) + 1;
			endIndex = lowercaseWhole.indexOf(",", keyIndex);
			if(endIndex < 0) {
				endIndex = lowercaseWhole.indexOf("}", keyIndex );
			}
			val = lowercaseWhole.substring(startIndex, endIndex).replaceAll("\"", "");
		}
		return val;
	}
	
	public static String getVArr(String key, String whole) {
		String lowercaseWhole = whole.toLowerCase().replaceAll("(\r\n|\n)", "");
		int keyIndex = lowercaseWhole.indexOf(key.toLowerCase());
		int endIndex = -1;
		String val = "";
		if(keyIndex > 0) {
			int startIndex = lowercaseWhole.indexOf(":", keyIndex) + 1;
			// The result runs from the colon through the first ']' after the key, or up to the
			// next '}' when no ']' follows. It is "" when the key is absent.
			endIndex = lowercaseWhole.indexOf("]", keyIndex) + 1;
			if(endIndex == 0) {
				endIndex = lowercaseWhole.indexOf("}", keyIndex );
			}
			val = lowercaseWhole.substring(startIndex, endIndex);
		}
		return val;
	}

	/**
	 * The key must sit right before the colon, with no space between its closing quote and the
	 * colon. The greedy ".*" runs to the last "]" on that line. The result is lowercased, and it
	 * is null when nothing matches.
	 */
	public static String getJsonarrStr(String key, String whole) {
		Pattern r = Pattern.compile("(?<=\"" + key.toLowerCase() + "\":)\\s*\\[.*\\s*\\]");
		Matcher m = r.matcher(whole.toLowerCase());
		String val = null;
		if(m.find()) {
			val = m.group();
		}
		return val;
	}

}
