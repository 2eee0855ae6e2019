package com.norsania.norsania.ui.checkout.ftb;

import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep2Presenter;

/** Sets the @Inject fields of FirstTimeBuyerStep2Activity (the older Dagger graph's components call these). */
public final class FirstTimeBuyerStep2Activity_MembersInjector {
  private FirstTimeBuyerStep2Activity_MembersInjector() {
  }

  public static void injectMPresenter(FirstTimeBuyerStep2Activity instance, FirstTimeBuyerStep2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
