/*
 * Turns a return's pickup date and time frame into one display string. The date is formatted using
 * the country code from the use case, and for a morning or afternoon frame a dash and a localized
 * label are appended. Any other frame adds nothing, so the result is just the formatted date.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.content.Context

import com.norsania.domain.extensions.formatDate
import com.norsania.domain.myaccount.orders.models.returns.TimeFrame
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase
import com.norsania.presentation.myaccount.orders.returndetail.presenter.OrderReturnDateTextMapper
import com.norsania.norsania.R
import com.norsania.norsania.extensions.empty

import javax.inject.Inject

class OrderReturnDetailDateTimeTextMapper @Inject constructor(
    private val context: Context,
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : OrderReturnDateTextMapper {

    /**
     * For example, Morning on a date gives the formatted date plus " - " and the morning label; a
     * frame that is neither Morning nor Afternoon adds no suffix.
     */
    private fun getTimeFrameText(from: TimeFrame): String {
        return when {
            from == TimeFrame.Morning -> " - ${context.getString(R.string.devolufacil_morning_frame)}"
            from == TimeFrame.Afternoon -> " - ${context.getString(R.string.devolufacil_afternoon_frame)}"
            else -> String.empty()
        }
    }

    /**
     * The country code is read again on every call, so each string uses whatever code the use case
     * returns at that moment.
     */
    override fun map(date: String, timeFrame: TimeFrame): String =
        "${date.formatDate(getCountryCodeUseCase.execute())}${getTimeFrameText(timeFrame)}"
}
