/*
 * A dialog without a title bar that shows the non-refundable reasons layout and closes when its
 * close button is tapped.
 */
package com.norsania.norsania.ui.myaccount.orders.returnflow.items

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseDialog

class NonRefundableReasonsDialog(
    context: Context
) : BaseDialog(context) {

    override val layout: Int = R.layout.dialog_non_refundable_reasons

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState)
    }

    override fun initView(bundle: Bundle) {
        findViewById<Button>(R.id.closeView).setOnClickListener { cancel() }
    }
}
