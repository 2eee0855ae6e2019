/*
 * Lists the lines of one order return. The list is passed as a Serializable fragment argument,
 * read back and filtered in retrieveBundleData, and handed to the presenter in initView. The
 * presenter answers through displayOrderReturnLines, which pushes the items into the adapter. The
 * adapter must exist before presenter.setup runs, because a callback arriving earlier would touch
 * an uninitialized lateinit property.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnLineModel
import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailProductsContract
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returndetail.DaggerOrderReturnDetailProductsComponent
import com.norsania.norsania.ui.base.CleanBaseFragment
import com.norsania.norsania.ui.widget.recycler.InsetDividerItemDecoration

import java.io.Serializable

class OrderReturnDetailProductsFragment :
    CleanBaseFragment<OrderReturnDetailProductsContract.Presenter>(),
    OrderReturnDetailProductsContract.View {

    companion object {
        private const val RETURNS_LIST = "RETURNS_LIST"

        @JvmStatic
        fun newInstance(context: Context, returns: List<OrderReturnLineModel>): OrderReturnDetailProductsFragment {
            val args = Bundle().also {
                // The cast only succeeds if the runtime class of the passed list implements
                // Serializable; otherwise it throws ClassCastException.
                it.putSerializable(RETURNS_LIST, returns as Serializable)
            }

            // Fragment.instantiate creates the fragment and attaches args as its arguments, so the
            // list can be read back later.
            return Fragment.instantiate(
                context,
                OrderReturnDetailProductsFragment::class.java.name, args
            ) as OrderReturnDetailProductsFragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_products
    /**
     * Both properties are lateinit: returns is set in retrieveBundleData and the adapter in
     * initView, and reading either before then throws.
     */
    private lateinit var returns: List<OrderReturnLineModel>
    private lateinit var productListAdapter: OrderReturnDetailProductsListAdapter

    override fun retrieveBundleData(bundle: Bundle) {
        bundle.let {
            // Keeps only the entries of the expected type
            returns = (it.getSerializable(RETURNS_LIST) as List<*>).filterIsInstance<OrderReturnLineModel>()
        }
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnDetailProductsComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // The adapter is created before the RecyclerView is configured and before setup, so the
        // presenter's first display call has somewhere to put the items.
        productListAdapter = OrderReturnDetailProductsListAdapter()

        requireView().findViewById<RecyclerView>(R.id.returnedArticlesListView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(InsetDividerItemDecoration(this.context, 0))
            adapter = productListAdapter
        }
        // The presenter gets the filtered list; what it shows comes back through
        // displayOrderReturnLines.
        presenter.setup(returns = returns)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The list is written back under the same key the arguments use, so it is read the same
        // way on restore.
        outState.putSerializable(RETURNS_LIST, returns as Serializable)
        super.onSaveInstanceState(outState)
    }

    override fun displayOrderReturnLines(items: List<OrderReturnLineModel>) {
        // Replaces the adapter's contents with whatever list the presenter supplies each time it
        // is called.
        productListAdapter.updateList(items)
    }
}
