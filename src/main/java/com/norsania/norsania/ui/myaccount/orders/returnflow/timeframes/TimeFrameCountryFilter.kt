/*
 * Implements TimeFrameFilter by reducing return time frames to one entry per distinct date,
 * ordered by date, with every time frame reset to TimeFrame.Undefined.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.timeframes

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.myaccount.orders.models.returns.TimeFrame
import com.norsania.domain.myaccount.orders.usecases.GetCountryCodeUseCase
import com.norsania.presentation.myaccount.orders.returnflow.presenter.TimeFrameFilter

import javax.inject.Inject

class TimeFrameCountryFilter @Inject constructor(
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : TimeFrameFilter {

    override fun filter(from: List<OrderReturnTimeFrameModel>): List<OrderReturnTimeFrameModel> {
        // Example: B-Morning, A-Afternoon, B-Afternoon becomes A-Undefined, B-Undefined; an empty
        // list gives an empty list.
        return from.asSequence()
            .map { it.date }
            .distinct()
            .sorted()
            .map { OrderReturnTimeFrameModel(it, TimeFrame.Undefined) }
            .toList()
    }
}
