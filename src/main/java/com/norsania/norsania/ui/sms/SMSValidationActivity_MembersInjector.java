package com.norsania.norsania.ui.sms;

import com.norsania.norsania.presentation.sms.SMSValidationPresenter;

/** Sets the @Inject fields of SMSValidationActivity (the older Dagger graph's components call these). */
public final class SMSValidationActivity_MembersInjector {
  private SMSValidationActivity_MembersInjector() {
  }

  public static void injectPresenter(SMSValidationActivity instance, SMSValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
