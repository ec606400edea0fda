/*
 * Takes flags, name, prefix, suffix, size and tag through setters only. Implementing fastjson's
 * SerializeFilter type lets an instance be passed where that library accepts a filter.
 */
package com.beldelin.iqixin.bean;

import com.alibaba.fastjson.serializer.SerializeFilter;

public class SerializeOptions implements SerializeFilter {
	private int flags;
	private String name;
	private String prefix;
	private String suffix;
	private long size;
	private String tag;
	public void setFlags(int flags) {
		this.flags = flags;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

}
