/*
 * Builds PersonalInfoFactory objects for Dagger from three providers: a GetPersonalInfoUC, a
 * DeletePersonalAddressUC and a PersonalInfoMapper. The constructor and create only store the
 * providers. Each get() call takes one value from every provider and passes them, in that order,
 * to newInstance, which calls the PersonalInfoFactory constructor.
 */
package com.norsania.norsania.ui.myaccount.personal;

import com.norsania.norsania.domain.myaccount.personal.address.usecase.DeletePersonalAddressUC;
import com.norsania.norsania.domain.myaccount.personal.usecase.GetPersonalInfoUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoFactory_Factory implements Factory<PersonalInfoFactory> {
	private final Provider<GetPersonalInfoUC> getPersonalInfoUCProvider;

	private final Provider<DeletePersonalAddressUC> deletePersonalAddressUCProvider;

	private final Provider<PersonalInfoMapper> mapperProvider;

	public PersonalInfoFactory_Factory(Provider<GetPersonalInfoUC> getPersonalInfoUCProvider, Provider<DeletePersonalAddressUC> deletePersonalAddressUCProvider, Provider<PersonalInfoMapper> mapperProvider) {
		this.getPersonalInfoUCProvider = getPersonalInfoUCProvider;
		this.deletePersonalAddressUCProvider = deletePersonalAddressUCProvider;
		this.mapperProvider = mapperProvider;
	}

	/**
	 * All three providers are asked again on each request, and a new PersonalInfoFactory is
	 * returned every time. Whether the dependencies are shared between factories depends only on
	 * how those providers are scoped.
	 */
	@Override public PersonalInfoFactory get() {
		return newInstance(getPersonalInfoUCProvider.get(), deletePersonalAddressUCProvider.get(), mapperProvider.get());
	}

	public static PersonalInfoFactory_Factory create(Provider<GetPersonalInfoUC> getPersonalInfoUCProvider, Provider<DeletePersonalAddressUC> deletePersonalAddressUCProvider, Provider<PersonalInfoMapper> mapperProvider) {
		return new PersonalInfoFactory_Factory(getPersonalInfoUCProvider, deletePersonalAddressUCProvider, mapperProvider);
	}

	public static PersonalInfoFactory newInstance(GetPersonalInfoUC getPersonalInfoUC, DeletePersonalAddressUC deletePersonalAddressUC, PersonalInfoMapper mapper) {
		return new PersonalInfoFactory(getPersonalInfoUC, deletePersonalAddressUC, mapper);
	}
}
