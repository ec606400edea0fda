/*
 * Type token that lets fastjson parse a job list reply into a HashMap of string values.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

class AllJobTypeRef extends TypeReference<HashMap<String, Object>> {

    final JobListCallback outer;

    AllJobTypeRef(JobListCallback outer) {
        this.outer = outer;
    }
}
