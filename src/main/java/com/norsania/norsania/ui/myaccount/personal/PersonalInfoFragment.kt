/*
 * Shows the account's personal data screen with the name, the phone and a list of addresses,
 * driven by a view model built with the injected factory. On view creation the fragment sets up
 * the list and hides the payment and opt-out views. It then registers handlers for the view
 * model's states, routes and one-off events, and asks for the user data. States fill the views or
 * show progress or errors, and routes open edit screens for a result. A successful result reloads
 * the data and may show a popup whose message is a string resource named in the result. Address
 * taps and delete requests go from the adapter to the view model, and a delete confirmation comes
 * back as an event that opens a dialog.
 */
package com.norsania.norsania.ui.myaccount.personal

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter
import com.norsania.norsania.ui.base.BaseLifecycleFragment
import com.norsania.norsania.ui.base.arch.EventHandler
import com.norsania.norsania.ui.common.AppFontAlertDialogBuilder
import com.norsania.norsania.ui.myaccount.EditAddressActivity
import com.norsania.norsania.ui.myaccount.EditPersonalInfoActivity
import com.norsania.norsania.ui.myaccount.SuggestAddressActivity
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.utils.view.extensions.gone

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.utils.view.CustomFadePopup

import javax.inject.Inject

class PersonalInfoFragment : BaseLifecycleFragment() {

    @Inject
    lateinit var mPresenter: PersonalInfoPresenter

    @Inject
    lateinit var factory: PersonalInfoFactory

    /**
     * The view model is created on first use, so factory must already be injected by then; reading
     * it earlier throws because factory is lateinit.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, factory)[PersonalInfoViewModel::class.java]
    }

    private lateinit var adapter: PersonalInfoAddressesAdapter

    // The screen's views (kotlinx.android.synthetic of fragment_personal_info, looked up in the fragment's view)
    private val addressRecyclerView: RecyclerView get() = requireView().findViewById(R.id.addressRecyclerView)
    /**
     * Each getter runs a fresh findViewById on every read and throws through requireView if used
     * before the view exists or after it is destroyed.
     */
    private val paymentMethodsTitle: View get() = requireView().findViewById(R.id.paymentMethodsTitle)
    private val optOutPersonalDataText: View get() = requireView().findViewById(R.id.optOutPersonalDataText)
    private val optOutPersonalDataLink: View get() = requireView().findViewById(R.id.optOutPersonalDataLink)
    private val personalInfoLayout: View get() = requireView().findViewById(R.id.personalInfoLayout)
    private val personalInfoNameView: TextView get() = requireView().findViewById(R.id.personalInfoNameView)
    private val personalInfoPhoneView: TextView get() = requireView().findViewById(R.id.personalInfoPhoneView)
    private val addMoreAddressView: View get() = requireView().findViewById(R.id.addMoreAddressView)
    private val popupView: CustomFadePopup get() = requireView().findViewById(R.id.popupView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_personal_info, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // The handlers are registered before the load is requested, so the states produced by
        // loadUserData reach render.
        viewModel.observe(viewLifecycleOwner) {
            onState(::render)
            onRoute(::navigate)
            onEventHandler(::displayEvent)
        }
        viewModel.loadUserData()
    }

    private fun initUI() {
        setActionBarTitle(R.string.account_personal_info)

        adapter = PersonalInfoAddressesAdapter(
            { viewModel.onAddressSelect(it) },
            { viewModel.onAddressRemoved(it) }
        )

        // With no context the list gets no adapter, layout manager or divider, and the submitted
        // addresses are never shown.
        context?.let {
            addressRecyclerView.adapter = adapter
            val divider = DividerItemDecoration(it, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(ContextCompat.getColor(it, R.color.gray_white)))
            }
            addressRecyclerView.addItemDecoration(divider)
            addressRecyclerView.layoutManager = LinearLayoutManager(it)
        }

