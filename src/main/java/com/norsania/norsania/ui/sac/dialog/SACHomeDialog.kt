/*
 * Renders the help menu state from SacHelpViewModel as a two-column grid. It turns the view
 * model's one-off events into dismissal, the main activity's chat, or the help activity for a
 * category. The view model produces the state and events, and the dialog only collects them. Item
 * taps flow back to viewModel.onHelpItemClicked with the item's type. Chat availability is
 * requested each time the view is created.
 */
package com.norsania.norsania.ui.sac.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSacHomeBinding
import app.binding.ItemSacMenuBinding
import app.sac.SacEvent
import app.sac.UISACHomeState
import app.sac.UISACItemOption
import app.ui3.collectWithLifecycle
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.sac.activity.HelpSACActivity
import kotlinx.coroutines.flow.filterNotNull
import sac.help.SacHelpViewModel

/**
 * The help home bottom sheet of the main graph (to_SACHomeDialog): its entries open the chat, the
 * help submenu or the help flow at a category (HelpSACActivity).
 */
class SACHomeDialog : SacHomeDialogBase() {

    private val viewModel: SacHelpViewModel by viewModels()

    private var _binding: DialogSacHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * NullPointerException.
     */
    private val binding: DialogSacHomeBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSacHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { viewModel.goBack() }
        binding.rvIcons.layoutManager = GridLayoutManager(requireContext(), 2)
        // Collected with the view's lifecycle owner, whose lifetime matches the binding's.
        viewLifecycleOwner.collectWithLifecycle(viewModel.state, ::render)
        // Null events are dropped, and only SacEvent values are handled.
        viewLifecycleOwner.collectWithLifecycle(viewModel.eventFlow.filterNotNull()) { event ->
            if (event is SacEvent) onEvent(event)
        }
        // Requested after both collectors are set up, once per created view.
        viewModel.loadChatAvailability()
    }

    override fun onDestroyView() {
        // Released so the dialog does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    private fun render(state: UISACHomeState) {
        binding.tvTitle.setText(state.menuTitle)
        binding.progress.isVisible = state.isLoading
        binding.blurView.isVisible = state.showBlur
        // A new adapter is built for every state, so the grid shows the latest options with the
        // current click handler.
        binding.rvIcons.adapter = SacMenuAdapter(state.options.options, viewModel::onHelpItemClicked)
    }

    private fun onEvent(event: SacEvent) {
        when (event) {
            SacEvent.GoBack -> dismiss()
            // The chat opens only when the host is MainActivity; otherwise this event has no
            // effect.
            SacEvent.OpenChat -> (activity as? MainActivity)?.let { it.chatBotDelegate.openChat() }
            is SacEvent.HelpCategory -> {
                // Opens the help flow at the event's category, then closes the sheet.
                startActivity(HelpSACActivity.createIntent(requireContext(), event.sacType))
                dismiss()
            }
        }
    }

    private class SacMenuAdapter(
        private val items: List<UISACItemOption>,
        private val onClick: (UISACItemOption.ItemType) -> Unit,
    ) : RecyclerView.Adapter<SacMenuAdapter.Holder>() {

        class Holder(val binding: ItemSacMenuBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemSacMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                root.setBackgroundResource(item.background)
                tvTitle.setText(item.title)
                tvTitle.setTextColor(root.context.getColor(item.titleColor))
                ivIcon.setImageResource(item.icon)
                // A clickable entry reports its type when tapped; a non-clickable one is not given
                // a listener here.
                root.isClickable = item.clickable
                if (item.clickable) root.setOnClickListener { onClick(item.type) }
            }
        }
    }
}
