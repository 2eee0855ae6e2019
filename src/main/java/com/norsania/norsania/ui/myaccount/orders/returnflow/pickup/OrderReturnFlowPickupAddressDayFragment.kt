/*
 * Runs the return-flow step where the customer checks the pickup contact and address and picks a
 * pickup day. The arguments bundle supplies the step labels, the stepper position, the member's
 * address data and the offered dates. initView hands these to the presenter, and the presenter
 * fills the screen through the display and initStepper methods. Day changes and the schedule
 * button go to the presenter, which answers with notifyError or notifyPickupDetailsSelected. Both
 * are passed to the host activity only when it implements the matching behaviour interface.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.pickup

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnPickupDetailsSelectedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.pickup.contract.OrderReturnFlowPickupAddressDayContract
import com.norsania.norsania.R
import com.norsania.norsania.behaviours.ViewErrorMessageBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.pickup.DaggerOrderReturnFlowPickupAddressDayComponent
import com.norsania.norsania.ui.base.CleanBaseFragment
import android.view.View
import android.widget.TextView
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepsContainer
import java.io.Serializable

class OrderReturnFlowPickupAddressDayFragment : CleanBaseFragment<OrderReturnFlowPickupAddressDayContract.Presenter>(),
    OrderReturnFlowPickupAddressDayContract.View {

    private lateinit var steps: List<String>
    private var position: Int = 0
    private lateinit var addressDetails: UserMemberModel
    private lateinit var dates: List<String>

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_flow_pickup_address_day

    override fun retrieveBundleData(bundle: Bundle) {
        // Non-String elements are dropped rather than failing. A missing STEPS entry makes the
        // cast throw, so newInstance or a saved state must always have written it.
        steps = (bundle.getSerializable(STEPS) as List<*>).filterIsInstance<String>()
        position = bundle.getInt(POSITION)
        // newInstance accepts a null address, read as a member with no addresses.
        addressDetails = bundle.getSerializable(ADDRESS_DETAILS) as? UserMemberModel ?: UserMemberModel(emptyList())
        dates = (bundle.getSerializable(DATES) as List<*>).filterIsInstance<String>()
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnFlowPickupAddressDayComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // All four lateinit fields must already be set by retrieveBundleData, or reading them here
        // throws.
        presenter.setup(steps, position, addressDetails, dates)
        // checkedId is the date's index, because createPickupDaySelector gives each button its
        // list position as id. Choosing the third date sends onDaySelected(2).
        requireView().requireViewById<PickupDaysSelectorView>(R.id.availablePickupDaysView).setOnCheckedChangeListener { _, checkedId -> presenter.onDaySelected(checkedId) }
        requireView().requireViewById<View>(R.id.returnPickupScheduleView).setOnClickListener { presenter.onPickupDetailsButtonClicked() }
    }

    override fun initStepper(steps: List<String>, position: Int) {
        requireView().requireViewById<HorizontalStepsContainer>(R.id.stepperView).initSteps(steps, position)
    }

    /**
     * Writes under the same keys retrieveBundleData reads, so a recreated fragment rebuilds
     * identical state from this bundle. addressDetails is never null here because of the fallback
     * applied on read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STEPS, steps as Serializable)
        outState.putInt(POSITION, position)
        outState.putSerializable(ADDRESS_DETAILS, addressDetails as Serializable)
        outState.putSerializable(DATES, dates as Serializable)
        super.onSaveInstanceState(outState)
    }

    override fun displayClientName(clientName: String) {
        requireView().requireViewById<TextView>(R.id.clientNameView).text = clientName
    }

    override fun displayAddress(address: String) {
        requireView().requireViewById<TextView>(R.id.pickupAddressView).text = address
    }

    override fun displayCity(cityDetails: String) {
        requireView().requireViewById<TextView>(R.id.pickupCityView).text = cityDetails
    }

    override fun displayClientPhone(phone: String) {
        requireView().requireViewById<TextView>(R.id.clientPhoneView).text = phone
    }

    override fun displayAvailablePickupDays(dates: List<String>) {
        requireView().requireViewById<PickupDaysSelectorView>(R.id.availablePickupDaysView).createPickupDaySelector(dates)
    }

    /**
     * Returns null and does nothing when the host activity does not implement
     * ViewErrorMessageBehaviour.
     */
    override fun dismissError(): Unit? {
        return (activity as? ViewErrorMessageBehaviour)?.dismissErrorMessage()
    }

    override fun notifyError(error: OrderReturnFlowPickupAddressDayContract.Error) {
        // The when is used as an expression, so it must cover every Error entry. Adding an entry
        // to the contract makes this fail to compile until a message is mapped.
        val message = when (error) {
            OrderReturnFlowPickupAddressDayContract.Error.NO_DATE_SELECTED -> getString(R.string.return_error_nodate)
        }
        (activity as? ViewErrorMessageBehaviour)?.displayErrorMessage(message)
    }

    /**
     * selectedDatePosition is an index into dates, matching the radio ids. The result is null when
     * the activity lacks OnPickupDetailsSelectedBehaviour.
     */
    override fun notifyPickupDetailsSelected(selectedDatePosition: Int): Unit? {
        return (activity as? OnPickupDetailsSelectedBehaviour)?.onPickupDetailsSelected(selectedDatePosition)
    }

    companion object {
        private const val STEPS = "STEPS"
        private const val POSITION = "POSITION"
        private const val ADDRESS_DETAILS = "ADDRESS_DETAILS"
        private const val DATES = "DATES"

        @JvmStatic
        fun newInstance(context: Context, steps: List<String>, position: Int, addressDetails: UserMemberModel?, dates: List<String>): OrderReturnFlowPickupAddressDayFragment {
            val bundle = Bundle()
            bundle.putSerializable(STEPS, steps as Serializable)
            bundle.putInt(POSITION, position)
            bundle.putSerializable(ADDRESS_DETAILS, addressDetails as Serializable?)
            bundle.putSerializable(DATES, dates as Serializable)
            // Fragment.instantiate builds the fragment through its no-argument constructor and
            // attaches the bundle as its arguments. That is why the data travels in the bundle and
            // not in constructor parameters.
            return Fragment.instantiate(
                context, OrderReturnFlowPickupAddressDayFragment::class.java.name, bundle) as OrderReturnFlowPickupAddressDayFragment
        }
    }
}
