// Stand-in for the StartApp SDK's SDKAdPreferences.
package com.startapp.android.publish;

public class SDKAdPreferences {

	private int mAge;
	private Gender mGender;

	public SDKAdPreferences setAge(final int pAge) {
		mAge = pAge;
		return this;
	}

	public SDKAdPreferences setGender(final Gender pGender) {
		mGender = pGender;
		return this;
	}

	public enum Gender {
		MALE
	}
}
