package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norsania.norsania.ui.orders.detail.uievents.UIOrderReturnModel

/**
 * Navigation arguments of ReturnOrderDetailDialog: the order's returns (required), the message
 * resource shown above them (absent = no message) and whether the "request a return" button shows.
 */
data class ReturnOrderDetailDialogArgs(
    val returns: Array<UIOrderReturnModel>,
    val messageText: Int? = null,
    val showReturnsButton: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnOrderDetailDialogArgs {
            bundle.classLoader = ReturnOrderDetailDialogArgs::class.java.classLoader
            val returns = bundle.getParcelableArray("returns")
                ?: throw IllegalArgumentException("Required argument \"returns\" is missing and does not have an android:defaultValue")
            return ReturnOrderDetailDialogArgs(
                returns.map { it as UIOrderReturnModel }.toTypedArray(),
                if (bundle.containsKey("messageText")) bundle.getInt("messageText") else null,
                bundle.getBoolean("showReturnsButton", false)
            )
        }
    }
}
