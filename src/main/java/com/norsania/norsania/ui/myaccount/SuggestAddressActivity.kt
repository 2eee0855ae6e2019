/*
 * A search screen that suggests addresses as the user types. The trimmed query goes to the
 * presenter's onQueryChanged, and the presenter answers through showItems, showEraseSuggestion and
 * hideEraseSuggestion. Picking a suggestion, pressing the keyboard action with 3 or more
 * characters, or tapping the empty-state link opens an address form. That form is
 * FirstTimeBuyerStep2Activity when name and phone extras are present, and EditAddressActivity
 * otherwise. A RESULT_OK from the form is forwarded to this screen's caller. Both factories skip
 * this screen entirely when ABTestManager reports the recommender inactive.
 */
package com.norsania.norsania.ui.myaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.widget.RxTextView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.model.myaccount.SuggestAddress
import com.norsania.norsania.presentation.myaccount.SuggestAddressPresenter
import com.norsania.norsania.presentation.myaccount.SuggestAddressView
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.adapters.myaccount.SuggestAddressAdapter
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep2Activity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.norsania.norsania.ui.widget.recycler.DividerDecoration
import com.norsania.norsania.utils.ABTestManager
import com.norsania.norsania.utils.UtilsView
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible

import javax.inject.Inject

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar

class SuggestAddressActivity : NaviBaseActivity(), SuggestAddressView {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent =
                if (ABTestManager.isAddressRecommenderActive()) {
                    Intent(context, SuggestAddressActivity::class.java)
                } else {
                    EditAddressActivity.createIntentNewAddress(context)
                }

        @JvmStatic
        fun createFTBIntent(context: Context, name: String, firstSurname: String, secondSurname: String, phone: String): Intent =
                if (ABTestManager.isAddressRecommenderActive()) with(Intent(context, SuggestAddressActivity::class.java)) {
                    // The name parts are joined with single spaces, so "Ana", "Ruiz" and "" give
                    // "Ana Ruiz " with a trailing space. This value and the phone are what isFTB
                    // checks later.
                    putExtra("name_ftb", "$name $firstSurname $secondSurname")
                    putExtra("phone", phone)
                } else {
                    FirstTimeBuyerStep2Activity.createIntent(context, name, firstSurname, secondSurname, phone)
                }


    }

    /**
     * The request code that lets onActivityResult recognise forms started by goToAddAddress.
     */
    private val ADD_ADDRESS = 1001

    @Inject
    lateinit var mPresenter: SuggestAddressPresenter

    /**
     * These are set only from the intent extras and stay null when the extras are absent.
     */
    private var mReceiver: String? = null
    private var mPhone: String? = null
    var mAdapter: SuggestAddressAdapter? = null

    // The screen's views (kotlinx.android.synthetic of activity_suggest_address)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    /**
     * Each of these getters calls findViewById again on every access.
     */
    private val recycler_view_suggests_address: RecyclerView get() = findViewById(R.id.recycler_view_suggests_address)
    private val search_edit_text: EditText get() = findViewById(R.id.search_edit_text)
    private val erase_search_button: View get() = findViewById(R.id.erase_search_button)
    private val address_suggest_image: View get() = findViewById(R.id.address_suggest_image)
    private val address_suggest_text: View get() = findViewById(R.id.address_suggest_text)
    private val address_suggest_go_to_form: View get() = findViewById(R.id.address_suggest_go_to_form)


    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
        mPresenter.setView(this)
        mPresenter.setLifecycleProvider(this)
    }

    override fun destroyPresenter() {
        mPresenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest_address)
        setSupportActionBar(toolbar)

        // Without extras both fields stay null, and every path opens EditAddressActivity.
        getBundleData(intent.extras)
        initListeners()
        initRecyclerView()
    }

    private fun getBundleData(arguments: Bundle?) {
        arguments?.let {
            mReceiver = it.getString("name_ftb")
            mPhone = it.getString("phone")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result, such as a cancel, keeps this screen open so the user can search again.
        if (requestCode == ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            // The form's data is passed through unchanged to whoever started this screen.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun showItems(items: List<SuggestAddress>) {
        // The list and the empty-state views are shown in opposite states, so exactly one of them
        // is visible.
        recycler_view_suggests_address.visible(items.isNotEmpty())
        setEmptyViewVisibility(items.isEmpty())

        // The adapter is created on the first result only; later calls just replace its mItems.
        if (mAdapter == null) {
            mAdapter = object : SuggestAddressAdapter() {
                override fun onClickAddress(address: SuggestAddress) {
                    goToAddAddress(address)
                }
            }
            recycler_view_suggests_address.adapter = mAdapter
        }

        mAdapter?.mItems = items
    }

    override fun showEraseSuggestion() {
        erase_search_button.visible()
    }

    override fun hideEraseSuggestion() {
         erase_search_button.gone()
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

    private fun initRecyclerView() {
        recycler_view_suggests_address.layoutManager = LinearLayoutManager(this)
        recycler_view_suggests_address.addItemDecoration(DividerDecoration(this, 0))
        recycler_view_suggests_address.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden on any scroll state change, but only while the search box
                // has focus.
                if (search_edit_text.hasFocus()) {
                    UtilsView.hideKeyboard(this@SuggestAddressActivity)
                }
            }
        })

    }

    private fun initListeners() {
        val obsWatcher = RxTextView.afterTextChangeEvents(search_edit_text)
                .map {
                    // Trimming means a whitespace-only query reaches the presenter as an empty
                    // string.
                    it.editable().toString().trim()
                }
        // Every text change reaches the presenter, including the clearing done by the erase
        // button.
        obsWatcher.subscribe(mPresenter::onQueryChanged)

        address_suggest_go_to_form.setOnClickListener { goToAddAddress(null) }

        erase_search_button.setOnClickListener {
            // setText("") also fires an after-text-change event, so the presenter receives the
            // empty query as well.
            search_edit_text.setText("")
            setEmptyViewVisibility(true)
            recycler_view_suggests_address.visible(false)
        }

        search_edit_text.setOnEditorActionListener { _, _, _  -> with(search_edit_text.text.toString().trim()) {
            // Queries of 1 or 2 characters are ignored. Returning false still lets the default
            // editor action run.
            if (this.length >= 3) goToAddAddress(SuggestAddress(this))
            false
        } }


    }

    fun goToAddAddress(address: SuggestAddress?) {
        // A null address picks the variant of each form that opens without a prefilled address.
        with(if (isFTB()) {
            address?.let { FirstTimeBuyerStep2Activity.createIntent(this, mReceiver, mPhone, it) }
                ?: FirstTimeBuyerStep2Activity.createIntent(this, mReceiver, mPhone)

        } else {
            address?.let { EditAddressActivity.createIntentNewAddress(this, it) } ?: EditAddressActivity.createIntentNewAddress(this)

        }) {
            // Starting the form for a result with ADD_ADDRESS lets a successful save close this
            // screen too.
            startActivityForResult(this, ADD_ADDRESS)

        }
    }

    /**
     * Both the receiver and the phone must be non-empty to count as a first-time buyer flow.
     */
    private fun isFTB() = (!TextUtils.isEmpty(mReceiver) && !TextUtils.isEmpty(mPhone))


    private fun setEmptyViewVisibility(visibility: Boolean) {
        address_suggest_image.visible(visibility)
        address_suggest_go_to_form.visible(visibility)
        address_suggest_text.visible(visibility)
    }

}
