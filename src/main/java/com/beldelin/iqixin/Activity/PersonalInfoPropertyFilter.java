/*
 * Acts as a fastjson property filter that decides which fields appear in serialized JSON: a
 * property is included only when its name matches one of fifteen listed names, ignoring case.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.serializer.PropertyFilter;

class PersonalInfoPropertyFilter implements PropertyFilter {
    final PersonalInfoActivity activity;

    PersonalInfoPropertyFilter(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(Object o, String s, Object object) {
        // Both sides are lowercased, so "email", "EMail" and "EMAIL" all match. Any name not in
        // the list returns false and is left out of the output.
        return s.toLowerCase().equals("Mobile".toLowerCase()) || s.toLowerCase().equals("FixPhone".toLowerCase()) || s.toLowerCase().equals("EMail".toLowerCase()) || s.toLowerCase().equals("Address".toLowerCase()) || s.toLowerCase().equals("QQ".toLowerCase()) || s.toLowerCase().equals("FullName".toLowerCase()) || s.toLowerCase().equals("nickName".toLowerCase()) || s.toLowerCase().equals("gender".toLowerCase()) || s.toLowerCase().equals("birthDate".toLowerCase()) || s.toLowerCase().equals("marriage".toLowerCase()) || s.toLowerCase().equals("residence".toLowerCase()) || s.toLowerCase().equals("CurJobTitle".toLowerCase()) || s.toLowerCase().equals("briefIntro".toLowerCase()) || s.toLowerCase().equals("JobYear".toLowerCase()) || s.toLowerCase().equals("Diploma".toLowerCase());
    }
}
