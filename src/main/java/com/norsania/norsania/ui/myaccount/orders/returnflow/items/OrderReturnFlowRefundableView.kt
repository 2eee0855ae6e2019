/*
 * Shows one returnable order line in a return flow and lets the user select it, pick a quantity,
 * choose up to two reasons and write a comment. The view holds no flow state of its own. It
 * inflates its layout, passes each user action wired in initView to an injected presenter, and
 * offers populate, show/hide, appearance and focus methods for the presenter to call back. Callers
 * must call init before relying on the presenter: init injects the presenter, wires the listeners,
 * attaches this view and hands over the item, the reasons and two callbacks. Validation and
 * check-appearance restoring are delegated to the presenter, which is also told when the view
 * leaves its window.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.norsania.domain.myaccount.orders.models.SelectedReturnableRowModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnReasonModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowItemsContract
import com.norsania.presentation.myaccount.orders.returnflow.items.contract.OrderReturnFlowRefundableItemContract
import com.norsania.presentation.myaccount.orders.returnflow.items.models.OrderReturnableItemModel
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returnflow.items.DaggerOrderReturnFlowRefundableItemComponent
import com.norsania.norsania.extensions.app
import com.norsania.norsania.extensions.getString
import com.norsania.norsania.extensions.loadImage
import com.norsania.norsania.ui.widget.selectors.OptionsSelector
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.hideKeyboardOnTouchOutsideEditTexts
import com.norsania.norsania.utils.view.extensions.isVisible
import com.norsania.norsania.utils.view.extensions.visible
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.norsania.norsania.marketplace.widgets.qtySelectorView.QtySelectorView
import com.norsania.norsania.ui.widget.edittexts.LimitedCharactersEditText
import javax.inject.Inject

/**
 * Component that displays a row where user can select an item to return
 *
 */
class OrderReturnFlowRefundableView @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), OrderReturnFlowRefundableItemContract.View {

    /**
     * Set only by injectDependencies inside init, so init must run before any listener fires or
     * the view is detached from a window; reading this lateinit field earlier throws.
     */
    @Inject
    lateinit
    var presenter: OrderReturnFlowRefundableItemContract.Presenter

    init {

        // Wrapping the context applies R.style.ControlTheme to the inflated children whatever the
        // host theme is. Passing this as root adds the layout's views directly as children of this
        // LinearLayout.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.ControlTheme))
        inflater.inflate(R.layout.view_order_return_flow_refundable, this)

        // Full width and wrapped height are the defaults; a parent that adds the view with its own
        // params replaces them.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL

    }

    /**
     * Initialize the current view
     *
     * @param returnableItem    - example: a brand, and different sizes to return
     * @param reasons           - example: damaged, too big
     * @param onQuantityChanged - executed when the user selects a different qty
     * @param onErrorSolved     - executed when the error state is corrected by the user
     */
    fun init(
        returnableItem: OrderReturnableItemModel, reasons: OrderReturnReasonModel,
        onQuantityChanged: (qtySelected: Int) -> Unit, onErrorSolved: () -> Unit
    ) {

        // Dependencies come from the application-level component reached through the view's
        // context.
        val appComponent = context.app.appComponent

        injectDependencies(appComponent)

        // Listeners are wired before attachView and setup. A change setup makes to the view
        // therefore reaches listeners that already exist. For example, if setup forces the row
        // checked, the removal of the row click listener is not undone afterwards.
        initView()

        presenter.attachView(this)

        presenter.setup(returnableItem, reasons, onQuantityChanged, onErrorSolved)

    }

    /**
     * The presenter is notified before the framework's own detach handling runs.
     */
    override fun onDetachedFromWindow() {
        presenter.onViewDetached()
        super.onDetachedFromWindow()
    }


