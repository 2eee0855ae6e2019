package app.ui3

import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView
import lg0.i_2

/**
 * Blurs viewToBlur behind this view with the given radius.
 */
fun BlurView.applyBlur(
    viewToBlur: ViewGroup,
    radius: Float
) {
    val algo = i_2(context)
    c(viewToBlur, algo)
    b(true)
        .d(radius)
}
