package com.norsania.norsania.ui.myaccount.CEP;

import com.norsania.norsania.presentation.myaccount.SearchCEPPresenter;

/** Sets the @Inject fields of SearchCEPActivity (the older Dagger graph's components call these). */
public final class SearchCEPActivity_MembersInjector {
  private SearchCEPActivity_MembersInjector() {
  }

  public static void injectMPresenter(SearchCEPActivity instance, SearchCEPPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