    /**
     * Builds a component on top of the app component only to fill the presenter field of this
     * instance.
     */
    private fun injectDependencies(appComponent: AppComponent) {
        DaggerOrderReturnFlowRefundableItemComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    private fun initView() {

        // rootView is the top of the whole view hierarchy, so the keyboard-hiding touch handling
        // is installed there and not just on this row.
        this.rootView.hideKeyboardOnTouchOutsideEditTexts()

        // A tap anywhere on the row container goes to the presenter.
        // forceReturnableLineToCheckedState removes this listener.
        requireViewById<View>(R.id.returnableLineLayout).setOnClickListener {
            presenter.onReturnableLineContainerClicked()
        }

        // CompoundButton also fires this listener for programmatic changes, so
        // toggleReturnableLineCheck and forceReturnableLineToCheckedState report back to the
        // presenter here as well.
        requireViewById<RadioButton>(R.id.returnableLineCheckView).setOnCheckedChangeListener { _, isChecked ->
            presenter.onReturnableLineCheckChanged(isChecked)
        }

        // Only the selected quantity is forwarded; the callback's second argument is ignored.
        requireViewById<QtySelectorView>(R.id.quantitySelectorView).setCallback { qtySelected, _ ->
            presenter.onQuantitySelected(qtySelected)
        }

        // The position is an index into the list passed to populateFirstReason.
        requireViewById<OptionsSelector>(R.id.firstReasonView).setOnItemSelectedListener { position ->
            presenter.onFirstReasonSelected(position)
        }

        requireViewById<OptionsSelector>(R.id.secondReasonView).setOnItemSelectedListener { position ->
            presenter.onSecondReasonSelected(position)
        }

        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setOnTextChanged { text ->
            presenter.onReasonCommented(text)
        }


        // Same comment view as above; text and focus are reported through separate presenter
        // calls.
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setOnCommentFocusChangeListener { textIsFocused ->
            presenter.onReasonCommentsFocusChanged(textIsFocused)
        }


    }

    /**
     * Resolves the title and each option from copy ids while keeping their order, so a selected
     * position matches the index in reasonsCopyIds. For example, ids [a, b] give option 1 the text
     * of b.
     */
    private fun populateReason(reason: OptionsSelector, titleCopyId: String, reasonsCopyIds: List<String>) {

        val title = this.getString(titleCopyId)

        val options = reasonsCopyIds.map { this.getString(it) }

        reason.setTitleAndOptions(title, options)

    }

    override fun populateFirstReason(titleCopyId: String, reasonsCopyIds: List<String>) {

        populateReason(requireViewById<OptionsSelector>(R.id.firstReasonView), titleCopyId, reasonsCopyIds)

    }

    override fun selectFirstReasonOption(position: Int) {

        requireViewById<OptionsSelector>(R.id.firstReasonView).showSelectedOption(position)

    }

    override fun populateReturnableLineData(returnableLine: OrderReturnableLineModel) {

        // The line's image, texts, formatted size, returnable quantity and both prices are shown
        // exactly as the model supplies them.
        requireViewById<ImageView>(R.id.productImageView).loadImage(returnableLine.image)

        requireViewById<TextView>(R.id.brandView).text = returnableLine.campaignName

        requireViewById<TextView>(R.id.nameView).text = returnableLine.description

        requireViewById<TextView>(R.id.sizeView).text = this.getString(R.string.return_products_size_option, returnableLine.size)

        requireViewById<TextView>(R.id.quantityView).text = this.getString(R.string.return_products_quantity_option, returnableLine.returnableQuantity)

        // set values to Old Price, we want it to appear striked through on the UI
        requireViewById<TextView>(R.id.oldPriceView).text = returnableLine.formattedPvp

        requireViewById<TextView>(R.id.totalPriceView).text = returnableLine.formattedPrice

    }

    /**
     * Locks the row as selected: it becomes checked and disabled, gets a fixed checked drawable,
     * and loses its container click. If it was unchecked before, setting isChecked also reaches
     * onReturnableLineCheckChanged.
     */
    override fun forceReturnableLineToCheckedState() {
        requireViewById<RadioButton>(R.id.returnableLineCheckView).isChecked = true
        requireViewById<RadioButton>(R.id.returnableLineCheckView).isEnabled = false
        requireViewById<RadioButton>(R.id.returnableLineCheckView).setButtonDrawable(R.drawable.ic_radiobutton_checked_red)
        requireViewById<View>(R.id.returnableLineLayout).setOnClickListener(null)
    }

    /**
     * Inverts the current state, for example on a container tap; the check listener then reports
     * the new value.
     */
    override fun toggleReturnableLineCheck() {
        requireViewById<RadioButton>(R.id.returnableLineCheckView).isChecked = !requireViewById<RadioButton>(R.id.returnableLineCheckView).isChecked
    }

    /**
     * A disabled button, as left by forceReturnableLineToCheckedState, keeps its fixed checked
     * drawable instead of going back to the normal selector.
     */
    override fun restoreReturnableLineCheckNormalAppearance() {
        if (requireViewById<RadioButton>(R.id.returnableLineCheckView).isEnabled) {
            requireViewById<RadioButton>(R.id.returnableLineCheckView).setButtonDrawable(R.drawable.radiobutton_marketplace_red)
        }
    }

    /**
     * The maximum is updated before the current value is set.
     */
    override fun initQuantitySelector(currentValue: Int, maxValue: Int) {

        requireViewById<QtySelectorView>(R.id.quantitySelectorView).updateMaxQtyAvailable(maxValue)

        requireViewById<QtySelectorView>(R.id.quantitySelectorView).setQtySelected(currentValue)

    }

    override fun hideQuantitySelector() {
        requireViewById<QtySelectorView>(R.id.quantitySelectorView).gone()
    }

    override fun showQuantitySelector() {
        requireViewById<QtySelectorView>(R.id.quantitySelectorView).visible()
    }

    override fun hideReasonsContainer() {
        requireViewById<View>(R.id.reasonsLayout).gone()
    }

    override fun showReasonsContainer() {
        requireViewById<View>(R.id.reasonsLayout).visible()
    }

    override fun populateSecondReason(titleCopyId: String, reasonsCopyIds: List<String>) {

        populateReason(requireViewById<OptionsSelector>(R.id.secondReasonView), titleCopyId, reasonsCopyIds)

    }

    override fun selectSecondReasonOption(position: Int) {

        requireViewById<OptionsSelector>(R.id.secondReasonView).showSelectedOption(position)

    }

    override fun hideSecondReason() {
        requireViewById<OptionsSelector>(R.id.secondReasonView).gone()
    }

    override fun showSecondReason() {
        requireViewById<OptionsSelector>(R.id.secondReasonView).visible()
    }

    /**
     * Clearing the text means a comment does not reappear with its old text when shown again.
     */
    override fun hideReasonComments() {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).gone()
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setText("")
    }

