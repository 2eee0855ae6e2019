/*
 * Lists the member's addresses. onCreate sets the layout, title and RecyclerView, then asks the
 * presenter to load. Each list the presenter delivers gets a new adapter, whose callbacks send
 * taps to the presenter or open SuggestAddressActivity. A successful add reloads the list.
 * selectAddress marks a row, and goBackSuccessfully closes the screen with RESULT_OK.
 */
package com.norsania.norsania.ui.myaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.model.droppoint.Address
import com.norsania.norsania.presentation.myaccount.MyAddressesPresenter
import com.norsania.norsania.presentation.myaccount.MyAddressesView
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.norsania.norsania.ui.widget.recycler.DividerDecoration
import javax.inject.Inject

class MyAddressesActivity : NaviBaseActivity(), MyAddressesView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyAddressesActivity::class.java)
        }
    }

    @Inject
    lateinit var mPresenter: MyAddressesPresenter
    /**
     * It is null until the first showAddresses call and replaced by each later one.
     */
    private var mAdapter: MyAddressesAdapter? = null
    /**
     * This is the request code for SuggestAddressActivity, and it is the only code
     * onActivityResult acts on.
     */
    private val ADD_ADDRESS_REQUEST = 84

    /**
     * The view is looked up on each access, so it is only usable after setContentView.
     */
    private val recycler_view_my_addresses: RecyclerView
        get() = findViewById(R.id.recycler_view_my_addresses)

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_adresses)

        setActionBarTitle(R.string.addresses_actionbar_title)
        initRecyclerView()

        // Loading starts after initRecyclerView, so the layout manager is in place when
        // showAddresses sets the adapter.
        mPresenter.loadAddresses()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled add, or any other request code, leaves the list unchanged.
        if (requestCode == ADD_ADDRESS_REQUEST && resultCode == Activity.RESULT_OK) {
            mPresenter.loadAddresses()
        }
    }

    private fun initRecyclerView() {
        recycler_view_my_addresses.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (recycler_view_my_addresses.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false //Disable blinking on item updates
        recycler_view_my_addresses.addItemDecoration(DividerDecoration(this, 0))
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
        mPresenter.setLifecycleProvider(this)
        mPresenter.setView(this)
    }

    override fun destroyPresenter() {
        mPresenter.onDestroy()
    }

    override fun showAddresses(addresses: List<Address>) {
        // A new anonymous adapter is built for each list. Row selection goes to the presenter, and
        // the add row starts SuggestAddressActivity.
        mAdapter = object : MyAddressesAdapter(addresses) {
            override fun onAddressSelected(address: Address) {
                mPresenter.selectAddress(address)
            }

            override fun onAddAddress() {
                // It is started for result, so a RESULT_OK return reloads the list in
                // onActivityResult.
                startActivityForResult(SuggestAddressActivity.createIntent(this@MyAddressesActivity), ADD_ADDRESS_REQUEST)
            }
        }
        recycler_view_my_addresses.adapter = mAdapter
    }

    override fun selectAddress(address: Address) {
        // This does nothing while no adapter exists, that is before the first showAddresses.
        mAdapter?.selectAddress(address)
    }

    override fun goBackSuccessfully() {
        // RESULT_OK tells a caller that started this screen for result that the flow ended
        // successfully.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun screenName(): String {
        return "myAddress"
    }

}
