/*
 * Shows the cards migration consent dialog, passes its close and accept clicks to an injected
 * presenter, and tells the presenter when it is dismissed so the choice can be recorded. The page
 * chosen in newInstance travels through the fragment arguments and reaches the presenter in
 * onViewReady. Injection in onCreate has to happen before onViewCreated uses the presenter.
 */
package com.norsania.norsania.ui.cards

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ComponentFactory
import com.norsania.norsania.extensions.convertToHtml
import com.norsania.norsania.ui.base.BaseDialogFragment
import javax.inject.Inject

class CardsMigrationDialog : BaseDialogFragment(), CardsMigrationView {

    @Inject
    lateinit var presenter: CardsMigrationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar and applies the app's dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppThemeDialog)

        // The lateinit presenter is only set here, so any earlier access throws.
        ComponentFactory.getActivityComponent(activity?.application).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cards_migartion, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.closeButton).setOnClickListener {
            presenter.onCloseButtonClicked()
        }

        requireView().findViewById<Button>(R.id.acceptButton).setOnClickListener {
            presenter.onAcceptButtonClicked()
        }

        // Without this movement method, links in the HTML body would show but would not respond to
        // taps.
        requireView().findViewById<TextView>(R.id.body).movementMethod = LinkMovementMethod.getInstance()
        // The privacy URL string is formatted into the body before the HTML conversion, so the
        // link target comes from resources.
        requireView().findViewById<TextView>(R.id.body).text = getString(R.string.cards_migration_dialog_body, getString(R.string.myaccount_legal_privacy_url)).convertToHtml()

        presenter.setView(this)
        // A missing argument, or one that is not a ConsentPage, falls back to Showcase.
        presenter.onViewReady(arguments?.get(ARG_PAGE) as? ConsentPage ?: ConsentPage.Showcase)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from close, accept or another way of dismissing, so the
        // presenter reports consent each time.
        presenter.onDismiss()
    }

    override fun close() {
        // Dismissing leads to onDismiss, which reports the choice.
        dismiss()
    }

    companion object {

        private const val ARG_PAGE = "page"

        @JvmStatic
        fun newInstance(page: ConsentPage): CardsMigrationDialog {
            val args = Bundle()
            // Stored as a Parcelable so it survives fragment recreation.
            args.putParcelable(ARG_PAGE, page)

            val fragment = CardsMigrationDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
