/*
 * Runs a help contact form: the user picks an order and a category, writes a message, and the form
 * sends it through HelpContactPresenter with the member's email. onViewCreated restores saved
 * spinner positions, builds both spinners, applies any return preset from the arguments, and asks
 * the presenter for orders and member data. The presenter answers through showAllOrders and
 * fillEmailField. It reports results through onMessageSent or showErrorMessageByCode, and both
 * close the screen once their dialog is dismissed. The fields orderId, categoryId and email hold
 * what launchClientQuestion sends, and the tvOrder and tvCategory labels mirror the current
 * choices.
 */
package com.norsania.norsania.ui.myaccount.help

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.extensions.empty
import com.norsania.norsania.model.myaccount.orders.OrderDataBase
import com.norsania.norsania.presentation.help.HelpContactPresenter
import com.norsania.norsania.presentation.help.HelpContactView
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.NaviBaseFragment
import com.norsania.norsania.ui.adapters.myaccount.HelpContactCategoriesAdapter
import com.norsania.norsania.ui.adapters.myaccount.HelpContactOrdersAdapter
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.utils.view.CustomFadePopup
import com.norsania.norsania.utils.view.extensions.gone
import android.widget.EditText
import android.widget.Spinner
import javax.inject.Inject

class HelpContactFragment : NaviBaseFragment(), HelpContactView {

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    @Inject
    internal lateinit var presenter: HelpContactPresenter

    private lateinit var ordersAdapter: HelpContactOrdersAdapter

    private lateinit var categoriesAdapter: HelpContactCategoriesAdapter

    /**
     * Holds -1 unless a saved position was restored; it is reset to -1 once applied, so the
     * restore happens at most once.
     */
    private var categorySpinnerSavedPosition: Int = INVALID_CATEGORY_SPINNER_POSITION

    private var orderSpinnerSavedPosition: Int = INVALID_ORDER_SPINNER_POSITION

    /**
     * Stays empty until an order is picked or preset; "0" marks "not related to an order".
     */
    private var orderId: String = String.empty()

    /**
     * Filled only by fillEmailField; until the presenter calls it, the question would be sent with
     * an empty email.
     */
    private var email: String = String.empty()

    /**
     * Holds a string resource id, not a label; -1 until a category is chosen, and
     * launchClientQuestion refuses to send while it is -1.
     */
    private var categoryId: Int = INVALID_CATEGORY_ID

    /**
     * Captured in onViewCreated before any red error styling, so the TextWatcher in
     * launchClientQuestion can put the message's original colours back.
     */
    private lateinit var textColorStateNormal: ColorStateList

    // The form's views (kotlinx.android.synthetic of fragment_help_contact, looked up in the fragment's view)
    private val etMessage: EditText get() = requireView().findViewById(R.id.etMessage)
    private val etEmail: EditText get() = requireView().findViewById(R.id.etEmail)
    private val btnSend: View get() = requireView().findViewById(R.id.btnSend)
    private val spOrders: Spinner get() = requireView().findViewById(R.id.spOrders)
    private val spCategories: Spinner get() = requireView().findViewById(R.id.spCategories)
    private val tvOrder: TextView get() = requireView().findViewById(R.id.tvOrder)
    private val tvCategory: TextView get() = requireView().findViewById(R.id.tvCategory)
    private val tvIntroduction: TextView get() = requireView().findViewById(R.id.tvIntroduction)
    private val popup: CustomFadePopup get() = requireView().findViewById(R.id.popup)

    override fun setPresenter() {
        this.presenter.setLifecycleProvider(this)
        this.presenter.setView(this)
    }

