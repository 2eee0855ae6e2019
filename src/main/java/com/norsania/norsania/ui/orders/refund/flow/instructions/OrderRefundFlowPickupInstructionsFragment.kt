/*
 * Shows the pickup-instructions step of an order refund flow. A tap on the pickup button is passed
 * to the view model, and events that reach handleEvent are shown to the user only when they are
 * messages.
 */
package com.norsania.norsania.ui.orders.refund.flow.instructions

import refundflow.BaseFragment
import refundflow.PickupInstructionsViewModel
import refundflowevents.PickupInstructionsEvent
import messages.Messages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.norsania.norsania.databinding.FragmentOrderReturnFlowPickupInstructionsBinding

class OrderRefundFlowPickupInstructionsFragment: BaseFragment<FragmentOrderReturnFlowPickupInstructionsBinding, PickupInstructionsViewModel, PickupInstructionsEvent>() {

    /**
     * Created lazily with viewModels(), so it is scoped to this fragment and kept across
     * configuration changes.
     */
    override val viewModel: PickupInstructionsViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> FragmentOrderReturnFlowPickupInstructionsBinding
        get() = FragmentOrderReturnFlowPickupInstructionsBinding::inflate

    private fun setupListeners() {

        binding.btnPickup.setOnClickListener {
            viewModel.onContinueClicked()
        }
    }

    override fun handleEvent(event: PickupInstructionsEvent) {

        // Any other event type is ignored here.
        if(event is PickupInstructionsEvent.Message) {
            Messages.show(this, event.message())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs each time the view is recreated, so the click listener is attached
        // again to each new binding.
        setupListeners()
    }
}
