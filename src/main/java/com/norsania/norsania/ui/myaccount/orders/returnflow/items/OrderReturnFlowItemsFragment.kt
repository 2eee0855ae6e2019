/*
 * Shows the item-selection step of a return flow. Arguments packed by newInstance are read back in
 * retrieveBundleData and handed to the presenter in initView, and the presenter then drives the
 * screen through the contract methods: the stepper, the list, the button label and errors. The
 * adapter is created only in initList, so the list methods below need initList to have run first.
 * Errors and the final selection reach the hosting activity only when it implements the matching
 * behaviour interface; otherwise they are dropped silently.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.presentation.myaccount.orders.returnflow.behaviours.OnReturnItemsSelectedBehaviour
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.norsania.R
import com.norsania.norsania.behaviours.ViewErrorMessageBehaviour
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.items.DaggerOrderReturnFlowItemsComponent
import com.norsania.norsania.ui.base.CleanBaseFragment
import com.norsania.norsania.ui.myaccount.orders.returnflow.HorizontalStepsContainer
import com.norsania.norsania.ui.widget.recycler.InsetDividerItemDecoration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class OrderReturnFlowItemsFragment : CleanBaseFragment<OrderReturnFlowItemsContract.Presenter>(), OrderReturnFlowItemsContract.View {

    companion object {
        @JvmStatic
        fun newInstance(context: Context, steps: List<String>, position: Int, returnableItems: List<OrderReturnableItemModel>, reasons: OrderReturnReasonModel, minReturnPrice: Float): OrderReturnFlowItemsFragment =
                Fragment.instantiate(context, OrderReturnFlowItemsFragment::class.java.name,
                    Bundle().apply {
                        // The steps and items lists are cast to Serializable, so the list
                        // instances passed in must be serializable at runtime or the cast throws
                        // ClassCastException.
                        putSerializable(STEPS, steps as Serializable)
                        putInt(POSITION, position)
                        putSerializable(RETURNABLE_ITEMS, returnableItems as Serializable)
                        putSerializable(REASONS, reasons)
                        putFloat(MIN_RETURN_PRICE, minReturnPrice)
                    }) as OrderReturnFlowItemsFragment

        /**
         * The same keys are written both into the arguments bundle and in onSaveInstanceState, so
         * both bundles share one layout.
         */
        private const val STEPS = "STEPS"
        private const val POSITION = "POSITION"
        private const val RETURNABLE_ITEMS = "RETURNABLE_ITEMS"
        private const val REASONS = "REASONS"
        private const val MIN_RETURN_PRICE = "MIN_RETURN_PRICE"
    }

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_flow_items

    private lateinit var steps: List<String>
    private var position: Int = 0
    private lateinit var returnableItems: List<OrderReturnableItemModel>
    private lateinit var reasons: OrderReturnReasonModel
    private var minReturnPrice: Float = 0f

    private lateinit var itemsAdapter: OrderReturnFlowItemsAdapter

    override fun retrieveBundleData(bundle: Bundle) {
        // filterIsInstance keeps only the String entries, so a foreign element is dropped instead
        // of failing; a missing key makes the cast of null throw.
        steps = (bundle.getSerializable(STEPS) as List<*>).filterIsInstance<String>()
        position = bundle.getInt(POSITION)
        returnableItems = (bundle.getSerializable(RETURNABLE_ITEMS) as List<*>).filterIsInstance<OrderReturnableItemModel>()
        reasons = bundle.getSerializable(REASONS) as OrderReturnReasonModel
        minReturnPrice = bundle.getFloat(MIN_RETURN_PRICE)
    }

    override fun initView() {
        // Every bundle value goes to the presenter unchanged. The return button only forwards
        // taps, leaving validation to the presenter.
        presenter.setup(steps, position, returnableItems, reasons, minReturnPrice)

        requireView().requireViewById<TextView>(R.id.returnView).setOnClickListener { presenter.onReturnButtonClicked() }
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnFlowItemsComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    /**
     * Writes the current field values back under the argument keys; if the lateinit fields were
     * never set, reading them here throws UninitializedPropertyAccessException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STEPS, steps as Serializable)
        outState.putInt(POSITION, position)
        outState.putSerializable(RETURNABLE_ITEMS, returnableItems as Serializable)
        outState.putSerializable(REASONS, reasons)
        outState.putFloat(MIN_RETURN_PRICE, minReturnPrice)

        super.onSaveInstanceState(outState)
    }

    override fun initStepper(steps: List<String>, position: Int) {
        requireView().requireViewById<HorizontalStepsContainer>(R.id.stepperView).initSteps(steps, position)
    }

    override fun initList(reasons: OrderReturnReasonModel, onQuantityChanged: (Int) -> Unit, onErrorSolved: () -> Unit) {
        // The adapter reports quantity changes and solved errors back through the presenter's
        // lambdas, and a new adapter replaces the old one each time initList runs.
        itemsAdapter = OrderReturnFlowItemsAdapter(reasons, onQuantityChanged, onErrorSolved)
        with(requireView().requireViewById<RecyclerView>(R.id.returnableListView)) {
            adapter = itemsAdapter
            // Nested scrolling is turned off, so the list does not scroll on its own inside a
            // scrolling parent.
            isNestedScrollingEnabled = false
            addItemDecoration(InsetDividerItemDecoration(context, resources.getDimensionPixelSize(R.dimen.default_margin_large)))
            // Take focus on touch without consuming the event
            setOnTouchListener { v, event ->
                v.requestFocusFromTouch()
                false
            }
        }
    }

    override fun displayReturnableLines(returnableItems: List<OrderReturnableItemModel>) {
        itemsAdapter.updateList(returnableItems)
    }

    /**
     * Of the three label setters, only the several-items string takes the quantity as a format
     * argument; the presenter chooses which one to call.
     */
    override fun setReturnButtonNoItemsLabel() {
        requireView().requireViewById<TextView>(R.id.returnView).text = getString(R.string.return_return_cta)
    }

    override fun setReturnButtonOneItemLabel() {
        requireView().requireViewById<TextView>(R.id.returnView).text = getString(R.string.return_returnoneitem_cta)
    }

    override fun setReturnButtonSeveralItemsLabel(quantity: Int) {
        requireView().requireViewById<TextView>(R.id.returnView).text = getString(R.string.return_returnseveralitems_cta, quantity)
    }

    override fun checkReturnableLine(position: Int) {
        itemsAdapter.notifyItemChecked(position)
    }

    override fun validateItemsSelected(onItemsValidated: (Pair<OrderReturnFlowItemsContract.Error, List<SelectedReturnableRowModel>>) -> Unit) {
        // The adapter hands back a nullable error and nullable rows. The error is forced non-null
        // with !!, so a null error throws NullPointerException, and null rows are removed before
        // the presenter's callback sees the list.
        itemsAdapter.validateItemsSelected { (error, items) -> onItemsValidated(Pair(error!!, items.filterNotNull())) }
    }

    override fun restoreReturnableLineChecksAppearance() {
        itemsAdapter.restoreReturnableLineChecksAppearance()
    }

    override fun dismissError() = (activity as? ViewErrorMessageBehaviour)?.dismissErrorMessage()

    override fun notifyError(error: OrderReturnFlowItemsContract.Error) {
        val errorMessage = when (error) {
            OrderReturnFlowItemsContract.Error.NO_ITEMS_SELECTED -> getString(R.string.return_error_selectitems)
            OrderReturnFlowItemsContract.Error.NO_REASON_SELECTED -> getString(R.string.return_error_selectreason)
            OrderReturnFlowItemsContract.Error.NO_REASON_COMMENTS -> getString(R.string.return_error_whatwentwrong)
            OrderReturnFlowItemsContract.Error.MINIMUM_AMOUNT_NOT_REACHED -> getString(R.string.return_error_doesntreachminimum)
            // NOTHING returns before the activity is touched, so no message is shown and any
            // visible one stays as it is.
            OrderReturnFlowItemsContract.Error.NOTHING -> return
        }
        (activity as? ViewErrorMessageBehaviour)?.displayErrorMessage(errorMessage)
    }

    /**
     * Clears any shown error first, then passes the selected rows and their total to the activity;
     * without OnReturnItemsSelectedBehaviour on the activity the selection goes nowhere.
     */
    override fun notifyItemsSelected(selectedReturnableData: List<SelectedReturnableRowModel>, totalAmount: Float) {
        (activity as? ViewErrorMessageBehaviour)?.dismissErrorMessage()
        (activity as? OnReturnItemsSelectedBehaviour)?.onItemsSelected(selectedReturnableData, totalAmount)
    }
}
