/*
 * Bottom sheet that loads a product from the product and campaign numbers in its arguments, lets
 * the user pick a size and quantity, and asks the view model to add them to the cart. The view
 * model pushes states, routes and events, and render, navigate and displayEvent turn these into
 * enabled or disabled controls, a size picker, alert dialogs or a reopen-order dialog. On
 * recreation the stepper value saved in onSaveInstanceState is read back instead of loading again,
 * and the next single-size or size-changed update uses it once. After a successful add, the host
 * gets the quantity if it implements OnAddToCartListener, and the sheet closes.
 */
package com.norsania.norsania.ui.briteria

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.di.component.ComponentFactory
import com.norsania.norsania.ui.base.BaseBottomSheet
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import com.norsania.norsania.ui.dialogs.DialogFragmentReopenOrder
import com.norsania.norsania.ui.briteria.BriteRiaEvent.AddSuccess
import com.norsania.norsania.ui.briteria.BriteRiaEvent.ErrorSizeNotSelected
import com.norsania.norsania.ui.briteria.BriteRiaEvent.SizeChanged
import com.norsania.norsania.ui.briteria.BriteRiaState.Error
import com.norsania.norsania.ui.briteria.BriteRiaState.LoadedMultipleSizes
import com.norsania.norsania.ui.briteria.BriteRiaState.LoadedOneSize
import com.norsania.norsania.ui.briteria.BriteRiaState.Loading
import com.norsania.norsania.ui.briteria.BriteRiaState.MessageError
import com.norsania.norsania.ui.widget.Stepper
import com.norsania.norsania.utils.L
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.invisible
import com.norsania.norsania.utils.view.extensions.visible
import javax.inject.Inject

class BriteRiaDialog : BaseBottomSheet() {

    /**
     * Implemented by the host context: onAttach picks it up and onDetach clears it.
     */
    interface OnAddToCartListener {
        fun onAddToCartSuccess(quantity: Int)
    }

    @Inject
    lateinit var viewModelFactory: BriteRiaViewModelFactory

    /**
     * Lazy so the factory is read only after onCreate has injected it; reading it earlier would
     * hit an uninitialised lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(BriteRiaViewModel::class.java)
    }

    /**
     * Null when the fragment has no activity, and then onCreate skips injection.
     */
    private val component: ActivityComponent? by lazy {
        activity?.let {
            ComponentFactory.getActivityComponent(it.application)
        }
    }

    /**
     * These view lookups run on first access, so they must not be touched before onCreateView has
     * returned a view.
     */
    private val quantityStepper by lazy {
        view?.findViewById<View>(R.id.product_detail_add_to_cart_quantity_stepper) as Stepper
    }

    private val closeButton by lazy {
        requireView().findViewById<ImageView>(R.id.product_detail_add_to_cart_close)
    }

    private val sizeText by lazy {
        requireView().findViewById<TextView>(R.id.product_detail_add_to_cart_size_textView)
    }

    /**
     * Uses the same id as sizeText, so both fields refer to the one TextView.
     */
    private val sizeLayout by lazy {
        requireView().findViewById<TextView>(R.id.product_detail_add_to_cart_size_textView)
    }

    private val addToCartButton by lazy {
        requireView().findViewById<Button>(R.id.product_detaill_add_to_cart_button)
    }

    private var onAddToCartListener: OnAddToCartListener? = null
    private var sizesListDialog: SizesListDialog? = null

    /**
     * Quantity restored from saved state; savedQuantityOrProvided uses it once and then sets it
     * back to null.
     */
    private var savedQuantity : Int? = null

    companion object {
        private const val EXTRA_PRODUCT_PK = "EXTRA_PRODUCT_PK"
        private const val EXTRA_CAMPAIGN_PK = "EXTRA_CAMPAIGN_PK"
        private const val SAVE_QUANTITY_PK = "SAVE_QUANTITY_PK"

        /**
         * Both keys are read back in onViewCreated to start the load.
         */
        @JvmStatic
        fun newInstance(productPk: Int, campaignPK: Int) =
            BriteRiaDialog().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_PRODUCT_PK, productPk)
                    putInt(EXTRA_CAMPAIGN_PK, campaignPK)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dismissing does not stop this method, so injection and styling still run.
        if (arguments == null) dismiss()
        component?.inject(this)
        // Must be set here, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_fast_buy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers and click listeners are wired before the load request below, so the view is
        // ready for whatever the view model emits.
        subscribeChanges()
        setupView()

