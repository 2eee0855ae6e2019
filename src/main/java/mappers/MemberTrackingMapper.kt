package mappers

import app.tracking.MemberTracking
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.remote.model.tracking.TrackingDataRemote

/**
 * The member's purchase history and Criteo status that the tracking service answers. The component
 * builds it with the app's DateFormatter; the purchase months are passed on as the service gives
 * them, as GATrack sent them.
 */
class MemberTrackingMapper(private val dateFormatter: DateFormatter) {

    /** The service gives the first and last purchase as months (its month1stPurchase/monthLastPurchase). */
    fun map(from: TrackingDataRemote): MemberTracking = from.memberDataTracking.memberTracking.let {
        MemberTracking(
            firstPurchaseDate = it.month1stPurchase,
            lastPurchaseDate = it.monthLastPurchase,
            criteoStatus = it.criteoStatus
        )
    }
}
