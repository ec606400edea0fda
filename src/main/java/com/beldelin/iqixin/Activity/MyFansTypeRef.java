package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Fastjson type token that parses the fans reply into a Map of String to Object.
 */
class MyFansTypeRef extends TypeReference<Map<String, Object>>
{
}
