package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Fastjson type token that parses the comment reply into a Map of String to Object.
 */
class MyCommentTypeRef extends TypeReference<Map<String, Object>>
{
}
