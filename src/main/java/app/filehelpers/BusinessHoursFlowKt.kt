/*
 * Exposes the repository's business-hours data as coroutine flows, either as a loading-then-result
 * sequence or as a single within-hours boolean.
 */
package app.filehelpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.chat.feed.ConnectionStatusMonitor
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import repository.BusinessHoursRepository

val BusinessHoursRepository.loadingFlow: Flow<Result<BusinessHoursInfo?>>
    get() = flow {
        // Loading is emitted before load() runs, so each collector sees a loading state before the
        // result.
        emit(Result.Loading)
        emit(load())
    }

fun BusinessHoursRepository.withinBusinessHoursFlow(timeZoneOffset: Long): Flow<Boolean> = flow {
    // Without business hours data the result counts as within business hours
    val withinBusinessHours = fetchBusinessHours()
        .getData()
        ?.isWithinBusinessHours(timeZoneOffset) ?: true
    // Emits one value per collection. When getData() gives null, the value is true.
    emit(withinBusinessHours)
}

fun BusinessHoursRepository.toStateFlow(scope: CoroutineScope) =
    ConnectionStatusMonitor(
        scope,
        channel()
    ).getStatusFlow()
