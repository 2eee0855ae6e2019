/*
 * Declares two suspending calls, each answered in Result2.
 */
package app.datasource

import com.norsania.remote.model.premium.IsPremiumEnabledRemote
import com.norsania.remote.model.premium.PremiumSubscriptionButtonRemote
import result.Result2

/**
 * Premium status and subscription button (app.auth3.PremiumService).
 */
interface PremiumApiDataSource {
    /**
     * Whether premium is enabled for the member.
     */
    suspend fun fetchPremiumStatus(): Result2<IsPremiumEnabledRemote>

    /**
     * The data of the subscription button.
     */
    suspend fun fetchPremiumDetails(): Result2<PremiumSubscriptionButtonRemote>
}
