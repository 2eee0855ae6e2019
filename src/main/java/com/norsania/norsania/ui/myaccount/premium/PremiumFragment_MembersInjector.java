/*
 * Sets the presenter field of a PremiumFragment to the PremiumContract.Presenter returned by the
 * provider given at construction. create wraps that provider in a new injector. injectMembers
 * fetches one presenter per call and passes it to the static injectPresenter, which only assigns
 * the field.
 */
package com.norsania.norsania.ui.myaccount.premium;

import com.norsania.norsania.presentation.myaccount.premium.PremiumContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
	private final Provider<PremiumContract.Presenter> presenterProvider;

	public PremiumFragment_MembersInjector(Provider<PremiumContract.Presenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<PremiumFragment> create(Provider<PremiumContract.Presenter> presenterProvider) {
		return new PremiumFragment_MembersInjector(presenterProvider);
	}

	@Override public void injectMembers(PremiumFragment instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(PremiumFragment instance, PremiumContract.Presenter presenter) {
		instance.presenter = presenter;
	}
}
