/*
 * Checks each field of a money-return form and returns a FieldValidation. It always keeps the raw
 * value and adds an error string resource only when the check fails. Callers validate each field,
 * then pass the results to allValid to decide whether the whole form passes.
 */
package app.wallet

import com.norsania.br.R
import app.ui3.ValidationHelper
import ui.wallet.returnmoney.UIFieldValidation as FieldValidation

class WalletReturnValidator {

    /**
     * Only an empty name is rejected, so a name made of a single space passes.
     */
    fun validateName(name: String): FieldValidation = buildFieldValidation(
        value = name,
        errorResId = R.string.wallet_return_money_name_validation_error
    ) { length > 0 }

    fun validateCpf(cpf: String): FieldValidation = buildFieldValidation(
        value = cpf,
        errorResId = R.string.wallet_return_money_cpf_validation_error
    ) { ValidationHelper.isValidCpf(this) }

    fun validateBankNumber(bankNumber: String): FieldValidation = buildFieldValidation(
        value = bankNumber,
        errorResId = R.string.wallet_return_money_bank_validation_error
    ) { length == 3 }

    /**
     * The check counts characters, not digits, so any four-character string passes.
     */
    fun validateAgencyNumber(agencyNumber: String): FieldValidation = buildFieldValidation(
        value = agencyNumber,
        errorResId = R.string.wallet_return_money_agency_validation_error
    ) { length == 4 }

    /**
     * The range is inclusive, so 4 and 10 characters pass while 3 and 11 fail.
     */
    fun validateAccountNumber(accountNumber: String): FieldValidation = buildFieldValidation(
        value = accountNumber,
        errorResId = R.string.wallet_return_money_account_validation_error
    ) { length in 4..10 }

    /**
     * With no arguments this returns true.
     */
    fun allValid(vararg results: FieldValidation): Boolean =
        results.all { it.errorText == null }

    // The error is only attached when the predicate rejects the value
    private fun buildFieldValidation(
        value: String,
        errorResId: Int,
        predicate: String.() -> Boolean
    ): FieldValidation = FieldValidation(
        value = value,
        errorText = takeUnless { value.predicate() }?.let { errorResId }
    )

    companion object
}
