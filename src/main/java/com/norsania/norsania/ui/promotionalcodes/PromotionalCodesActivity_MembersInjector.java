package com.norsania.norsania.ui.promotionalcodes;

import com.norsania.norsania.presentation.promotionalcodes.PromotionalCodesPresenter;

/** Sets the @Inject fields of PromotionalCodesActivity (the older Dagger graph's components call these). */
public final class PromotionalCodesActivity_MembersInjector {
  private PromotionalCodesActivity_MembersInjector() {
  }

  public static void injectMPresenter(PromotionalCodesActivity instance, PromotionalCodesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
