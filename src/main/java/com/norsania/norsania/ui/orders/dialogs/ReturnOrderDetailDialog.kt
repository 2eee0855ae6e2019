/*
 * Bottom sheet that lists an order's returns from its navigation arguments and sends the user's
 * choice back under the request key "selected_return_option". Picking a list entry stores its id,
 * the returns button sets returnRequested, and the understood button only dismisses. When the view
 * is destroyed, the stored id is posted as "return_selected_option" or a true flag as
 * "return_requested_option". If neither was set, nothing is posted.
 */
package com.norsania.norsania.ui.orders.dialogs

import adapters.ReturnOptionsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.norsania.br.R
import com.norsania.norsania.ui.orders.detail.uievents.UIOrderReturnModel
import databinding.DialogReturnOrderDetailBinding
import com.norsania.norsania.ui.widget.recycler.DividerDecoration
import com.norsania.norsania.ui.base.BaseBottomSheet
import navargs.ReturnOrderDetailDialogArgs
import app.ui5.show
import app.ui5.setVisible

class ReturnOrderDetailDialog : BaseBottomSheet() {

    companion object

    /**
     * Every path that sets these also dismisses the sheet. The returns button clears
     * selectedOption while setting returnRequested, and a list pick sets selectedOption while
     * leaving returnRequested false.
     */
    private var selectedOption: Long? = null
    private var returnRequested: Boolean = false

    private fun showMessage(textView: TextView, messageText: Int?) {
        // A null resource id hides the view; otherwise the view is shown and filled from that
        // resource.
        textView.isVisible = messageText != null
        messageText?.let { textView.setText(it) }
    }

    private fun setupConfirmButton(button: Button) {
        button.setText(R.string.understood)
        button.setOnClickListener { dismiss() }
    }

    private fun setupReturnOptions(recyclerView: RecyclerView, returns: Array<UIOrderReturnModel>) {
        // An empty array leaves the list untouched, so its visibility stays as the layout declares
        // it.
        if (returns.isNotEmpty()) {
            recyclerView.show()
            recyclerView.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    RecyclerView.HORIZONTAL
                )
            )
            // The picked return's id is kept here and only sent from onDestroyView, after dismiss
            // tears the view down.
            val adapter = ReturnOptionsAdapter {
                selectedOption = it
                dismiss()
            }
            adapter.submitList(returns.toList())
            recyclerView.adapter = adapter
        }
    }

    val args by navArgs<ReturnOrderDetailDialogArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is not stored, so these views are reachable only inside this block and the
        // click listeners.
        return DialogReturnOrderDetailBinding.inflate(layoutInflater).apply {
            setupReturnOptions(rvReturnsType, args.returns)
            showMessage(returnMessageView, args.messageText)
            returnsButton.setVisible(args.showReturnsButton)
            returnsButton.setOnClickListener {
                selectedOption = null
                returnRequested = true
                dismiss()
            }
            setupConfirmButton(btReturn)
        }.root
    }

    /**
     * Both results use the same request key with different bundle keys, so a listener has to check
     * which key is present.
     */
    override fun onDestroyView() {
        selectedOption?.let { id ->
            setFragmentResult(
                "selected_return_option",
                bundleOf(
                    "return_selected_option" to id
                )
            )
        }
        if (returnRequested) {
            setFragmentResult(
                "selected_return_option",
                bundleOf(
                    "return_requested_option" to true
                )
            )
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Same sizing as the cancel dialog: the sheet is narrowed to general_container_width only
        // when mobile_mode is false.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val dialogWidth = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
