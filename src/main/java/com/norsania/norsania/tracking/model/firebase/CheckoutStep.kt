/*
 * Restricts Long values marked @CheckoutStep to the four FirebaseParams.CheckoutStep constants, a
 * check Lint makes at source level only.
 */
package com.norsania.norsania.tracking.model.firebase

import androidx.annotation.LongDef

@LongDef(
    FirebaseParams.CheckoutStep.BASKET_CONFIRMATION,
    FirebaseParams.CheckoutStep.PERSONAL_DATA,
    FirebaseParams.CheckoutStep.SHIPPING_DATA,
    FirebaseParams.CheckoutStep.PAYMENT_DATA
)
@Retention(AnnotationRetention.SOURCE)
annotation class CheckoutStep
