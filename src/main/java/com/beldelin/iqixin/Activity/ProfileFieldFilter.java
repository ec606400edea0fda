/*
 * A fastjson property filter for BasicInfoActivity. It keeps a property in the JSON output only
 * when its name, compared without case, is one of fifteen profile fields such as Mobile, EMail,
 * nickName or Diploma; every other property is dropped.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.serializer.PropertyFilter;

class ProfileFieldFilter implements PropertyFilter {
    final BasicInfoActivity activity;

    ProfileFieldFilter(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        // Both sides are lowercased, so "nickname", "NickName" and "NICKNAME" all match. A name
        // outside the list returns false and is left out.
        return name.toLowerCase().equals("Mobile".toLowerCase()) || name.toLowerCase().equals("FixPhone".toLowerCase()) || name.toLowerCase().equals("EMail".toLowerCase()) || name.toLowerCase().equals("Address".toLowerCase()) || name.toLowerCase().equals("QQ".toLowerCase()) || name.toLowerCase().equals("FullName".toLowerCase()) || name.toLowerCase().equals("nickName".toLowerCase()) || name.toLowerCase().equals("gender".toLowerCase()) || name.toLowerCase().equals("birthDate".toLowerCase()) || name.toLowerCase().equals("marriage".toLowerCase()) || name.toLowerCase().equals("residence".toLowerCase()) || name.toLowerCase().equals("CurJobTitle".toLowerCase()) || name.toLowerCase().equals("briefIntro".toLowerCase()) || name.toLowerCase().equals("JobYear".toLowerCase()) || name.toLowerCase().equals("Diploma".toLowerCase());
    }
}
