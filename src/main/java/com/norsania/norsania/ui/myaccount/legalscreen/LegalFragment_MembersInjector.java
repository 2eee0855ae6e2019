package com.norsania.norsania.ui.myaccount.legalscreen;



/** Sets the @Inject fields of LegalFragment (the older Dagger graph's components call these). */
public final class LegalFragment_MembersInjector {
  private LegalFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(LegalFragment instance, LegalScreenViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
