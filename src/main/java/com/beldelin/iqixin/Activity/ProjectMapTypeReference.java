/*
 * Subclasses TypeReference to name Map<String, Object> as the parse target for
 * ProjectListLoadCallback; the parent field is only stored.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

class ProjectMapTypeReference extends
        TypeReference<Map<String, Object>> {
    final ProjectListLoadCallback parent;

    ProjectMapTypeReference(ProjectListLoadCallback parent) {
        this.parent = parent;
    }
}
