package com.norsania.norsania.ui.myaccount.help;



/** Sets the @Inject fields of HelpFragment (the older Dagger graph's components call these). */
public final class HelpFragment_MembersInjector {
  private HelpFragment_MembersInjector() {
  }

  public static void injectViewModelFactory(HelpFragment instance, HelpViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
