/*
 * Supplies UserAddressStreetNameFormatter objects, which take no dependencies. create always
 * returns the same factory, kept in a holder class that is initialized on first access. get builds
 * a new formatter each time through newInstance.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal;

import dagger.internal.Factory;

public final class UserAddressStreetNameFormatter_Factory implements Factory<UserAddressStreetNameFormatter> {
	@Override public UserAddressStreetNameFormatter get() {
		return newInstance();
	}

	public static UserAddressStreetNameFormatter_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static UserAddressStreetNameFormatter newInstance() {
		return new UserAddressStreetNameFormatter();
	}

	private static final class InstanceHolder {
		static final UserAddressStreetNameFormatter_Factory INSTANCE = new UserAddressStreetNameFormatter_Factory();
	}
}
