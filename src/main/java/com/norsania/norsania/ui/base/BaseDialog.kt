/*
 * Dialog base that inflates a layout given by the subclass and lets the subclass set up its views.
 * It then applies one cancelable flag to both back-press dismissal and outside-touch dismissal.
 */
package com.norsania.norsania.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes

abstract class BaseDialog(
    context: Context,
    private val isCancelable: Boolean = false
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        // A null saved state becomes Bundle.EMPTY, so initView never receives null.
        initView(savedInstanceState ?: Bundle.EMPTY)
        // These are set after initView, so they override any cancel settings made there.
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)
    }

    @get:LayoutRes
    abstract val layout: Int

    protected abstract fun initView(savedInstanceState: Bundle)
}
