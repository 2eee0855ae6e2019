/*
 * Drives the shipping-address step of checkout. A collector started by startObserving confirms
 * each non-null emitted address and mirrors every emission, null included, into addressState
 * through the mapper. UI actions arrive through handleAction and handleAccountAction and end in
 * navigation or Dismiss dispatches, business-address selection, or hiding the warning sheet. All
 * work runs in the scope passed to startObserving, so calls made before it do nothing.
 * selectedAddress and addressLocked are shared by these paths and decide what isDalvoZaReady
 * reports.
 */
package app.checkout.address

import address.MemberAddress
import app.checkout.events.CheckoutEventDelegate
import app.checkout.events.CheckoutEventHandler
import addressmapper.AddressDomainMapper
import app.checkout.state.CheckoutNavigation
import app.checkout.state.PaymentRequest
import app.dalvoza.ui.DalvoZaWarningState as CheckoutState
import arrow.core.Either
import app.checkout.state.DalvoZaWarningAction
import app.domain.usecase.DeleteUseCase
import app.domain.usecase.LoadUseCase
import usecase3.IsEnabledUseCase
import usecase3.SessionUseCase
import result.Result2
import app.checkout6.DeliveryAddressFlowUseCase
import analytics.TrackingSink as CheckoutLoadingDelegate
import checkout.analytics.CheckoutTracker
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shipping.ShippingAddressAction
import ui.shipping.ShippingAddressState

internal class AddressSelectionViewModel(
    private val observeShippingAddressUseCase: DeliveryAddressFlowUseCase,
    private val setSelectedDeliveryAddressUseCase: LoadUseCase,
    private val getMemberAddressesUseCase: SessionUseCase,
    private val isDalvoZaEnabledUseCase: IsEnabledUseCase,
    private val selectAddressUseCase: DeleteUseCase,
    private val mapper: AddressDomainMapper,
    private val analytics: CheckoutTracker,
    checkoutLoadingDelegate: CheckoutLoadingDelegate
) : AddressDelegate,
    CheckoutEventHandler by CheckoutEventDelegate(),
    CheckoutLoadingDelegate by checkoutLoadingDelegate {

    /**
     * Stays null until startObserving runs; every launch below uses ?. and is skipped while it is
     * null.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Assigned only inside confirmMemberAddress's coroutine, after the selection call, so it can
     * lag behind the address just emitted.
     */
    var selectedAddress: MemberAddress? = null

    private val addressState = MutableStateFlow(ShippingAddressState())
    private val deliveryState = MutableStateFlow(CheckoutState())

    override fun getDeliveryStateFlow(): StateFlow<CheckoutState> = deliveryState
    override fun getAddressStateFlow(): StateFlow<ShippingAddressState> = addressState
    override fun getLoadingStateFlow() = session
    private val checkoutEvents = createCheckoutFlow()
    override fun getCheckoutStateFlow() = checkoutEvents

    /**
     * Set to true when the feature is disabled or a validated address is confirmed; while true,
     * isDalvoZaReady stops refreshing deliveryState.
     */
    private var addressLocked = false

    /**
     * Not a pure getter: each call may rewrite deliveryState through isDalvoZaReady.
     */
    override fun getShouldBlockNavigation(): Boolean = isDalvoZaReady()

    override fun startObserving(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
        coroutineScope.launch {
            // Every emitted shipping address is confirmed and mirrored into the address state
            observeShippingAddressUseCase.observeAddresses().collect { address ->
                if (address != null) {
                    // This starts its own coroutine, so the addressState update below can run
                    // before selectedAddress changes.
                    confirmMemberAddress(address)
                }
                // A null address is still mapped, so addressState follows every emission,
                // including a missing address.
                addressState.update { mapper.toShippingAddressState(address) }
            }
        }
    }

    /**
     * Example: enabled, unlocked and a selected address present gives a mapped deliveryState and
     * returns false; disabled locks and returns true.
     */
    private fun isDalvoZaReady(): Boolean {
        if (isDalvoZaEnabledUseCase.isEnabled()) {
            if (!addressLocked) {
                selectedAddress?.let { address ->
                    deliveryState.update { mapper.toCheckoutState(address) }
                }
            }
        } else {
            addressLocked = true
        }
        return addressLocked
    }

    private fun updateAddressState() {
        // Copies both levels so only visibility changes and the other sheet fields stay as they
        // were.
        deliveryState.update { it.copy(bottomSheetState = it.bottomSheetState.copy(visible = false)) }
    }

    /**
     * A validated selection locks the state, hides the sheet and dismisses; an unvalidated one
     * sends the user to the address screens; with no selection nothing happens.
     */
    private fun onAddressSelected() {
        selectedAddress?.let { selected ->
            if (selected.isValidated) {
                addressLocked = true
                updateAddressState()
                coroutineScope?.launch {
                    dispatchAction(PaymentRequest.Dismiss)
                }
            } else {
                loadMemberAddresses()
            }
        }
    }

    fun loadMemberAddresses() {
        coroutineScope?.launch {
            updateAddressState()
            // Example: no selection and an empty list gives GoToAddAddress, while a non-empty list
            // gives GoToMyAddresses; an existing selection skips the fetch.
            val value = if (selectedAddress == null) {
                val addresses = getMemberAddressesUseCase.fetchSession()
                if (addresses.isEmpty()) {
                    CheckoutNavigation.GoToAddAddress
                } else {
                    CheckoutNavigation.GoToMyAddresses
                }
            } else {
                CheckoutNavigation.GoToMyAddresses
            }
            dispatchAction(PaymentRequest.Navigate(value))
        }
    }

    /**
     * Runs between onPause and onResume; delete(id) is called only when load(id) returns Right.
     */
    fun selectBusinessAddress(id: Long, businessType: BusinessType) {
        coroutineScope?.launch {
            onPause()
            analytics.trackCheckoutEnd(businessType)
            when (val result = setSelectedDeliveryAddressUseCase.load(id)) {
                is Either.Right -> selectAddressUseCase.delete(id)
                is Either.Left -> handleError(result.value)
            }
            onResume()
        }
    }

    fun confirmMemberAddress(memberAddress: MemberAddress) {
        coroutineScope?.launch {
            onPause()
            // Example: selected id 5 and incoming id 5 skip load; any other id calls it first.
            if (selectedAddress?.id != memberAddress.id) {
                val result = setSelectedDeliveryAddressUseCase.load(memberAddress.id)
                // The isLeft check makes the cast to Either.Left hold.
                if (result.isLeft()) {
                    handleError((result as Either.Left).value)
                }
            }
            // Assigned even when load returned Left.
            selectedAddress = memberAddress
            onResume()
        }
    }

    fun handleAccountAction(action: DalvoZaWarningAction) {
        // Confirm may lock or navigate, ViewAddresses always navigates, and Close only hides the
        // sheet.
        when (action) {
            DalvoZaWarningAction.Confirm -> onAddressSelected()
            DalvoZaWarningAction.ViewAddresses -> loadMemberAddresses()
            DalvoZaWarningAction.Close -> updateAddressState()
        }
    }

    override fun handleAction(action: ShippingAddressAction) {
        when (action) {
            // Tapping the address opens the address screens; creating one selects it as a business
            // address with its type.
            ShippingAddressAction.OnClickShippingAddress -> loadMemberAddresses()
            is ShippingAddressAction.OnCreateShippingAddress -> selectBusinessAddress(
                id = action.addressId,
                businessType = action.businessType
            )

            is ShippingAddressAction.OnDalvoZaWarningAction -> handleAccountAction(action.action)
        }
    }
}