    override fun destroyPresenter() {
        this.presenter.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_help_contact, container, false)
    }

    /**
     * The order of the calls matters: restoreState must run before initUI, because
     * initUICategories reads the restored category position. setReturnsDefault must run after
     * initUI, because it reads the lateinit categoriesAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textColorStateNormal = etMessage.textColors
        etEmail.gone()
        btnSend.setOnClickListener { launchClientQuestion() }
        restoreState(savedInstanceState)
        initUI()
        setReturnsDefault(arguments)
        presenter.getAllOrders()
        presenter.getMemberData()
    }

    /**
     * Bundle.getInt yields 0 for a missing key, so a bundle saved without these keys restores
     * position 0 for both spinners.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        orderSpinnerSavedPosition = savedInstanceState.getInt(ORDER_SPINNER_POSITION)
        categorySpinnerSavedPosition = savedInstanceState.getInt(CATEGORY_SPINNER_POSITION)
    }

    /**
     * The property getters call requireView, which throws when there is no view, so positions are
     * saved only while the layout exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this.view?.findViewById<View>(R.id.spOrders) != null) {
            outState.putInt(ORDER_SPINNER_POSITION, spOrders.selectedItemPosition)
            outState.putInt(CATEGORY_SPINNER_POSITION, spCategories.selectedItemPosition)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Does nothing when there are no arguments or the order preset is blank, which is the case for
     * newInstance's empty defaults.
     */
    private fun setReturnsDefault(bundle: Bundle?) {
        if (bundle == null) return
        val orderToReturn = bundle.getString(ORDER_TO_RETURN_DEFAULT)
        if (orderToReturn.isNullOrBlank()) return
        // Position 5 is the returns category
        val category = categoriesAdapter.getItem(5)
        this.categoryId = category.categoryId
        val reasonMessage = bundle.getString(REASON_MESSAGE_DEFAULT)
        setSelectedOrder(orderToReturn)
        // The preset is the return flow's label "<order id> - <campaign>"; only the id is sent.
        this.orderId = orderToReturn.substringBefore(" - ")
        setSelectedCategory(category.resourceId)
        etMessage.setText(reasonMessage)
    }

    private fun setSelectedCategory(resourceId: Int) {
        tvCategory.text = getString(resourceId)
        styleAsSelected(tvCategory)
    }

    private fun setSelectedOrder(order: String) {
        tvOrder.text = order
        styleAsSelected(tvOrder)
    }

    /**
     * Sets black text on the grey spinner background, which replaces any red error styling from
     * launchClientQuestion.
     */
    private fun styleAsSelected(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.black))
        textView.setBackgroundResource(R.drawable.spinner_gris)
    }

    private fun initUI() {
        tvIntroduction.text = getString(R.string.help_otrasConsultas).convertToHtml()
        tvIntroduction.movementMethod = LinkMovementMethod.getInstance()
        initUIOrders()
        initUICategories()
    }

    /**
     * The label tvOrder stands in front of the spinner. Tapping it opens the spinner's dropdown,
     * and the picked order is then written back to the label.
     */
    private fun initUIOrders() {
        ordersAdapter = HelpContactOrdersAdapter(context)
        spOrders.adapter = ordersAdapter
        tvOrder.setOnClickListener {
            // The listener is attached only when the label is tapped. Selections set before the
            // first tap, such as the restored position in showAllOrders, therefore move the
            // spinner but change neither orderId nor the label.
            spOrders.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val order = ordersAdapter.getItem(position)
                    if (order != null) {
                        orderId = order.orderPk.toString()
                        setSelectedOrder("${orderId} - ${order.campaignName}")
                    } else {
                        // When the adapter yields no order for the position, the question is
                        // treated as not related to any order.
                        orderId = "0"
                        val notRelatedToOrderText = getString(R.string.help_contact_notrelatedtoorder)
                        setSelectedOrder(notRelatedToOrderText)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            spOrders.performClick()
        }
    }

    private fun initUICategories() {
        categoriesAdapter = HelpContactCategoriesAdapter(context, categories)
        spCategories.adapter = categoriesAdapter
        tvCategory.setOnClickListener {
            spCategories.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    val selectedCategory = categoriesAdapter.getItem(position)
                    categoryId = selectedCategory.categoryId
                    setSelectedCategory(selectedCategory.resourceId)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            spCategories.performClick()
        }

        // The categories come from the static list, so the restored position can be applied at
        // once; order positions must wait for showAllOrders.
        if (categorySpinnerSavedPosition >= 0) {
            spCategories.setSelection(categorySpinnerSavedPosition)
            categorySpinnerSavedPosition = INVALID_CATEGORY_SPINNER_POSITION
        }
    }

    /**
     * Three checks gate sending: the message must have non-whitespace text, a category id must be
     * set, and tvOrder must no longer show the help_contact_relatedtoorder prompt. Each failed
     * check turns its field red, and a fading popup then reports the errors.
     */
    private fun launchClientQuestion() {
        val isMessageOk = TextUtils.getTrimmedLength(etMessage.text) > 0
        val isTextOrderOk = tvOrder.text != resources.getString(R.string.help_contact_relatedtoorder)
        if (isMessageOk && categoryId != INVALID_CATEGORY_ID && isTextOrderOk) {
            // getString(categoryId) resolves the category's id resource, so the text of that
            // string is sent, not the integer.
            presenter.sendClientQuestion(email, etMessage.text.toString(), orderId, getString(categoryId))
        } else {
            val redColor = resources.getColor(R.color.actionbar_red)
            if (!isMessageOk) {
                etMessage.setTextColor(redColor)
                etMessage.setHintTextColor(redColor)
                etMessage.setBackgroundResource(R.drawable.edit_text_border_red)
                // Restore the normal style as soon as the user types
                etMessage.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        etMessage.setTextColor(textColorStateNormal)
                        etMessage.setHintTextColor(textColorStateNormal)
                        etMessage.setBackgroundResource(R.drawable.edit_text_border)
                    }

                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }
            if (categoryId == INVALID_CATEGORY_ID) {
                tvCategory.setTextColor(redColor)
                tvCategory.setBackgroundResource(R.drawable.spinner_rojo)
            }
            if (!isTextOrderOk) {
                tvOrder.setTextColor(redColor)
                tvOrder.setBackgroundResource(R.drawable.spinner_rojo)
            }
            showValidationErrorPopup()
        }
    }

    /**
     * codeError is used as a string resource for the message; pressing accept leaves the screen.
     */
    override fun showErrorMessageByCode(codeError: Int) {
        showDialogFragmentSimple(R.string.error, codeError, R.string.accept) {
            close()
        }
    }

    /**
     * The list from the presenter is changed in place: the empty order is inserted at index 0, so
     * an order's spinner position is one more than its index in the presenter's data.
     */
    override fun showAllOrders(orders: MutableList<OrderDataBase>) {
        // First entry stands for "not related to an order"
        orders.add(0, OrderDataBase.emptyOrder)
        ordersAdapter.refreshData(orders)
        // The saved order position is applied only here, because the adapter has no items until
        // the orders arrive.
        if (orderSpinnerSavedPosition >= 0) {
            spOrders.setSelection(orderSpinnerSavedPosition)
            orderSpinnerSavedPosition = INVALID_ORDER_SPINNER_POSITION
        }
    }

    /**
     * etEmail is hidden in onViewCreated, so the member's email is sent without the user seeing or
     * editing it.
     */
    override fun fillEmailField(email: String) {
        this.email = email
        etEmail.setText(email)
    }

    /**
     * The send is tracked right away, while closing waits for the user to dismiss the confirmation
     * dialog.
     */
    override fun onMessageSent() {
        showDialogFragmentSimple(R.string.done, R.string.help_contact_confirmation, R.string.ok) {
            close()
        }
        GATrack.Instance.trackSendEmailFromHelp()
    }

    private fun showValidationErrorPopup() {
        popup.setMessage(getString(R.string.ftb_step1_validation_errors))
        popup.setIconVisible(false)
        popup.showFadingPopup()
    }

    /**
     * Inside MainActivity the screen is left through back navigation; any other host activity is
     * finished.
     */
    private fun close() {
        if (this.activity is MainActivity) {
            this.activity?.onBackPressed()
        } else {
            this.activity?.finish()
        }
    }

    /**
     * resourceId is the label shown in the spinner and tvCategory; categoryId is a string resource
     * whose text is sent with the question.
     */
    data class Category(val resourceId: Int, val categoryId: Int)

    companion object {

        const val ORDER_TO_RETURN_DEFAULT = "ORDER_TO_RETURN_DEFAULT"

        const val REASON_MESSAGE_DEFAULT = "REASON_MESSAGE_DEFAULT"

        private const val INVALID_CATEGORY_ID = -1

        private const val ORDER_SPINNER_POSITION = "order_spinner_position"

        private const val CATEGORY_SPINNER_POSITION = "motive_spinner_position"

        private const val INVALID_ORDER_SPINNER_POSITION = -1

        private const val INVALID_CATEGORY_SPINNER_POSITION = -1

        const val FRAGMENT_TAG = "HelpContactFragment"

        /**
         * The order of this list is relied on: setReturnsDefault takes the item at index 5, which
         * is the returns entry.
         */
        private val categories: List<Category> = listOf(
            Category(R.string.help_contact_enquiryrelatedto_purchasingprocess, R.string.help_contact_enquiryrelatedto_purchasingprocess_id),
            Category(R.string.help_contact_enquiryrelatedto_technicalproblems, R.string.help_contact_enquiryrelatedto_technicalproblems_id),
            Category(R.string.help_contact_enquiryrelatedto_promos, R.string.help_contact_enquiryrelatedto_promos_id),
            Category(R.string.help_contact_enquiryrelatedto_expeditions, R.string.help_contact_enquiryrelatedto_expeditions_id),
            Category(R.string.help_contact_enquiryrelatedto_issueswithorders, R.string.help_contact_enquiryrelatedto_issueswithorders_id),
            Category(R.string.help_contact_enquiryrelatedto_returns, R.string.help_contact_enquiryrelatedto_returns_id),
            Category(R.string.help_contact_enquiryrelatedto_refunds, R.string.help_contact_enquiryrelatedto_refunds_id),
            Category(R.string.help_contact_enquiryrelatedto_others, R.string.help_contact_enquiryrelatedto_others_id)
        )

        /**
         * Both arguments are always written to the bundle. Empty strings, the defaults, leave the
         * form without a preset, because setReturnsDefault skips blank orders.
         */
        @JvmStatic
        fun newInstance(orderToReturnDefault: String = String.empty(), reasonMessageDefault: String = String.empty()): HelpContactFragment {
            val bundle = Bundle()
            bundle.putString(ORDER_TO_RETURN_DEFAULT, orderToReturnDefault)
            bundle.putString(REASON_MESSAGE_DEFAULT, reasonMessageDefault)
            return HelpContactFragment().apply { arguments = bundle }
        }
    }
}
