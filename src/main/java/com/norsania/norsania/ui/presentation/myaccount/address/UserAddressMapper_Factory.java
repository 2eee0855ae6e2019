/*
 * Supplies UserAddressMapper objects, which have no dependencies. The single factory returned by
 * create lives in a lazily loaded holder class, and each get call builds a new mapper through
 * newInstance.
 */
package com.norsania.norsania.ui.presentation.myaccount.address;

import dagger.internal.Factory;

public final class UserAddressMapper_Factory implements Factory<UserAddressMapper> {
	@Override public UserAddressMapper get() {
		return newInstance();
	}

	public static UserAddressMapper_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static UserAddressMapper newInstance() {
		return new UserAddressMapper();
	}

	private static final class InstanceHolder {
		static final UserAddressMapper_Factory INSTANCE = new UserAddressMapper_Factory();
	}
}
