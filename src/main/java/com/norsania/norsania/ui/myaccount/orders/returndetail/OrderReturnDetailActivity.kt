/*
 * Shows the detail of one order return: ids and flags come in as launch extras, are copied into
 * fields, and are passed to the presenter in initView. From then on the presenter drives the
 * screen through the View callbacks, which show or hide modules, fill the pickup and refund views,
 * and place the waybill and product fragments in their containers. The fields must be filled by
 * retrieveBundleData before initView runs, or setup receives the defaults. Both back and up
 * navigation finish with a result telling the caller whether the screen was reached from the
 * return flow.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailContract
import com.norsania.norsania.R
import com.norsania.norsania.behaviours.ToolbarBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returndetail.DaggerOrderReturnDetailComponent
import com.norsania.norsania.extensions.empty
import com.norsania.norsania.extensions.toolbarTitle
import com.norsania.norsania.ui.base.CleanBaseActivity
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity
import com.norsania.norsania.ui.myaccount.orders.returns.ReturnPickupDetailsView
import com.norsania.norsania.ui.myaccount.orders.returns.ReturnReimbursementView
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible

/**
 * Takes its presenter type from CleanBaseActivity and implements the contract's View, so every
 * override below is a presenter callback unless it is a lifecycle hook.
 */