        // Only a fresh sheet loads the product; a recreated one just restores the quantity, and
        // getInt gives 0 if the key is absent.
        if (savedInstanceState == null) {
            arguments?.let { bundle ->
                viewModel.loadProductDetail(
                    bundle.getInt(EXTRA_PRODUCT_PK),
                    bundle.getInt(EXTRA_CAMPAIGN_PK)
                )

            } ?: dismiss()

        } else {
            savedQuantity = savedInstanceState.getInt(SAVE_QUANTITY_PK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside mobile mode the sheet is limited to the container width and stretched to full
        // height.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val width = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun subscribeChanges() {
        viewModel.observe(viewLifecycleOwner) {
            onState { render(it) }
            onRoute { navigate(it) }
            onEvent { displayEvent(it) }
        }

    }

    private fun setupView() {
        closeButton.setOnClickListener {
            dismiss()
        }

        // The view model answers through the same observer, with an event such as AddSuccess or
        // ErrorSizeNotSelected, or with a route.
        addToCartButton.setOnClickListener {
            val quantity = quantityStepper.quantity
            viewModel.onAddToCartClick(quantity)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun render(state: BriteRiaState) = when (state) {
        Loading -> onLoading()
        is LoadedMultipleSizes -> onMultipleSizes(state)
        is LoadedOneSize -> onOneSize(state)
        is Error -> onError(state)
        is MessageError -> onMessageError(state)
    }

    /**
     * Shows the spinner and disables all three controls until a loaded or error state arrives.
     */
    private fun onLoading() {
        requireView().findViewById<View>(R.id.progressContent).visible()
        addToCartButton.isEnabled = false
        quantityStepper.isEnabled = false
        sizeLayout.isEnabled = false
    }

    /**
     * The stepper stays disabled until a size is picked; SizeChanged then enables it. Tapping the
     * size text opens the picker with this state's list.
     */
    private fun onMultipleSizes(state: LoadedMultipleSizes) {
        sizeLayout.visible()
        requireView().findViewById<View>(R.id.progressContent).invisible()

        addToCartButton.isEnabled = true
        sizeLayout.isEnabled = true
        quantityStepper.isEnabled = false

        sizeLayout.setOnClickListener { showSizesDialog(state.sizeList) }
    }

    /**
     * With one size the picker is disabled and the quantity is the saved value, or 1. For example,
     * a restored 3 with defaultMaxQuantity 10 gives a stepper from 1 to 10 set to 3.
     */
    private fun onOneSize(state: LoadedOneSize) {
        sizeLayout.text = state.sizeVM.name
        sizeLayout.isEnabled = false
        requireView().findViewById<View>(R.id.progressContent).gone()
        addToCartButton.isEnabled = true
        quantityStepper.isEnabled = true
        val quantity = savedQuantityOrProvided { 1 }
        setupQuantityStepper(state.defaultMaxQuantity, quantity)
    }

    /**
     * Returns the saved quantity once and clears it. For example, with savedQuantity 4 the first
     * call returns 4, and later calls return block().
     */
    private fun savedQuantityOrProvided(block: () -> Int): Int {
        var value: Int? = null
        savedQuantity?.let { value = it; savedQuantity = null }
        return value ?: block()
    }

    /**
     * Logs the throwable and shows a generic message; pressing OK closes the whole sheet.
     */
    private fun onError(state: Error) {
        with(state.throwable) {
            L.LOGE("BriteRiaDialog", message, this)
        }

        context?.let { context ->
            val errorMessage = context.getString(R.string.msg0100500)
            showErrorDialog(context, errorMessage) {
                dismiss()
            }
        }
    }

    /**
     * Unlike onError, the sheet stays open: only the spinner is hidden and the message is shown.
     */
    private fun onMessageError(state: MessageError) {
        context?.let { context ->
            requireView().findViewById<ProgressBar>(R.id.progressContent).visibility = View.INVISIBLE
            showErrorDialog(context, state.text)
        }
    }

    /**
     * By default OK only closes the alert.
     */
    private fun showErrorDialog(ctx: Context, message: String, onClickOk: () -> Unit = {}) {
        val errorDialog = AppFontAlertDialogBuilder(ctx)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onClickOk() }
            .create()

        errorDialog.show()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun navigate(route: BriteRiaRoute) = when (route) {
        is BriteRiaRoute.ReopenOrderDialog -> {
            // A new order uses the pk and quantity passed back by the dialog, while reopening uses
            // the pk from the dialog and route.quantity.
            val dialog = DialogFragmentReopenOrder.newInstance(route.pk, route.quantity)

            dialog.setOnNewOrderClickListener { pk, quantity ->
                viewModel.addToCart(pk, quantity)
            }

            dialog.setReopenOrderClickListener { pk, _ ->
                viewModel.reopenOrder(pk, route.quantity)
            }

            dialog.show(childFragmentManager, "dialog")
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun displayEvent(event: BriteRiaEvent) {
        when (event) {
            is SizeChanged -> onSizeChanged(event)
            is ErrorSizeNotSelected -> onNoSizeSelectedError(event)
            // Object comparison, since AddSuccess carries no data.
            AddSuccess -> onAddToCartSuccess()
        }
    }

    /**
     * Re-enables everything after a size pick. The saved quantity wins over event.current: with a
     * saved 2, current 5 and max 8, the stepper runs 1 to 8 and is set to 2.
     */
    private fun onSizeChanged(event: SizeChanged) {
        addToCartButton.isEnabled = true
        sizeText.text = event.text
        sizeText.setTextColor(event.textColor)
        requireView().findViewById<View>(R.id.progressContent).invisible()
        quantityStepper.isEnabled = true
        sizeLayout.isEnabled = true
        val quantity = savedQuantityOrProvided { event.current }

        setupQuantityStepper(event.max, quantity)
    }

    /**
     * The add was refused because no size was chosen, so the picker is opened again and the
     * controls are left usable.
     */
    private fun onNoSizeSelectedError(event: ErrorSizeNotSelected) {
        showSizesDialog(event.sizeList)
        requireView().findViewById<View>(R.id.progressContent).invisible()
        addToCartButton.isEnabled = true
        sizeLayout.isEnabled = true
    }

    private fun onAddToCartSuccess() {
        // The quantity is read from the stepper at this moment, not taken from the event.
        onAddToCartListener?.onAddToCartSuccess(quantityStepper.quantity)
        dismiss()
    }

    private fun showSizesDialog(list: List<SizeVM>) {
        // Closes any picker already open so that only one is tracked; the field is cleared again
        // when a size is chosen.
        sizesListDialog?.dismiss()
        val dialog = SizesListDialog.newInstance(list)
        dialog.listener = (object : SizesListDialog.OnSizeSelected {
            override fun onSizeSelected(size: SizeVM) {
                sizesListDialog = null
                // Sends the current stepper value with the size, so the view model can reply with
                // SizeChanged.
                viewModel.onSizeSelected(size, quantityStepper.quantity)
            }
        })

        dialog.show(
            childFragmentManager,
            SizesListDialog::class.java.name
        )

        sizesListDialog = dialog
    }

    /**
     * The minimum is always 1, and the bounds are set before the value.
     */
    private fun setupQuantityStepper(max: Int, quantity : Int = 1) {
        with(quantityStepper) {
            minQuantity = 1
            maxQuantity = max
            this.quantity = quantity
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated when the sheet is recreated.
        outState.putInt(SAVE_QUANTITY_PK, quantityStepper.quantity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the listener null when the context does not implement it.
        onAddToCartListener = context as? OnAddToCartListener
    }

    override fun onDetach() {
        // Cleared so that nothing calls back into the detached host.
        onAddToCartListener = null
        super.onDetach()
    }
}
