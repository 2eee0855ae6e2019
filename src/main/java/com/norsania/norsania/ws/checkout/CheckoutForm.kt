/*
 * Combines the agreement, billing and PayPal sub-forms with order-level fields into the single
 * flat map sent for checkout. getForm merges each present sub-form's map in a fixed order,
 * interleaved with the plain fields, and skips anything null. The builder again feeds the private
 * constructor, with conditions and advertising taken as fixed flags rather than free values.
 */
package com.norsania.norsania.ws.checkout

class CheckoutForm(var agreementForm : AgreementForm?, var billingForm: BillingForm?, var installment : String?,
                   var paypalForm: PayPalForm?, var paymentMethod : String?, var acceptConditions : String?,
                   var memberAdvertising : String?, var validation : String?) {

    /**
     * putAll and indexed assignment overwrite existing keys, so when two sources share a key the
     * one merged later wins; for example a PayPalForm entry named installments would replace the
     * value set just before it.
     */
    fun getForm() : Map<String, String> {
        val form : MutableMap<String, String> = HashMap()

        // The !! is needed because these mutable properties cannot be smart-cast after the null
        // check.
        if (agreementForm != null)          form.putAll(agreementForm!!.getForm())
        if (billingForm != null)            form.putAll(billingForm!!.getForm())
        if (installment != null)            form[CHECKOUT_ORDER_INSTALLMENTS] = installment!!
        if (paypalForm != null)             form.putAll(paypalForm!!.form)
        if (paymentMethod != null)          form[CHECKOUT_PAYMENT_METHOD] = paymentMethod!!
        if (acceptConditions != null)       form[CHECKOUT_ACCEPT_CONDITIONS] = acceptConditions!!
        if (memberAdvertising != null)      form[CHECKOUT_MEMBER_ADVERTISING] = memberAdvertising!!
        if (validation != null)             form[CHECKOUT_VALIDATION_ERRORS] = validation!!

        return form
    }

    /**
     * Every setter except validation takes a non-null argument; validation accepts null so a
     * caller can pass an optional value straight through.
     */
    class Builder{
        var agreementForm: AgreementForm? = null
            private set
        var billingForm: BillingForm? = null
            private set
        var installment: String? = null
            private set
        var paypalForm: PayPalForm? = null
            private set
        var paymentMethod : String? = null
            private set
        var acceptConditions : String? = null
            private set
        var memberAdvertising : String? = null
            private set
        var validation : String? = null
            private set

        fun agreementForm(agreementForm : AgreementForm) = apply { this.agreementForm = agreementForm}
        fun billingForm(billingForm: BillingForm) = apply { this.billingForm = billingForm}
        fun installment(installment : String) = apply { this.installment = installment}
        fun paypalForm(paypalForm: PayPalForm) = apply { this.paypalForm = paypalForm}
        fun paymentMethod(paymentMethod : String) = apply { this.paymentMethod = paymentMethod }
        /**
         * These take no argument and store the companion value "on", so each field is either
         * absent from the map or on.
         */
        fun acceptConditions() = apply { this.acceptConditions = CHECKOUT_ACCEPT_CONDITIONS_VALUE }
        fun memberAdvertising() = apply { this.memberAdvertising = CHECKOUT_MEMBER_ADVERTISING_VALUE }
        fun validation(validation : String?) = apply { this.validation = validation }

        fun build() = CheckoutForm(this)
    }

    private constructor(builder: Builder) : this(builder.agreementForm, builder.billingForm,
                                        builder.installment, builder.paypalForm, builder.paymentMethod,
                                        builder.acceptConditions, builder.memberAdvertising, builder.validation)

    companion object {
        const val CHECKOUT_ORDER_INSTALLMENTS = "installments"
        const val CHECKOUT_PAYMENT_METHOD = "payment_method"
        const val CHECKOUT_ACCEPT_CONDITIONS = "accept_conditions"
        const val CHECKOUT_MEMBER_ADVERTISING = "member_advertising"
        const val CHECKOUT_VALIDATION_ERRORS = "validation_errors"
        const val CHECKOUT_ACCEPT_CONDITIONS_VALUE = "on"
        const val CHECKOUT_MEMBER_ADVERTISING_VALUE = "on"
    }
}