class OrderReturnDetailActivity : CleanBaseActivity<OrderReturnDetailContract.Presenter>(),
    ToolbarBehaviour, OrderReturnDetailContract.View {

    /**
     * The same keys are used by newIntent, retrieveBundleData and onSaveInstanceState, so a bundle
     * from either the launch intent or saved state parses the same way.
     */
    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val RETURN_ID = "RETURN_ID"
        private const val UUID = "UUID"
        private const val SHOW_WAYBILL = "SHOW_WAYBILL"
        private const val FROM_RETURN_FLOW = "FROM_RETURN_FLOW"
        private const val IS_SHIPPING_ENABLED = "IS_SHIPPING_ENABLED"

        /**
         * Builds the only launch intent that fills all six extras; callers that start the activity
         * another way leave the fields at their defaults.
         */
        @JvmStatic
        fun newIntent(
            context: Context, orderId: Long, returnId: Long, uuid: String, showWaybill: Boolean, fromReturnFlow: Boolean, isShippingEnabled: Boolean
        ): Intent {
            val bundle = Bundle().also {
                it.putLong(ORDER_ID, orderId)
                it.putLong(RETURN_ID, returnId)
                it.putString(UUID, uuid)
                it.putBoolean(SHOW_WAYBILL, showWaybill)
                it.putBoolean(FROM_RETURN_FLOW, fromReturnFlow)
                it.putBoolean(IS_SHIPPING_ENABLED, isShippingEnabled)
            }

            return Intent(context, OrderReturnDetailActivity::class.java).putExtras(bundle)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_order_return_detail
    override val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    /**
     * These defaults apply only when retrieveBundleData is not called; otherwise the bundle
     * getters below replace them.
     */
    private var orderId = 0L
    private var returnId = 0L
    private var uuid = String.empty()
    private var showWaybill = true
    private var fromReturnFlow = false
    private var isShippingEnabled = false

    override fun enableHomeAsUp(function: () -> Unit) {
        super.enableHomeAsUp(function)
    }

    override fun retrieveBundleData(bundle: Bundle) {
        bundle.let {
            orderId = it.getLong(ORDER_ID, 0)
            returnId = it.getLong(RETURN_ID, 0)
            uuid = it.getString(UUID, String.empty())
            // A bundle without this key yields false here, not the field's initial true.
            showWaybill = it.getBoolean(SHOW_WAYBILL)
            fromReturnFlow = it.getBoolean(FROM_RETURN_FLOW)
            isShippingEnabled = it.getBoolean(IS_SHIPPING_ENABLED)
        }
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnDetailComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        toolbar.toolbarTitle = getString(R.string.return_section_title)
        setSupportActionBar(toolbar)
        // Routes the toolbar up arrow through onBackPressed, so up and back set the same activity
        // result.
        enableHomeAsUp { onBackPressed() }

        // Runs after the toolbar is set up, so any callbacks the presenter makes inside setup find
        // the layout already inflated.
        presenter.setup(orderId, returnId, uuid, showWaybill, fromReturnFlow, isShippingEnabled)

        findViewById<Button>(R.id.goToMyOrdersView).setOnClickListener {
            presenter.onOrdersButtonClicked()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(ORDER_ID, orderId)
        outState.putLong(RETURN_ID, returnId)
        outState.putString(UUID, uuid)
        outState.putBoolean(SHOW_WAYBILL, showWaybill)
        outState.putBoolean(FROM_RETURN_FLOW, fromReturnFlow)
        outState.putBoolean(IS_SHIPPING_ENABLED, isShippingEnabled)
        // The values are written before calling super, so they are in the bundle by the time the
        // base class handles it.
        super.onSaveInstanceState(outState)
    }

    /**
     * Always returns RESULT_OK; the extra copies fromReturnFlow, so a caller started from the
     * return flow gets true and any other caller gets false. It finishes directly instead of
     * calling super.
     */
    override fun onBackPressed() {
        val returnIntent = Intent().apply { putExtra("COMING_BACK_FROM_CONFIRMATION", fromReturnFlow) }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun displaySuccessBanner() {
        findViewById<LinearLayout>(R.id.successBannerLayout).visible()
    }

    override fun hideSuccessBanner() {
        findViewById<LinearLayout>(R.id.successBannerLayout).gone()
    }

    /**
     * Builds the step list fresh and then updates it to the current step; for example, 4 steps
     * with current step 2 creates four rows and updates them to step 2. The cancelled variant
     * below passes true instead of false.
     */
    override fun setupReturnStatus(numberOfSteps: Int, currentStep: Int) {
        findViewById<VerticalStepsContainer>(R.id.statusStepsView).createSteps(numberOfSteps)
        findViewById<VerticalStepsContainer>(R.id.statusStepsView).updateAllSteps(currentStep, false)
    }

    override fun setupReturnCancelledStatus() {
        // A cancelled return shows a single step, with current step 1 and the flag set to true.
        findViewById<VerticalStepsContainer>(R.id.statusStepsView).createSteps(1)
        findViewById<VerticalStepsContainer>(R.id.statusStepsView).updateAllSteps(1, true)
    }

    /**
     * This container id comes from com.norsania.br.R, while hideReturnWaybill looks it up in this
     * app's R.
     */
    override fun setupReturnWaybill(orderId: Long, returnId: Long) {
        // replace swaps out any fragment already in the container instead of stacking another one,
        // and commitAllowingStateLoss lets the transaction go through even after the activity
        // state has been saved, where a plain commit would throw.
        supportFragmentManager.beginTransaction()
            .replace(com.norsania.br.R.id.waybillLayout, OrderReturnDetailWaybillFragment.newInstance(this, orderId, returnId))
            .commitAllowingStateLoss()
    }

    override fun hideReturnWaybill() {
        findViewById<FrameLayout>(R.id.waybillLayout).gone()
    }

    /**
     * Same replace pattern as the waybill; the whole list is handed to the fragment, which keeps
     * it in its own arguments.
     */
    override fun setupReturnProducts(returns: List<OrderReturnLineModel>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.productsLayout, OrderReturnDetailProductsFragment.newInstance(this, returns))
            .commitAllowingStateLoss()
    }

    override fun displayInstructionsModule() {
        findViewById<LinearLayout>(R.id.pickupInstructionsLayout).visible()
    }

    override fun hideInstructionsModule() {
        findViewById<LinearLayout>(R.id.pickupInstructionsLayout).gone()
    }

    override fun setShippingInstructions() {
        findViewById<TextView>(R.id.pickupInstructionsMessageView).text = getString(R.string.return_shippinginstructions_text)
    }

    override fun displayAddressDetailsModule() {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).visible()
    }

    override fun hideAddressDetailsModule() {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).gone()
    }

    override fun setClientFullName(fullName: String) {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setClientFullName(fullName)
    }

    override fun setClientPhone(phone: String) {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setClientPhone(phone)
    }

    override fun setAddress(address: String) {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setAddress(address)
    }

    override fun setCity(city: String) {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setCity(city)
    }

    override fun setDate(selectedDate: String) {
        findViewById<ReturnPickupDetailsView>(R.id.pickupAddressDetailsView).setDate(selectedDate)
    }

    override fun displayReimbursementsAmounts(productsAmount: String, totalAmount: String) {
        findViewById<TextView>(R.id.articlesToReturnAmountView).text = productsAmount
        // productsAmount is shown as given, while totalAmount is inserted into a formatted string
        // resource.
        findViewById<TextView>(R.id.totalReturnAmountView).text = getString(R.string.return_refundamount_cost, totalAmount)
    }

    override fun displayShippingCosts() {
        findViewById<ReturnReimbursementView>(R.id.reimbursementView).setShippingCostsVisible(true)
    }

    override fun hideShippingCosts() {
        findViewById<ReturnReimbursementView>(R.id.reimbursementView).setShippingCostsVisible(false)
    }

    override fun navigateToMyOrdersScreen() {
        val intentMainActivity = Intent(this, OrdersActivity::class.java)
        // With CLEAR_TOP, if OrdersActivity is already in the task, the activities above it,
        // including this one, are closed instead of a new copy being stacked on top.
        intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentMainActivity)
    }

    /**
     * The dialog only shows a generic connection message and dismisses itself; it does not retry
     * or close the screen.
     */
    override fun showErrorDialog() {
        AppFontAlertDialogBuilder(this)
            .setMessage(R.string.genericConnectionError)
            .setPositiveButton(R.string.accept) { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun dismissProgress() {
        dismissProgressDialog()
    }
}
