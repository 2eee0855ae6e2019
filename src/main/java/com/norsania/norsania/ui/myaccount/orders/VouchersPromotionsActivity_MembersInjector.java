package com.norsania.norsania.ui.myaccount.orders;

import com.norsania.norsania.presentation.vouchers.VouchersPromotionsPresenter;

/** Sets the @Inject fields of VouchersPromotionsActivity (the older Dagger graph's components call these). */
public final class VouchersPromotionsActivity_MembersInjector {
  private VouchersPromotionsActivity_MembersInjector() {
  }

  public static void injectMPresenter(VouchersPromotionsActivity instance, VouchersPromotionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
