/*
 * Supplies PersonalInfoMapper objects, which take no dependencies. create returns one shared
 * factory held in a lazily loaded holder class, while get builds a new mapper on each call.
 */
package com.norsania.norsania.ui.myaccount.personal;

import dagger.internal.Factory;

public final class PersonalInfoMapper_Factory implements Factory<PersonalInfoMapper> {
	@Override public PersonalInfoMapper get() {
		return newInstance();
	}

	public static PersonalInfoMapper_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static PersonalInfoMapper newInstance() {
		return new PersonalInfoMapper();
	}

	private static final class InstanceHolder {
		static final PersonalInfoMapper_Factory INSTANCE = new PersonalInfoMapper_Factory();
	}
}