        // These sections are always hidden on this screen, whatever state arrives later.
        paymentMethodsTitle.gone()
        optOutPersonalDataText.gone()
        optOutPersonalDataLink.gone()
    }

    private fun render(state: PersonalInfoState) {
        when (state) {
            is PersonalInfoState.UserInfo -> onUserDataLoaded(state)
            is PersonalInfoState.Error -> onException(state.error)
            // Both loading states share one progress dialog, which onUserDataLoaded dismisses.
            PersonalInfoState.Loading -> showProgressDialog()
            PersonalInfoState.DeleteAddressLoading -> showProgressDialog()
        }
    }

    private fun displayEvent(event: EventHandler<PersonalInfoEvent>) {
        // peekContent reads the event without consuming it; it is cleared only by one of the
        // dialog buttons.
        when (val content = event.peekContent()) {
            is PersonalInfoEvent.ConfirmDeleteAddress -> showDialogConfirmDelete(content, event)
            // An empty event does nothing.
            null -> {}
        }
    }

    private fun showDialogConfirmDelete(
        state: PersonalInfoEvent.ConfirmDeleteAddress,
        event: EventHandler<PersonalInfoEvent>
    ) {
        context?.let {
            AppFontAlertDialogBuilder(it)
                .setMessage(R.string.myaddresses_deleteaddress_text)
                .setPositiveButton(R.string.accept) { dialog, _ ->
                    event.clear()
                    // The address is deleted by the pk carried in the event, not by any current
                    // selection.
                    viewModel.confirmDeleteAddress(state.pk)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    event.clear()
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    private fun onUserDataLoaded(userData: PersonalInfoState.UserInfo) {
        dismissProgressDialog()
        // Destructuring gives name and phone in the order of UserDataVM's constructor.
        val (name, phone) = userData.data
        val addresses = userData.addresses
        personalInfoNameView.text = name
        personalInfoPhoneView.text = phone
        personalInfoLayout.setOnClickListener { viewModel.onInfoClick() }
        adapter.submitList(addresses)
        // allowMoreAddress is true only while the mapper saw fewer than five addresses.
        if (userData.allowMoreAddress) {
            addMoreAddressView.isEnabled = true
            addMoreAddressView.setOnClickListener {
                onAddAddressButtonClicked()
            }
        } else {
            addMoreAddressView.isEnabled = false
            // The empty listener replaces one set by an earlier state, so a disabled view does
            // nothing even when tapped.
            addMoreAddressView.setOnClickListener { }
        }
    }

    private fun navigate(route: PersonalInfoRoute) {
        when (route) {
            PersonalInfoRoute.EditUserInfo -> openEditUserData()
            is PersonalInfoRoute.EditAddress -> openEditAddress(route.pk)
        }
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    private fun onAddAddressButtonClicked() {
        context?.let {
            // Adding shares the edit-address request code; onActivityResult does not check request
            // codes anyway.
            startActivityForResult(SuggestAddressActivity.createIntent(it), REQUEST_CODE_EDIT_ADDRESS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored, so any successful result from either edit screen reloads
        // the data, and cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refreshUserData()
            showUserMessage(data)
        }
    }

    private fun showUserMessage(data: Intent?) {
        data?.let {
            // The message name is read from the "resultData" extra.
            showPopup(data.getStringExtra("resultData"))
        }
    }

    private fun openEditUserData() {
        context?.let {
            startActivityForResult(EditPersonalInfoActivity.createIntent(it), REQUEST_CODE_EDIT_PERSONAL_INFO)
        }
    }

    private fun openEditAddress(addressPK: String) {
        context?.let {
            startActivityForResult(EditAddressActivity.createIntent(it, addressPK), REQUEST_CODE_EDIT_ADDRESS)
        }
    }

    // resultCode is the name of a string resource holding the message to show
    private fun showPopup(resultCode: String?) {
        // A missing or blank name shows no popup.
        if (!resultCode.isNullOrBlank()) {
            // The name is turned into a resource id in the current context, then its text is shown
            // in the fading popup.
            val resourceId = Utils.getResourceId(context, resultCode)
            popupView.setMessage(getString(resourceId))
            popupView.showFadingPopup()
        }
    }

    companion object {

        /**
         * These codes only tell the two launches apart when they are started, since no handler
         * reads them.
         */
        private const val REQUEST_CODE_EDIT_PERSONAL_INFO = 77
        private const val REQUEST_CODE_EDIT_ADDRESS = 88
    }
}
