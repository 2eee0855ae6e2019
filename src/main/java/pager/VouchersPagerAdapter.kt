package pager

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.AppTheme
import app.voucher.screens.VoucherListScreen
import viewmodel.VouchersViewModel

/**
 * The pages of VouchersAndPromosActivity's pager, one a [VoucherTab] in its order: each shows its
 * tab's section of the activity's VouchersViewModel state (VoucherListScreen).
 */
class VouchersPagerAdapter(private val activity: ComponentActivity) : RecyclerView.Adapter<VouchersPagerAdapter.PageHolder>() {

    class PageHolder(val view: ComposeView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = VoucherTab.entries.size

    // ViewPager2 takes only pages that fill it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        ComposeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val tab = VoucherTab.entries[position]
        // The activity's own view model (its viewModels() store and key).
        val viewModel = ViewModelProvider(activity)[VouchersViewModel::class.java]
        holder.view.setContent {
            AppTheme {
                val state by viewModel.state().collectAsStateWithLifecycle()
                VoucherListScreen(section = state.vouchers.sections.first { it.type == tab.section })
            }
        }
    }
}
