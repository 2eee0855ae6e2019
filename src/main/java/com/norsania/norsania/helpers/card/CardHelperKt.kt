/*
 * JSON field names used by CardHelper's toAdyenJson methods; Java sees them as static members of
 * CardHelperKt.
 */
@file:JvmName("CardHelperKt")

package com.norsania.norsania.helpers.card

const val GENERATIONTIME = "generationtime"

const val HOLDERNAME = "holderName"

const val NUMBER = "number"

const val EXPIRYMONTH = "expiryMonth"

const val EXPIRYYEAR = "expiryYear"

const val CVC = "cvc"
