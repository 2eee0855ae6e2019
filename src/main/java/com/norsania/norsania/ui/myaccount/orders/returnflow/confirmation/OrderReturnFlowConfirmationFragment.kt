/*
 * Shows the confirmation step of the return flow. It reads steps, position, selected lines,
 * shipping flag, address, pickup date and total from its arguments, then hands them all to the
 * presenter in initView. From there it acts as a passive view: the presenter drives it through the
 * display, hide and set callbacks. retrieveBundleData must run before initView, since setup reads
 * lateinit fields that only retrieveBundleData assigns. The request-return click goes to the
 * presenter, which may call notifyRequestReturnButtonClicked to reach the host activity.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnReturnConfirmedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.confirmation.contract.OrderReturnFlowConfirmationContract
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.confirmation.DaggerOrderReturnFlowConfirmationComponent
import com.norsania.norsania.ui.base.CleanBaseFragment
import com.norsania.norsania.ui.widget.recycler.InsetDividerItemDecoration
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepsContainer
import com.norsania.norsania.ui.myaccount.orders.returns.ReturnPickupDetailsView
import com.norsania.norsania.ui.myaccount.orders.returns.ReturnReimbursementView

import java.io.Serializable

class OrderReturnFlowConfirmationFragment : CleanBaseFragment<OrderReturnFlowConfirmationContract.Presenter>(),
    OrderReturnFlowConfirmationContract.View {

    /**
     * Step labels and the current index, passed on unchanged to presenter.setup and written back
     * in onSaveInstanceState.
     */
    private lateinit var steps: List<String>
    private var position: Int = 0
    private lateinit var selectedReturnableLines: List<SelectedReturnableRowModel>

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_flow_confirmation

    /**
     * Only stored and forwarded; which pickup or shipping modules appear is decided by the
     * presenter through the display and hide callbacks.
     */
    private var isShippingEnabled: Boolean = false

    private lateinit var addressDetails: UserMemberModel

    private lateinit var selectedDate: String

    /**
     * Starts as an empty string, and a missing argument also yields an empty string, so it is
     * never null.
     */
    private var totalAmount: String = ""

    override fun initStepper(steps: List<String>, position: Int) {
        requireView().requireViewById<HorizontalStepsContainer>(R.id.stepperView).initSteps(steps, position)
    }

    private lateinit var confirmationProductsAdapter: OrderReturnFlowConfirmationAdapter


    override fun retrieveBundleData(bundle: Bundle) {
        bundle.let { arguments ->
            val stepsList = arguments.getSerializable(STEPS) as List<*>
            // filterIsInstance keeps only String elements, so a stored list ["Reasons", 3,
            // "Confirm"] becomes ["Reasons", "Confirm"].
            steps = stepsList.filterIsInstance<String>()
            // getInt falls back to 0 when the key is absent, which selects the first step.
            position = arguments.getInt(POSITION)
            selectedReturnableLines = arguments.getSerializable(SELECTED_RETURNABLE_LINES) as List<SelectedReturnableRowModel>
            isShippingEnabled = arguments.getBoolean(IS_SHIPPING_ENABLED)
            // newInstance accepts a null addressDetails, read as a member with no addresses.
            addressDetails = arguments.getSerializable(ADDRESS_DETAILS) as? UserMemberModel ?: UserMemberModel(emptyList())
            // A missing date or total becomes an empty string rather than null.
            selectedDate = arguments.getString(SELECTED_DATE) ?: ""
            totalAmount = arguments.getString(TOTAL_AMOUNT) ?: ""
        }
    }

    /**
     * Builds a component from the app component and injects this fragment into it; this has to
     * happen before the presenter is used.
     */
    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnFlowConfirmationComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // The adapter is attached before presenter.setup runs, so any displayReturnableLines call
        // made during setup finds it initialized.
        confirmationProductsAdapter = OrderReturnFlowConfirmationAdapter()
        requireView().requireViewById<RecyclerView>(R.id.productsToReturnListView).adapter = confirmationProductsAdapter
        requireView().requireViewById<RecyclerView>(R.id.productsToReturnListView).isNestedScrollingEnabled = false
        requireView().requireViewById<RecyclerView>(R.id.productsToReturnListView).addItemDecoration(InsetDividerItemDecoration(requireView().requireViewById<RecyclerView>(R.id.productsToReturnListView).context, 0))

        // All seven values must already be set by retrieveBundleData here; an unset lateinit field
        // throws UninitializedPropertyAccessException.
        presenter.setup(steps, position, selectedReturnableLines, isShippingEnabled, addressDetails, selectedDate, totalAmount)

        // The click is not sent to the activity directly; the presenter decides whether to call
        // back notifyRequestReturnButtonClicked.
        requireView().requireViewById<View>(R.id.requestReturnView).setOnClickListener {
            presenter.onRequestReturnButtonClicked()
        }
    }

    /**
     * Writes the same keys and types as newInstance, so the saved bundle has the same shape as the
     * arguments. Both list casts need the runtime lists to be Serializable, or they throw
     * ClassCastException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STEPS, steps as Serializable)
        outState.putInt(POSITION, position)
        outState.putSerializable(SELECTED_RETURNABLE_LINES, selectedReturnableLines as Serializable)
        outState.putBoolean(IS_SHIPPING_ENABLED, isShippingEnabled)
        outState.putSerializable(ADDRESS_DETAILS, addressDetails)
        outState.putString(SELECTED_DATE, selectedDate)
        outState.putString(TOTAL_AMOUNT, totalAmount)
        super.onSaveInstanceState(outState)
    }

    override fun displayReturnableLines(returnableLines: List<SelectedReturnableRowModel>) {
        // Hands the adapter the full list the presenter supplies; the adapter binds each row into
        // a cell.
        confirmationProductsAdapter.updateList(returnableLines)
    }

    override fun displayInstructionsModule() {
        requireView().requireViewById<View>(R.id.pickupInstructionsLayout).visible()
    }

    override fun hideInstructionsModule() {
        requireView().requireViewById<View>(R.id.pickupInstructionsLayout).gone()
    }

    override fun displayAddressDetailsModule() {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).visible()
    }

    override fun hideAddressDetailsModule() {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).gone()
    }

    override fun setClientFullName(fullName: String) {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setClientFullName(fullName)
    }

    override fun setClientPhone(phone: String) {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setClientPhone(phone)
    }

    override fun setAddress(address: String) {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setAddress(address)
    }

    override fun setCity(city: String) {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setCity(city)
    }

    override fun setDate(selectedDate: String) {
        requireView().requireViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setDate(selectedDate)
    }

    override fun setShippingInstructions() {
        requireView().requireViewById<TextView>(R.id.pickupInstructionsMessageView).text = getString(R.string.return_shippinginstructions_text)
    }

    /**
     * The same total string is given to both the amount and the text field of the reimbursement
     * view.
     */
    override fun displayReimbursementAmounts(totalAmount: String) {
        requireView().requireViewById<ReturnReimbursementView>(R.id.reimbursementView).setTotalAmount(totalAmount)
        requireView().requireViewById<ReturnReimbursementView>(R.id.reimbursementView).setTotalText(totalAmount)
    }

    /**
     * The shipping-costs display and hide callbacks only flip one visibility flag on the
     * reimbursement view, true in display and false in hide.
     */
    override fun displayShippingCosts() {
        requireView().requireViewById<ReturnReimbursementView>(R.id.reimbursementView).setShippingCostsVisible(true)
    }

    override fun hideShippingCosts() {
        requireView().requireViewById<ReturnReimbursementView>(R.id.reimbursementView).setShippingCostsVisible(false)
    }

    /**
     * Both safe operators make this a no-op returning null when the fragment has no activity or
     * the activity does not implement OnReturnConfirmedBehaviour.
     */
    override fun notifyRequestReturnButtonClicked() =
        (activity as? OnReturnConfirmedBehaviour)?.onReturnConfirmed()

    /**
     * These keys are shared by newInstance, retrieveBundleData and onSaveInstanceState, so
     * renaming one must be done in all three places.
     */
    companion object {

        private const val STEPS = "STEPS"

        private const val POSITION = "POSITION"

        private const val SELECTED_RETURNABLE_LINES = "SELECTED_RETURNABLE_LINES"

        private const val IS_SHIPPING_ENABLED = "IS_SHIPPING_ENABLED"

        private const val ADDRESS_DETAILS = "ADDRESS_DETAILS"

        private const val SELECTED_DATE = "SELECTED_DATE"

        private const val TOTAL_AMOUNT = "TOTAL_AMOUNT"

        // Packs every argument into one bundle under the companion keys and builds the fragment
        // with that bundle as its arguments.
        @JvmStatic
        fun newInstance(context: Context,
                        steps: List<String>,
                        position: Int,
                        selectedReturnableLines: List<SelectedReturnableRowModel>,
                        isShippingEnabled: Boolean,
                        addressDetails: UserMemberModel?,
                        selectedDate: String,
                        totalAmount: String
        ): OrderReturnFlowConfirmationFragment {

            val bundle = Bundle().apply {
                putSerializable(STEPS, steps as Serializable)
                putInt(POSITION, position)
                putSerializable(SELECTED_RETURNABLE_LINES, selectedReturnableLines as Serializable)
                putBoolean(IS_SHIPPING_ENABLED, isShippingEnabled)
                // addressDetails may be null, and the key is stored even then.
                putSerializable(ADDRESS_DETAILS, addressDetails)
                putString(SELECTED_DATE, selectedDate)
                putString(TOTAL_AMOUNT, totalAmount)
            }

            // Fragment.instantiate creates the fragment from its class name and sets the bundle as
            // its arguments; the cast only restores the concrete type.
            return Fragment.instantiate(context, OrderReturnFlowConfirmationFragment::class.java.name, bundle) as OrderReturnFlowConfirmationFragment
        }
    }
}
