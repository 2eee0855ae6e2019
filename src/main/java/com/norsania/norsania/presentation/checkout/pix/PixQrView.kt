/*
 * Display, copy and navigation actions the Pix QR presenter calls on its screen.
 */
package com.norsania.norsania.presentation.checkout.pix

import com.norsania.norsania.presentation.BaseView

interface PixQrView : BaseView {
    fun setQrCode(url: String)
    fun setCode(code: String)
    fun copyCodeAndShowToast(code: String)
    fun navigateToOrder()
}
