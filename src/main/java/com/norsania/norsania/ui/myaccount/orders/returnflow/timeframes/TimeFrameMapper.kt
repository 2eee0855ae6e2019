/*
 * Turns a return time frame into display text: the date formatted for the current country code,
 * followed by a localized morning or afternoon suffix when one applies, for use wherever a
 * TimeFrameTextMapper is injected.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes

import android.content.Context

import com.norsania.domain.extensions.formatDate
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.myaccount.orders.models.returns.TimeFrame
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameTextMapper
import com.norsania.norsania.R
import com.norsania.norsania.extensions.empty

import javax.inject.Inject

class TimeFrameMapper @Inject constructor(
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val context: Context
) : TimeFrameTextMapper {

    /**
     * Morning and Afternoon get a leading " - " separator before their string; any other value,
     * such as Undefined, adds nothing, so the text is the date alone.
     */
    private fun getTimeFrameText(from: TimeFrame): String {
        return when {
            from == TimeFrame.Morning -> " - ${context.getString(R.string.devolufacil_morning_frame)}"
            from == TimeFrame.Afternoon -> " - ${context.getString(R.string.devolufacil_afternoon_frame)}"
            else -> String.empty()
        }
    }

    /**
     * The country code is fetched on every call, so each mapped date follows its current value
     * rather than one captured at construction.
     */
    override fun map(from: OrderReturnTimeFrameModel): String {
        return "${from.date.formatDate(getCountryCodeUseCase.execute())}${getTimeFrameText(from.timeFrame)}"
    }
}
