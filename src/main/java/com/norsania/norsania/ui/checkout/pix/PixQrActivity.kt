/*
 * Screen that shows a PIX QR image and its code text, both passed in through createIntent along
 * with a payment id. onCreate reads the three extras and hands them to the presenter, which drives
 * the view back through setQrCode, setCode, copyCodeAndShowToast and navigateToOrder. The copy
 * button sends the code to the presenter, which decides whether to copy it. The activity only
 * wires views, the clipboard and navigation; the presenter gets its view and lifecycle provider
 * through setPresenter.
 */
package com.norsania.norsania.ui.checkout.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.empty
import com.norsania.norsania.extensions.loadImage
import com.norsania.norsania.presentation.checkout.pix.PixQrPresenter
import com.norsania.norsania.presentation.checkout.pix.PixQrView
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.checkout.OrderSummaryActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.trello.navi.NaviComponent
import javax.inject.Inject

private const val EXTRA_URL = "extraUrl"
private const val EXTRA_CODE = "extraCode"
private const val EXTRA_PAYMENT_ID = "extraPaymentId"

class PixQrActivity : NaviBaseActivity(), PixQrView {

    @Inject
    lateinit var presenter: PixQrPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pix_qr)
        setupActionBar()
        setupListeners()
        // A missing extra becomes an empty string, so the presenter never receives null.
        presenter.onViewReady(intent.getStringExtra(EXTRA_URL) ?: "",
                intent.getStringExtra(EXTRA_CODE) ?: "",
                intent.getStringExtra(EXTRA_PAYMENT_ID) ?: "")
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setQrCode(url: String) {
        findViewById<ImageView>(R.id.qr).loadImage(url)
    }

    override fun setCode(code: String) {
        findViewById<TextView>(R.id.code).text = code
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.button).setOnClickListener {
            // Reads the code again from the launch intent rather than from the text view, so it
            // copies what the caller passed in.
            presenter.onCopyButtonClicked(intent.getStringExtra(EXTRA_CODE) ?: String.empty())
        }
    }

    override fun copyCodeAndShowToast(code: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The "PIX Code" label names the clip; the copied text is only the code.
        clipboard.setPrimaryClip(ClipData.newPlainText("PIX Code", code))
        Toast.makeText(this, R.string.pix_qr_copy_success, Toast.LENGTH_LONG).show()
    }

    override fun navigateToOrder() {
        // Opens the order summary with all three flags false, and finish() removes this screen so
        // Back doesn't return to the QR.
        startActivity(OrderSummaryActivity.createIntent(this, false, false, false))
        finish()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.pix_qr_title)
        }
        // Called after the action bar is configured.
        removeActionBarPadding()
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_SIMPLE
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun setPresenter() {
        presenter.setView(this)
        presenter.setLifecycleProvider(this)
    }

    override fun destroyPresenter() {
        presenter.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String, code: String, paymentId: String): Intent =
                Intent(context, PixQrActivity::class.java).apply {
                    putExtra(EXTRA_URL, url)
                    putExtra(EXTRA_CODE, code)
                    putExtra(EXTRA_PAYMENT_ID, paymentId)
                }
    }
}
