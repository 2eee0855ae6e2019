/*
 * Provides the phone FieldValidator under a name qualifier, so consumers must request it with
 * Named(PHONE_VALIDATOR).
 */
package com.norsania.norsania.di.module

import com.norsania.norsania.validation.BasicPhoneValidator
import com.norsania.norsania.validation.FieldValidator

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ValidationModule {

    companion object {
        const val PHONE_VALIDATOR = "phone"
    }

    /**
     * Unscoped, so every injection gets a new BasicPhoneValidator.
     */
    @Provides
    @Named(PHONE_VALIDATOR)
    fun getPhoneValidator(): FieldValidator {
        return BasicPhoneValidator()
    }
}
