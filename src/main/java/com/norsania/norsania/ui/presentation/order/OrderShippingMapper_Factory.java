/*
 * Builds OrderShippingMapper objects, each with a UserAddressStreetNameFormatter drawn from the
 * provider given at construction. This is the same formatter type that the address street-name
 * mapper takes. create and the constructor only keep the provider. get fetches a formatter, and
 * newInstance passes it to the OrderShippingMapper constructor.
 */
package com.norsania.norsania.ui.presentation.order;

import com.norsania.norsania.ui.presentation.myaccount.personal.UserAddressStreetNameFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderShippingMapper_Factory implements Factory<OrderShippingMapper> {
	private final Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider;

	public OrderShippingMapper_Factory(Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider) {
		this.userAddressStreetNameFormatterProvider = userAddressStreetNameFormatterProvider;
	}

	/**
	 * One provider lookup is made per mapper built.
	 */
	@Override public OrderShippingMapper get() {
		return newInstance(userAddressStreetNameFormatterProvider.get());
	}

	public static OrderShippingMapper_Factory create(Provider<UserAddressStreetNameFormatter> userAddressStreetNameFormatterProvider) {
		return new OrderShippingMapper_Factory(userAddressStreetNameFormatterProvider);
	}

	public static OrderShippingMapper newInstance(UserAddressStreetNameFormatter userAddressStreetNameFormatter) {
		return new OrderShippingMapper(userAddressStreetNameFormatter);
	}
}
