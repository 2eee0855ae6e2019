/*
 * Fills the two injected fields of a PersonalInfoFragment, mPresenter and factory, from providers
 * supplied at construction. injectMembers pulls one value from each provider and hands it to the
 * matching static setter. Either setter can also be called alone to set a single field.
 */
package com.norsania.norsania.ui.myaccount.personal;

import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
	private final Provider<PersonalInfoPresenter> mPresenterProvider;

	private final Provider<PersonalInfoFactory> factoryProvider;

	public PersonalInfoFragment_MembersInjector(Provider<PersonalInfoPresenter> mPresenterProvider, Provider<PersonalInfoFactory> factoryProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.factoryProvider = factoryProvider;
	}

	public static MembersInjector<PersonalInfoFragment> create(Provider<PersonalInfoPresenter> mPresenterProvider, Provider<PersonalInfoFactory> factoryProvider) {
		return new PersonalInfoFragment_MembersInjector(mPresenterProvider, factoryProvider);
	}

	/**
	 * The presenter is set before the factory. Each call takes a fresh get() from both providers,
	 * so calling it twice on one fragment replaces both fields.
	 */
	@Override public void injectMembers(PersonalInfoFragment instance) {
		injectMPresenter(instance, mPresenterProvider.get());
		injectFactory(instance, factoryProvider.get());
	}

	public static void injectMPresenter(PersonalInfoFragment instance, PersonalInfoPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}

	public static void injectFactory(PersonalInfoFragment instance, PersonalInfoFactory factory) {
		instance.factory = factory;
	}
}
