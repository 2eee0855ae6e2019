package views

import android.view.View
import androidx.annotation.FractionRes

/**
 * Reads a fraction resource (a ratio such as 50%) for a view, unscaled: base and pbase are 1.
 */
object ViewFractions {
    @JvmStatic
    fun getFraction(view: View, @FractionRes id: Int): Float = view.resources.getFraction(id, 1, 1)
}
