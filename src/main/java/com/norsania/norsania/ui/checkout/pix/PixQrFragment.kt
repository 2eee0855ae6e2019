/*
 * Hosts the PIX payment screen in Compose, bound to a fragment-scoped PixQrViewModel, and turns
 * the PixQrEvent values given to handleEvent into navigation, a clipboard copy or an exit dialog.
 * When the view is created it sets the toolbar title, routes system back presses to the view model
 * and then reports that the screen is ready. Back presses do not leave the screen here; the view
 * model decides, and any result comes back as a GoBack or ShowExitDialog event.
 */
package com.norsania.norsania.ui.checkout.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.norsania.R
import events.PixQrEvent
import extensions.setupToolbar
import pix.BaseComposeFragment
import pix.PixQrScreen
import pix.PixQrViewModel

class PixQrFragment : BaseComposeFragment<PixQrViewModel, PixQrEvent>() {

    /**
     * Created through viewModels(), so the instance belongs to this fragment and outlives
     * configuration changes while the fragment exists.
     */
    override val viewModel: PixQrViewModel by viewModels()

    override fun handleEvent(event: PixQrEvent) {
        when (event) {
            is PixQrEvent.GoToConfirmAddress -> {
                // The tracking location goes to the destination as its name string, not as the
                // object itself.
                findNavController()
                    .navigate(
                        PixQrFragmentDirections.actionToConfirmAddressModal(
                            event.checkoutTaskId,
                            event.productsByPackage,
                            event.deliveryInformation,
                            event.trackingLocation.name
                        )
                    )
            }

            PixQrEvent.GoBack -> {
                findNavController()
                    .Q()
            }

            is PixQrEvent.CopyPixCode -> copyPixCode(event.code)
            // Nothing to do for this event
            PixQrEvent.Idle -> {}
            PixQrEvent.ShowExitDialog -> showExitDialog()
        }
    }

    override fun Z0() {
        // The base class's handling runs first, and only then is the view model told that the
        // screen paused.
        super.Z0()
        viewModel.onScreenPaused()
    }

    override fun e1() {
        super.e1()
        viewModel.onScreenResumed()
    }

    @Composable
    override fun Screen() {
        PixQrScreen(
            viewModel = viewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back callback and toolbar need the created view and activity, and the view model
        // hears onScreenReady only after they are set up.
        super.onViewCreated(view, savedInstanceState)
        setupBackCallback()
        viewModel.onScreenReady()
    }

    private fun copyPixCode(code: String) {
        // requireActivity throws if the fragment is detached when this event is handled.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "PIX Code" is only the clip's label; the pasted text is the code itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("PIX Code", code))

        Toast.makeText(
            requireContext(),
            R.string.pix_code_copied,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun setupBackCallback() {
        setupToolbar(
            getString(R.string.toolbar_title_payment_process)
        )
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it stops
        // intercepting back presses once the fragment is destroyed; it only forwards to
        // onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            viewModel.onBackPressed()
        }
    }

    private fun showExitDialog() {
        // Nothing is shown without an activity; confirming finishes the whole activity, while
        // cancelling runs an empty callback.
        this@PixQrFragment.activity?.let {
            showDialog(
                title = R.string.dialog_exit_payment_title,
                description = R.string.dialog_exit_payment_description,
                negativeTextRes = R.string.dialog_exit_payment_cancel,
                positiveTextRes = R.string.dialog_exit_payment_confirm,
                negativeCallback = { },
                positiveCallback = { activity?.finish() }
            )
        }
    }
}
