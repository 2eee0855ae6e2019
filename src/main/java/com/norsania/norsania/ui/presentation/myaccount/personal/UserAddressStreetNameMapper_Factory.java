/*
 * Builds UserAddressStreetNameMapper objects around a UserAddressStreetNameFormatter. The
 * constructor or create stores the formatter provider. get pulls a formatter from it and hands it
 * to newInstance, which wraps it in a new mapper.
 */
package com.norsania.norsania.ui.presentation.myaccount.personal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddressStreetNameMapper_Factory implements Factory<UserAddressStreetNameMapper> {
	private final Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider;

	public UserAddressStreetNameMapper_Factory(Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider) {
		this.userAddressStreetNameFormatterProvider = userAddressStreetNameFormatterProvider;
	}

	/**
	 * The provider is asked again on every call, so each mapper gets whatever formatter the
	 * provider returns at that moment.
	 */
	@Override public UserAddressStreetNameMapper get() {
		return newInstance(userAddressStreetNameFormatterProvider.get());
	}

	public static UserAddressStreetNameMapper_Factory create(Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider) {
		return new UserAddressStreetNameMapper_Factory(userAddressStreetNameFormatterProvider);
	}

	public static UserAddressStreetNameMapper newInstance(UserAddressStreetNameFormatter userAddressStreetNameFormatter) {
		return new UserAddressStreetNameMapper(userAddressStreetNameFormatter);
	}
}
