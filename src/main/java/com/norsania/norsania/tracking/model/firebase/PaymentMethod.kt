/*
 * Limits String values marked @PaymentMethod to the four FirebaseParams.PaymentMethod constants,
 * enforced by Lint and not at runtime.
 */
package com.norsania.norsania.tracking.model.firebase

import androidx.annotation.StringDef

@StringDef(
    FirebaseParams.PaymentMethod.CREDIT_DEBIT_CARD,
    FirebaseParams.PaymentMethod.PIX,
    FirebaseParams.PaymentMethod.PAYPAL_DEBITO,
    FirebaseParams.PaymentMethod.PAYPAL
)
@Retention(AnnotationRetention.SOURCE)
annotation class PaymentMethod
