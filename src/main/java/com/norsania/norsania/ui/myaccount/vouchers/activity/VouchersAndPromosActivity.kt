/*
 * A screen that shows vouchers and promotions as tabs over a view pager. onCreate sets the toolbar
 * title, attaches the pager adapter and tab mediator, and subscribes to the view model's state for
 * the loading indicator. Only after that does it ask the view model to load. createIntent builds
 * the Intent that opens this activity.
 */
package com.norsania.norsania.ui.myaccount.vouchers.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.norsania.norsania.R
import com.norsania.norsania.databinding.ActivityVouchersPromosBinding
import pager.VoucherTab
import pager.VouchersPagerAdapter
import toolbar.ToolbarMode
import viewmodel.VouchersViewModel

class VouchersAndPromosActivity : ToolbarActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, VouchersAndPromosActivity::class.java)
    }

    override val viewModel: VouchersViewModel by viewModels()
    override val bindingInflater: (LayoutInflater) -> ActivityVouchersPromosBinding get() = ActivityVouchersPromosBinding::inflate
    override val toolbarMode: ToolbarMode get() = ToolbarMode.ACTIONBAR_WITH_CART

    /**
     * Created on first use in setupViewPager, because it needs the activity instance itself.
     */
    private val pagerAdapter by lazy { VouchersPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        observeVouchers()
        viewModel.load()
    }

    private fun setupViewPager() {
        setToolbarTitle(R.string.vouchers_title)

        binding().viewPager.adapter = pagerAdapter
        // Tab titles come from VoucherTab.entries by position, so the adapter's pages must stay in
        // enum order; a page beyond the last entry would throw.
        TabLayoutMediator(binding().tabLayout, binding().viewPager, { tab, position ->
            tab.text = getString(VoucherTab.entries[position].titleRes)
        }).attach()

    }

    private fun observeVouchers() {
        observe(viewModel.state(), { it.get() }, { showLoading(this, it) })
    }
}