    override fun showReasonComments() {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).visible()
    }

    /**
     * Lets the presenter know whether a comment is currently expected on screen.
     */
    override fun isReasonCommentsVisible(): Boolean {
        return requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).isVisible()
    }

    /**
     * A valid state gets the normal selector drawable and an invalid one the error drawable.
     * Unlike restoreReturnableLineCheckNormalAppearance, it does not check isEnabled first.
     */
    override fun updateCheckboxAppearance(isValid: Boolean) {
        requireViewById<RadioButton>(R.id.returnableLineCheckView).setButtonDrawable(
            if (isValid)
                R.drawable.radiobutton_marketplace_red
            else
                R.drawable.ic_radiobutton_error
        )
    }

    override fun updateFirstReasonAppearance(isValid: Boolean) {
        requireViewById<OptionsSelector>(R.id.firstReasonView).setValidState(isValid)
    }

    override fun updateSecondReasonAppearance(isValid: Boolean) {
        requireViewById<OptionsSelector>(R.id.secondReasonView).setValidState(isValid)
    }

    override fun updateReasonCommentsAppearance(isValid: Boolean) {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setValidState(isValid)
    }

    override fun isReturnableLineChecked(): Boolean {
        return requireViewById<RadioButton>(R.id.returnableLineCheckView).isChecked
    }

    /**
     * The result comes entirely from the presenter: an error, a selected row model, or nulls.
     */
    override fun validateItemSelected(): Pair<OrderReturnFlowItemsContract.Error?, SelectedReturnableRowModel?> {
        return presenter.validateItemSelected()
    }

    /**
     * The presenter decides which appearance to restore and calls back into this view to apply it.
     */
    override fun restoreReturnableLineCheckAppearance() {
        presenter.restoreReturnableLineCheckAppearance()
    }

    /**
     * Returns false when the container cannot take focus.
     */
    override fun requestFocusOnReturnableItem(): Boolean {
        return requireViewById<View>(R.id.returnableLineLayout).requestFocus()
    }

    override fun requestFocusOnReasonComments(): Boolean {
        // Returns whatever the comment field reports for its own focus request.
        return requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).requestEditFocus()
    }

    override fun displayKeyboardOnReasonComments() {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).showKeyboard()
    }

    override fun setReasonCommentsHint(placeholder: String) {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setHint(placeholder)
    }

    override fun setReasonCommentsText(text: String) {
        requireViewById<LimitedCharactersEditText>(R.id.reasonCommentsView).setText(text)
    }

}
