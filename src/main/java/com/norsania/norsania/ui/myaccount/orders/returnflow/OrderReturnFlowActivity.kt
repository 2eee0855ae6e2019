/*
 * Hosts the multi-step order return flow: it reads the order parameters from its launch bundle,
 * hands them to the presenter, and shows whichever step fragment the presenter asks for in one
 * container. Step fragments report choices back through the activity's callbacks. The activity
 * forwards these to the presenter, which then decides the next navigate call. The flow ends by
 * opening the return detail screen, a help contact form, or by finishing after a connection error.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.userdetails.UserMemberModel
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnPickupDetailsSelectedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.contract.OrderReturnFlowContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.norsania.R
import com.norsania.norsania.behaviours.ToolbarBehaviour
import com.norsania.norsania.behaviours.ViewErrorMessageBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.DaggerOrderReturnFlowComponent
import com.norsania.norsania.extensions.toolbarTitle
import com.norsania.norsania.ui.base.CleanBaseActivity
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import com.norsania.norsania.ui.myaccount.help.HelpContactActivity
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailActivity
import com.norsania.norsania.ui.myaccount.orders.returnflow.confirmation.OrderReturnFlowConfirmationFragment
import com.norsania.norsania.ui.myaccount.orders.returnflow.items.OrderReturnFlowItemsFragment
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupAddressDayFragment
import com.norsania.norsania.ui.myaccount.orders.returnflow.pickup.OrderReturnFlowPickupInstructionsFragment

class OrderReturnFlowActivity : CleanBaseActivity<OrderReturnFlowContract.Presenter>(),
    ToolbarBehaviour,
    ViewErrorMessageBehaviour,
    OnPickupDetailsSelectedBehaviour,
    OrderReturnFlowContract.View {

    /**
     * Defaults apply when the bundle lacks a key: an empty uuid, waybill shown, order id 0,
     * shipping disabled and a minimum return price of 0.
     */
    private var uuid: String = ""
    private var showWaybill: Boolean = true

    private var orderId: Long = 0
    private var isShippingEnabled: Boolean = false
    private var minReturnPrice : Float = 0f

    override fun getLayoutResId(): Int = R.layout.activity_order_return_flow

    override val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    override val errorView: TextView by lazy {
        findViewById<TextView>(R.id.errorMessageView)
    }

    /**
     * Reads with the same keys and defaults that newIntent and onSaveInstanceState write, so
     * either bundle fills the same five fields.
     */
    override fun retrieveBundleData(bundle: Bundle) {
        orderId = bundle.getLong(ORDER_ID, 0L)
        uuid = bundle.getString(UUID, "")
        isShippingEnabled = bundle.getBoolean(IS_SHIPPING_ENABLED, false)
        showWaybill = bundle.getBoolean(SHOW_WAYBILL, true)
        minReturnPrice = bundle.getFloat(MIN_RETURN_PRICE, 0f)
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        val component = DaggerOrderReturnFlowComponent.builder()
            .appComponent(appComponent)
            .build()

        component.inject(this)
    }

    override fun initView() {
        toolbar.toolbarTitle = getString(R.string.return_requestreturn_cta)
        setSupportActionBar(toolbar)
        enableHomeAsUp {
            onBackPressed()
        }

        // The fields must already hold the bundle values here, or setup receives the field
        // defaults instead of the real order.
        presenter.setup(orderId,uuid,isShippingEnabled,showWaybill,minReturnPrice)
    }

    /**
     * Writing the five fields back lets a recreated activity rebuild the same presenter setup.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putLong(ORDER_ID, orderId)
            putString(UUID, uuid)
            putBoolean(IS_SHIPPING_ENABLED,isShippingEnabled)
            putBoolean(SHOW_WAYBILL, showWaybill)
            putFloat(MIN_RETURN_PRICE, minReturnPrice)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * super runs first, so the fragment back stack is popped (or the activity finished) before the
     * presenter is told.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackPressed()
    }

    /**
     * The only button dismisses the dialog and then closes the whole flow.
     */
    override fun showErrorDialog() {
        val builder = AppFontAlertDialogBuilder(this)
        builder.run {
            setMessage(R.string.noConnection)
            setPositiveButton(R.string.accept) { dialogInterface, _ ->
                dialogInterface.dismiss()
                finish()
            }
        }

        builder.create().show()
    }

    /**
     * Turns steps into indicator labels one for one. Both pickup steps share one label, so [ITEMS,
     * PICKUP_INSTRUCTIONS, PICKUP_ADDRESS_DAY, CONFIRMATION] gives four labels, the middle two
     * identical. The when has no else branch, so a new Step value needs its own branch here.
     */
    private fun mapSteps(steps: List<OrderReturnFlowContract.Step>): List<String> {
        return steps.map {
            when(it) {
                OrderReturnFlowContract.Step.ITEMS -> getString(R.string.return_steps_items)
                OrderReturnFlowContract.Step.PICKUP_INSTRUCTIONS,
                OrderReturnFlowContract.Step.PICKUP_ADDRESS_DAY -> getString(R.string.return_steps_pickup)
                OrderReturnFlowContract.Step.CONFIRMATION -> getString(R.string.return_steps_confirmation)
            }
        }
    }

    override fun navigateToItemsStep(steps: List<OrderReturnFlowContract.Step>, position: Int,
                                     returnableItems: List<OrderReturnableItemModel>,
                                     reasons: OrderReturnReasonModel,
                                     minReturnPrice: Float) {
        val fragment = OrderReturnFlowItemsFragment.newInstance(
            this,
            mapSteps(steps),
            position,
            returnableItems,
            reasons,
            minReturnPrice)

        // The items step uses replace with no back stack entry, so it is the base of the flow and
        // pressing back on it leaves the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.returnFlowStepLayout, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun navigateToPickupInstructionsStep(steps: List<OrderReturnFlowContract.Step>,
                                                  position: Int) {
        val fragment = OrderReturnFlowPickupInstructionsFragment.newInstance(
            this,
            mapSteps(steps),
            position)

        // Later steps are added on top and pushed to the back stack under their class name, so
        // back returns to the previous step.
        supportFragmentManager.beginTransaction()
            .add(R.id.returnFlowStepLayout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun navigateToPickupAddressDayStep(steps: List<OrderReturnFlowContract.Step>,
                                                position: Int,
                                                addressDetails: UserMemberModel?,
                                                dates: List<String>) {
        val fragment = OrderReturnFlowPickupAddressDayFragment.newInstance(
            this,
            mapSteps(steps),
            position,
            addressDetails,
            dates)

        supportFragmentManager.beginTransaction()
            .add(R.id.returnFlowStepLayout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun navigateToConfirmationStep(steps: List<OrderReturnFlowContract.Step>,
                                            position: Int,
                                            selectedReturnableLines: List<SelectedReturnableRowModel>,
                                            addressDetails: UserMemberModel?,
                                            selectedDate: String,
                                            totalAmount: String) {
        // Shipping availability comes from the activity's own launch field, not from the
        // presenter's arguments.
        val fragment = OrderReturnFlowConfirmationFragment.newInstance(
            this,
            mapSteps(steps),
            position,
            selectedReturnableLines,
            isShippingEnabled,
            addressDetails,
            selectedDate,
            totalAmount)

        supportFragmentManager.beginTransaction()
            .add(R.id.returnFlowStepLayout, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Both dialog buttons only report to the presenter, which chooses between retrying and opening
     * the help form.
     */
    override fun displayErrorReturnFlowConfirmationDialog() {
        ErrorReturnFlowConfirmationDialog(this,
            {
                presenter.onRetryFromDialogButtonClicked()
            }, {
                presenter.onContactHelpButtonClicked()
            }).show()
    }

    override fun navigateToReturnDetailScreen(orderId: Long, returnId: Long, uuid: String,
                                              showWaybill: Boolean, fromReturnFlow: Boolean,
                                              isShippingEnabled: Boolean) {
        val intent = OrderReturnDetailActivity.newIntent(this, orderId, returnId, uuid,
            showWaybill, fromReturnFlow, isShippingEnabled)
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the detail
        // screen. Finishing right after removes the flow from the task, so back does not reopen
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

        startActivity(intent)
        finish()
    }

    /**
     * The next three callbacks are how step fragments report back; each only forwards to the
     * presenter, which then calls a navigate method.
     */
    override fun onItemsSelected(selectedReturnableLines: List<SelectedReturnableRowModel>, totalAmount: Float) {
        presenter.onItemsSelected(selectedReturnableLines, totalAmount)
    }

    override fun onPickupDetailsSelected(selectedDatePosition: Int) {
        presenter.onPickupDetailsSelected(selectedDatePosition)
    }

    override fun onReturnConfirmed() {
        presenter.onReturnConfirmed()
    }

    override fun navigateToHelpFormScreen(orderLabel: String, country: String) {
        // HelpContactActivity reads these extras by their string keys, so the literals must match
        // there.
        val intent = Intent(this, HelpContactActivity::class.java).apply {
            putExtra("ORDER_TO_RETURN_DEFAULT", orderLabel)
            putExtra("REASON_MESSAGE_DEFAULT", getHelpBoxInfo(country))
        }

        startActivity(intent)
        finish()
    }

    /**
     * Builds the prefilled help message: the contact text, a blank line, the app details, a space,
     * the country, a newline, then the technical details. For country "ES" the tail reads "App
     * v.4.35.0 ES" followed by the device lines.
     */
    private fun getHelpBoxInfo(country: String) = getString(R.string.return_problem_contactform_message) +
        "\n\n" +
        getAppDetails() +
        " " +
        country +
        "\n" +
        getTechnicalDetails()

    /**
     * Gives two lines, "Android " plus the OS release, then the manufacturer and model separated
     * by a space.
     */
    private fun getTechnicalDetails(): String {
        return "Android " +
            Build.VERSION.RELEASE +
            "\n" +
            Build.MANUFACTURER +
            " " +
            Build.MODEL
    }


    /**
     * The returned text is fixed here and is not read from the build.
     */
    private fun getAppDetails(): String {
        return "App v.4.35.0"

    }
    override fun showProgress() {
        showProgressDialog()
    }

    override fun dismissProgress() {
        dismissProgressDialog()
    }

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val UUID = "UUID"
        private const val IS_SHIPPING_ENABLED = "IS_SHIPPING_ENABLED"
        private const val SHOW_WAYBILL = "SHOW_WAYBILL"
        private const val MIN_RETURN_PRICE = "MIN_RETURN_PRICE"

        /**
         * Puts all five parameters into one extras bundle under the keys retrieveBundleData reads;
         * every value is required here, so the read defaults only matter for intents built
         * elsewhere.
         */
        @JvmStatic
        fun newIntent(context: Context, orderId: Long, uuid: String,
                      isShippingEnabled: Boolean, showWaybill: Boolean,minReturnPrice : Float) = Intent(context, OrderReturnFlowActivity::class.java).apply {

            val bundle = Bundle().apply {
                putLong(ORDER_ID, orderId)
                putString(UUID, uuid)
                putBoolean(IS_SHIPPING_ENABLED, isShippingEnabled)
                putBoolean(SHOW_WAYBILL, showWaybill)
                putFloat(MIN_RETURN_PRICE, minReturnPrice)
            }
            putExtras(bundle)
        }
    }
}
