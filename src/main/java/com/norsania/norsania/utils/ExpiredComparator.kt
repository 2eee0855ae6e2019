/*
 * Orders payment agreements so that unexpired ones come before expired ones, judged by their
 * "yyyy-MM" date text.
 */
package com.norsania.norsania.utils

import com.norsania.norsania.model.checkout.payments.PaymentAgreement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale

class ExpiredComparator : Comparator<PaymentAgreement?> {

    override fun compare(o1: PaymentAgreement?, o2: PaymentAgreement?): Int    =
            if (o1 == null || o2 == null) {
            0
            } else {
            val o1Expired = o1.date.toDate().isExpired()
            val o2Expired = o2.date.toDate().isExpired()

            if (o1Expired == o2Expired) 0
            else if (o1Expired && !o2Expired) 1
            else -1
            }

    /**
     * A month-only date parses to the first day of that month, so an agreement dated in the
     * current month already counts as expired.
     */
    private fun String.toDate(): Date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(this)

    private fun Date.isExpired(): Boolean = compareTo(Calendar.getInstance().time) < 0
}
