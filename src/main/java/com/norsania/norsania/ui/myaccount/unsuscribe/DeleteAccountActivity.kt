/*
 * Lets the member pick deletion reasons and add a comment, confirm in a dialog, and hand them to
 * DeleteAccountViewModel. The delete button opens the dialog, and accepting it builds a
 * MemberUnsubscribeReason from the eight checkboxes and the comment field, then calls
 * requestDeletion. When the view model later emits CloseApp through the base class's
 * unhandled-event hook, the activity resets the chat bot and restarts at InitialActivity with a
 * cleared task.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import chat.session.ChatBotDelegate
import com.norsania.br.R
import com.norsania.norsania.ui.login.initial.InitialActivity
import app.binding.ActivityDeleteAccountBinding
import androidx.viewbinding.ViewBinding
import dialog.AppDialogBuilder
import events.UiEvent
import javax.inject.Inject
import member2.MemberUnsubscribeReason
import toolbar.ToolbarMode

class DeleteAccountActivity : DeleteAccountActivityBase() {

    @Inject
    lateinit var chatBotDelegate: ChatBotDelegate

    override val viewModel by viewModels<DeleteAccountViewModel>()

    private fun showConfirmDialog() {
        AppDialogBuilder(this)
            .withMessage(R.string.delete_account_popup_message)
            .setPositiveButton(R.string.accept) { dialog, _ -> confirmDelete(dialog) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dismissDialog(dialog) }
            .display()
    }

    override val bindingInflater: (LayoutInflater) -> ViewBinding = ActivityDeleteAccountBinding::inflate

    /**
     * Casts the base class's binding, which bindingInflater creates as an
     * ActivityDeleteAccountBinding.
     */
    private val binding get() = getBinding() as ActivityDeleteAccountBinding

    override val actionBarMode = ToolbarMode.ACTIONBAR_SIMPLE

    /**
     * The request runs asynchronously in the view model, so the dialog closes before any result
     * arrives; the outcome comes back later as an event.
     */
    private fun confirmDelete(dialog: DialogInterface) {
        // User accepted the dialog
        submitDeletion()
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
    override fun onUnhandledEvent(event: UiEvent) {
        // Only DeleteAccountAction events are expected here; any other type would fail the cast.
        onEvent(event as DeleteAccountAction)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            setTitle(R.string.delete_account_title)
            deleteButton.setOnClickListener { onDeleteClicked() }
        }
    }

    private fun onDeleteClicked() {
        showConfirmDialog()
    }


    private fun navigateToInitial() {
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot return
        // to the account screens after deletion.
        Intent(this, InitialActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        finish()
    }

    private fun submitDeletion() {
        binding.apply {
            // The argument order maps each checkbox to its reason slot, first through eighth,
            // followed by the free-text comment.
            val reason = MemberUnsubscribeReason(
                firstReasonCheck.isChecked,
                secondReasonCheck.isChecked,
                thirdReasonCheck.isChecked,
                fourthReasonCheck.isChecked,
                fifthReasonCheck.isChecked,
                sixthReasonCheck.isChecked,
                seventhReasonCheck.isChecked,
                eighthReasonCheck.isChecked,
                commentInputLayout.editText?.text.toString(),
            )
            viewModel.requestDeletion(reason)
        }
    }

     fun onEvent(event: DeleteAccountAction) {
        when (event) {
             DeleteAccountAction.CloseApp.INSTANCE -> {
                chatBotDelegate.reset()
                navigateToInitial()
            }
        }
    }
    companion object {
        /**
         * Callers start this screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, DeleteAccountActivity::class.java)
    }
}
