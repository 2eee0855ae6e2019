/*
 * Builds UserAddressLabelMapper objects, each given a UserAddressStreetNameMapper taken from the
 * provider passed at construction. create and the constructor only store that provider. get asks
 * the provider for a value and passes it to newInstance, which calls the mapper constructor.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddressLabelMapper_Factory implements Factory<UserAddressLabelMapper> {
	private final Provider<UserAddressStreetNameMapper> userAddressStreetNameMapperProvider;

	public UserAddressLabelMapper_Factory(Provider<UserAddressStreetNameMapper> userAddressStreetNameMapperProvider) {
		this.userAddressStreetNameMapperProvider = userAddressStreetNameMapperProvider;
	}

	/**
	 * The provider is called once per mapper built, so whether label mappers share a street-name
	 * mapper follows that provider's scope.
	 */
	@Override public UserAddressLabelMapper get() {
		return newInstance(userAddressStreetNameMapperProvider.get());
	}

	public static UserAddressLabelMapper_Factory create(Provider<UserAddressStreetNameMapper> userAddressStreetNameMapperProvider) {
		return new UserAddressLabelMapper_Factory(userAddressStreetNameMapperProvider);
	}

	public static UserAddressLabelMapper newInstance(UserAddressStreetNameMapper userAddressStreetNameMapper) {
		return new UserAddressLabelMapper(userAddressStreetNameMapper);
	}
}
