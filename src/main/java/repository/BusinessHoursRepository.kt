package repository

import app.api.EmbeddedServiceApi
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import kotlinx.coroutines.flow.Flow
import network.state.ConnectivityState
import network.state.NetworkMonitor

/**
 * The business hours of an embedded-service deployment: fetched from the service, the last answer
 * kept for [load], and the connectivity the hours' status follows.
 */
class BusinessHoursRepository internal constructor(
    private val api: EmbeddedServiceApi,
    private val orgId: String,
    private val esConfigName: String,
    private val networkMonitor: NetworkMonitor,
) {
    @Volatile
    private var lastInfo: BusinessHoursInfo? = null

    /** Asks the service; a failed request is an Error, and the last answer is kept. */
    suspend fun fetchBusinessHours(): Result<BusinessHoursInfo?> =
        try {
            Result.Success(api.getBusinessHours(orgId, esConfigName).businessHoursInfo.also { lastInfo = it })
        } catch (e: Exception) {
            Result.Error(e)
        }

    /** The last answer, or the service's when there is none yet. */
    suspend fun load(): Result<BusinessHoursInfo?> =
        lastInfo?.let { Result.Success(it) } ?: fetchBusinessHours()

    fun channel(): Flow<ConnectivityState> = networkMonitor.stateFlow
}
