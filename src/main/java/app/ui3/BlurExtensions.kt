/*
 * Hooks a BlurView up to blur a view group with a RenderScript algorithm at a given radius,
 * redrawing as the content changes.
 */
package app.ui3

import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

fun BlurView.applyBlur(
    viewToBlur: ViewGroup,
    radius: Float
) {
    val algo = RenderScriptBlur(context)
    setupWith(viewToBlur, algo)
    setBlurAutoUpdate(true)
        .setBlurRadius(radius)
}
