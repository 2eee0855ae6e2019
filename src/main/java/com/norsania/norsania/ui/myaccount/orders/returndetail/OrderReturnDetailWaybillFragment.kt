/*
 * Shows a button for a return's waybill and opens the downloaded PDF. newInstance puts the order
 * and return ids in the arguments. retrieveBundleData reads them back, and onSaveInstanceState
 * writes them again. initView hands them to the presenter before wiring the button. The presenter
 * answers with the PDF stream in openWaybillPdfInBrowser, which copies it to a cache file and
 * starts a viewer.
 */
package com.norsania.norsania.ui.myaccount.orders.returndetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.norsania.presentation.myaccount.orders.returndetail.contract.OrderReturnDetailWaybillContract
import com.norsania.norsania.R
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.myaccount.orders.returndetail.DaggerOrderReturnDetailWaybillComponent
import com.norsania.norsania.ui.base.CleanBaseFragment

import util.FileUriProvider

import java.io.File
import java.io.InputStream

/**
 * The return's waybill: a button that has the presenter download the waybill PDF, which is then
 * opened in the device's PDF viewer.
 */
class OrderReturnDetailWaybillFragment :
    CleanBaseFragment<OrderReturnDetailWaybillContract.Presenter>(),
    OrderReturnDetailWaybillContract.View {

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val RETURN_ID = "RETURN_ID"

        @JvmStatic
        fun newInstance(context: Context, orderId: Long, returnId: Long): OrderReturnDetailWaybillFragment {
            val args = Bundle().also {
                it.putLong(ORDER_ID, orderId)
                it.putLong(RETURN_ID, returnId)
            }
            return Fragment.instantiate(
                context,
                OrderReturnDetailWaybillFragment::class.java.name, args
            ) as OrderReturnDetailWaybillFragment
        }
    }

    /**
     * Both ids stay zero until retrieveBundleData fills them from a bundle.
     */
    private var orderId = 0L
    private var returnId = 0L

    override fun getLayoutResId(): Int = R.layout.fragment_order_return_detail_waybill

    override fun retrieveBundleData(bundle: Bundle) {
        orderId = bundle.getLong(ORDER_ID)
        returnId = bundle.getLong(RETURN_ID)
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        DaggerOrderReturnDetailWaybillComponent
            .builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        presenter.setup(orderId, returnId)
        requireView().findViewById<View>(R.id.waybillButton).setOnClickListener {
            presenter.onWaybillButtonClicked()
        }
    }

    /**
     * They are written under the same keys as the arguments, so retrieveBundleData can read either
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(ORDER_ID, orderId)
        outState.putLong(RETURN_ID, returnId)
        super.onSaveInstanceState(outState)
    }

    override fun openWaybillPdfInBrowser(pdfInputStream: InputStream) {
        val context = requireContext()
        // There is one cache file per return, so returnId 42 gives waybill_42.pdf and a second
        // download of that return overwrites it.
        val file = File(context.cacheDir, "waybill_$returnId.pdf")
        // use closes both streams even if the copy throws. The file is fully written before the
        // viewer is started.
        pdfInputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The file is shared as a FileUriProvider content URI with a read grant, because another
        // app cannot read this app's cache directory by path.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileUriProvider.getUriForFile(context, file), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }
}
