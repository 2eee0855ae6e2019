/*
 * Supplies AddressInfoTypesMapper objects, which need no dependencies. create returns one factory
 * shared through a holder class loaded on first use, and get and newInstance each build a new
 * mapper.
 */
package com.norsania.norsania.ui.presentation.myaccount.address;

import dagger.internal.Factory;

public final class AddressInfoTypesMapper_Factory implements Factory<AddressInfoTypesMapper> {
	@Override public AddressInfoTypesMapper get() {
		return newInstance();
	}

	public static AddressInfoTypesMapper_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static AddressInfoTypesMapper newInstance() {
		return new AddressInfoTypesMapper();
	}

	private static final class InstanceHolder {
		static final AddressInfoTypesMapper_Factory INSTANCE = new AddressInfoTypesMapper_Factory();
	}
}
