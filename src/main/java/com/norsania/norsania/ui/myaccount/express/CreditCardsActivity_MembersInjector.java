package com.norsania.norsania.ui.myaccount.express;

import com.norsania.norsania.presentation.myaccount.CreditCardsPresenter;

/** Sets the @Inject fields of CreditCardsActivity (the older Dagger graph's components call these). */
public final class CreditCardsActivity_MembersInjector {
  private CreditCardsActivity_MembersInjector() {
  }

  public static void injectMPresenter(CreditCardsActivity instance, CreditCardsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
