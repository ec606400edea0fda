/*
 * A fastjson PropertyFilter that lets a property through serialization only when its name is one
 * of fifteen contact and profile fields, and drops every other property.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.serializer.PropertyFilter;

class ContactFieldFilter implements PropertyFilter {
	final ContactModeActivity activity;
	
	ContactFieldFilter(ContactModeActivity activity) {
		this.activity = activity;
	}


	@Override
	public boolean apply(Object object, String name, Object paramsp2) {

		// Both sides are lowercased, so the match ignores case: a property named mobile, MOBILE or
		// Mobile passes alike, and so does email for EMail.
		if (name.toLowerCase().equals("Mobile".toLowerCase())
				|| name.toLowerCase().equals("FixPhone".toLowerCase())
				|| name.toLowerCase().equals("EMail".toLowerCase())
				|| name.toLowerCase().equals("Address".toLowerCase())

				|| name.toLowerCase().equals("QQ".toLowerCase())
				|| name.toLowerCase().equals("FullName".toLowerCase())
				|| name.toLowerCase().equals("nickName".toLowerCase())
				|| name.toLowerCase().equals("gender".toLowerCase())
				|| name.toLowerCase().equals("birthDate".toLowerCase())
				|| name.toLowerCase().equals("marriage".toLowerCase())
				|| name.toLowerCase().equals("residence".toLowerCase())
				|| name.toLowerCase().equals("CurJobTitle".toLowerCase())

				|| name.toLowerCase().equals("briefIntro".toLowerCase())
				|| name.toLowerCase().equals("JobYear".toLowerCase())
				|| name.toLowerCase().equals("Diploma".toLowerCase())) {

			return true;
		}

		return false;
	}

}
