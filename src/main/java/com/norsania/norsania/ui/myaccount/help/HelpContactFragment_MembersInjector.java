package com.norsania.norsania.ui.myaccount.help;

import com.norsania.norsania.presentation.help.HelpContactPresenter;

/** Sets the @Inject fields of HelpContactFragment (the older Dagger graph's components call these). */
public final class HelpContactFragment_MembersInjector {
  private HelpContactFragment_MembersInjector() {
  }

  public static void injectPresenter(HelpContactFragment instance, HelpContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
