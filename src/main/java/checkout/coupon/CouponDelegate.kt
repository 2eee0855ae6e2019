package checkout.coupon

import checkout.coupon2.CouponAction
import checkout.coupon2.CouponState
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The checkout's coupon section (CouponViewModel): its state, its error events and its actions. */
interface CouponDelegate {
    val loadingState: StateFlow<Boolean>
    val stateFlow: StateFlow<CouponState>
    val eventFlow: Flow<UiEvent>

    fun attach(scope: CoroutineScope)

    fun onAction(action: CouponAction)
}
