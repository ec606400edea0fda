package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> as a generic supertype for fastjson to read.
 */
class CompanyAudioCorpMediaTypeRef extends TypeReference<Map<String, Object>> {
    final CompanyAudioCorpMediaCallback owner;

    CompanyAudioCorpMediaTypeRef(CompanyAudioCorpMediaCallback owner) {
        super();
        this.owner = owner;
    }
}
