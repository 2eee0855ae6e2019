/*
 * Static setters that store the given presenter and phone validator into
 * FirstTimeBuyerStep1Activity's package-visible fields. The private constructor means the class is
 * only ever used through these methods.
 */
package com.norsania.norsania.ui.checkout.ftb;

import com.norsania.norsania.presentation.checkout.ftb.FirstTimeBuyerStep1Presenter;
import com.norsania.norsania.validation.FieldValidator;

/** Sets the @Inject fields of FirstTimeBuyerStep1Activity (the older Dagger graph's components call these). */
public final class FirstTimeBuyerStep1Activity_MembersInjector {
  private FirstTimeBuyerStep1Activity_MembersInjector() {
  }

  public static void injectMPresenter(FirstTimeBuyerStep1Activity instance, FirstTimeBuyerStep1Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPhoneValidator(FirstTimeBuyerStep1Activity instance, FieldValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }
}
