/*
 * Shows the returns of one order: a list of existing returns, a status message and a button that
 * starts a new return flow, with the presenter choosing what to show through the display and hide
 * callbacks. The order id comes from the arguments bundle; features and order detail are written
 * to saved state from the presenter's values and read back in retrieveBundleData. initView builds
 * the list, then hands the id and any restored data to presenter.setup. Item taps and the starter
 * button go to the presenter, which calls back to open the detail screen or the return flow, whose
 * result returns through onComingBack.
 */
package com.norsania.norsania.ui.myaccount.orders.returns

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norsania.domain.myaccount.orders.models.features.FeaturesModel
import com.norsania.domain.myaccount.orders.models.orders.OrderDetailModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnModel
import com.norsania.presentation.myaccount.orders.returns.contract.OrderReturnsContract
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returns.DaggerOrderReturnsComponent
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.ui.base.CleanBaseFragment
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import com.norsania.norsania.ui.myaccount.orders.returndetail.OrderReturnDetailActivity
import com.norsania.norsania.ui.myaccount.orders.returnflow.OrderReturnFlowActivity
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible

import android.view.View
import android.widget.TextView

class OrderReturnsFragment : CleanBaseFragment<OrderReturnsContract.Presenter>(), OrderReturnsContract.View {

    override fun getLayoutResId(): Int = R.layout.fragment_order_returns

    private lateinit var returnsListAdapter: OrderReturnsListAdapter

    /**
     * Stays 0 when the bundle has no ORDER_ID entry.
     */
    private var orderId: Long = 0
    /**
     * Stays null unless a bundle carrying FEATURES, as written by onSaveInstanceState, is read;
     * newInstance never puts it.
     */
    private var features: FeaturesModel? = null
    private var orderDetail: OrderDetailModel? = null

    override fun retrieveBundleData(bundle: Bundle) {
        orderId = bundle.getLong(ORDER_ID, 0L)
        // The key check keeps an earlier value when the entry is absent instead of overwriting it
        // with null.
        if (bundle.containsKey(FEATURES)) {
            features = bundle.getSerializable(FEATURES) as FeaturesModel?
        }
        if (bundle.containsKey(ORDER_DETAIL)) {
            orderDetail = bundle.getSerializable(ORDER_DETAIL) as OrderDetailModel?
        }
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnsComponent.builder().appComponent(appComponent).build().inject(this)
    }

    /**
     * The adapter is created before presenter.setup runs, so display callbacks triggered by setup
     * find the lateinit adapter already initialized.
     */
    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        returnsListAdapter = OrderReturnsListAdapter { returnId ->
            presenter.onReturnItemClicked(returnId)
        }

        with(requireView().findViewById<RecyclerView>(R.id.returnsListView)) {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            // The divider follows the layout manager's orientation, which is vertical by default.
            addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
            adapter = returnsListAdapter
        }

        presenter.setup(orderId, features, orderDetail)
        requireView().requireViewById<View>(R.id.starterView).setOnClickListener { presenter.onReturnFlowStarterButtonClicked() }
    }

    /**
     * Persists the order id plus whatever features and order detail the presenter currently
     * exposes, so a recreated fragment can give them back to setup; null values are simply not
     * written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(ORDER_ID, orderId)
        presenter.featuresToPersist?.let {
            outState.putSerializable(FEATURES, it)
        }
        presenter.orderDetailToPersist?.let {
            outState.putSerializable(ORDER_DETAIL, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun showErrorDialog() {
        context?.let {
            val dialog = AppFontAlertDialogBuilder(it)
                .setMessage(R.string.noConnection)
                .setPositiveButton(R.string.accept) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog.show()
        }
    }

    override fun displayReturnModule() {
        // Uses the nullable view, so this does nothing when no view exists, unlike the list and
        // button methods, which throw through requireView.
        view?.findViewById<View>(R.id.returnsLayout)?.let { it.visible() }
    }

    override fun hideReturnModule() {
        view?.findViewById<View>(R.id.returnsLayout)?.let { it.gone() }
    }

    /**
     * The list contents are updated before the list is made visible.
     */
    override fun displayOrderReturns(items: List<OrderReturnModel>) {
        returnsListAdapter.updateList(items)
        requireView().requireViewById<RecyclerView>(R.id.returnsListView).visible()
    }

    override fun hideOrderReturns() {
        requireView().requireViewById<RecyclerView>(R.id.returnsListView).gone()
    }

    override fun displayReturnFlowStarterButton() {
        requireView().requireViewById<View>(R.id.starterView).visible()
    }

    override fun hideReturnFlowStarterButton() {
        requireView().requireViewById<View>(R.id.starterView).gone()
    }

    /**
     * copyId is a String key resolved by the getString extension, not a resource id.
     */
    override fun displayOrderReturnMessage(copyId: String) {
        requireView().requireViewById<TextView>(R.id.returnMessageView).visible()
        requireView().requireViewById<TextView>(R.id.returnMessageView).text = getString(copyId)
    }

    override fun hideOrderReturnMessage() {
        requireView().requireViewById<TextView>(R.id.returnMessageView).gone()
    }

    override fun navigateToReturnDetailScreen(orderId: Long, returnId: Long, uuid: String, showWaybill: Boolean, fromReturnFlow: Boolean, isShippingEnabled: Boolean) {
        context?.let {
            startActivity(OrderReturnDetailActivity.newIntent(it, orderId, returnId, uuid, showWaybill, fromReturnFlow, isShippingEnabled))
        }
    }

    /**
     * Started for a result under RETURN_FLOW_REQUEST_CODE so onActivityResult can report back to
     * the presenter.
     */
    override fun navigateToReturnFlow(orderId: Long, uuid: String, isShippingEnabled: Boolean, showWaybill: Boolean, minReturnPrice: Float) {
        context?.let { context ->
            startActivityForResult(OrderReturnFlowActivity.newIntent(context, orderId, uuid, isShippingEnabled, showWaybill, minReturnPrice), RETURN_FLOW_REQUEST_CODE)
        }
    }

    /**
     * Only results that carry data and the return flow request code reach the presenter;
     * resultCode is not checked, and a missing COMING_BACK_FROM_CONFIRMATION extra counts as
     * false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            when (requestCode) {
                RETURN_FLOW_REQUEST_CODE -> {
                    val comingBackFromConfirmation = data.getBooleanExtra(COMING_BACK_FROM_CONFIRMATION,false)
                    presenter.onComingBack(comingBackFromConfirmation)
                }
            }
        }
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun dismissProgress() {
        dismissProgressDialog()
    }

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val FEATURES = "FEATURES"
        private const val ORDER_DETAIL = "ORDER_DETAIL"

        private const val RETURN_FLOW_REQUEST_CODE = 100

        /**
         * Public key of the boolean extra read from the return flow's result intent.
         */
        const val COMING_BACK_FROM_CONFIRMATION = "COMING_BACK_FROM_CONFIRMATION"

        @JvmStatic
        fun newInstance(context: Context, orderId: Long): OrderReturnsFragment {
            val bundle = Bundle()
            bundle.putLong(ORDER_ID, orderId)
            // Fragment.instantiate sets the bundle as the fragment's arguments, so only ORDER_ID
            // is present on first creation.
            return Fragment.instantiate(context, OrderReturnsFragment::class.java.name, bundle) as OrderReturnsFragment
        }
    }
}
