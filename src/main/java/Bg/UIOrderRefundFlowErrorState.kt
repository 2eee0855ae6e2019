package Bg

import androidx.annotation.StringRes

/** The message the refund flow shows over its current step. */
data class UIOrderRefundFlowErrorState(@StringRes val messageRes: Int)
