/*
 * Splits a "dd/MM/yyyy-dd/MM/yyyy" range into its trimmed dates.
 */
package com.norsania.norsania.ui.common.date

import javax.inject.Inject

class DateSplitter @Inject constructor() {

    fun split(date: String): List<String> = date.split("-").map { it.trim() }
}
