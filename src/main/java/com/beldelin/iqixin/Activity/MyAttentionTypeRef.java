/*
 * Fastjson type token that parses the attention reply into a Map of String to Object.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class MyAttentionTypeRef extends TypeReference<Map<String, Object>>
{
}
