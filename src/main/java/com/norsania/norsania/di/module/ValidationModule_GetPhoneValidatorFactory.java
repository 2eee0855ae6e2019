/*
 * Produces the FieldValidator bound through ValidationModule.getPhoneValidator for Dagger. The
 * module method takes no arguments, so only the module is stored.
 */
package com.norsania.norsania.di.module;

import com.norsania.norsania.validation.FieldValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidationModule_GetPhoneValidatorFactory implements Factory<FieldValidator> {
  private final ValidationModule module;

  public ValidationModule_GetPhoneValidatorFactory(ValidationModule module) {
    this.module = module;
  }

  @Override
  public FieldValidator get() {
    return getPhoneValidator(module);
  }

  public static ValidationModule_GetPhoneValidatorFactory create(ValidationModule module) {
    return new ValidationModule_GetPhoneValidatorFactory(module);
  }

  public static FieldValidator getPhoneValidator(ValidationModule instance) {
    // Each call goes back to the module, and a null validator throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getPhoneValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
