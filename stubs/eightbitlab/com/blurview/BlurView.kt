// Stand-in for BlurView (com.github.Dimezis:BlurView, JitPack, not served here): only the members
// the app calls. A plain FrameLayout that keeps the blur settings it is given; it draws no blur.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

interface BlurViewFacade {
    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade

    fun setBlurRadius(radius: Float): BlurViewFacade
}

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BlurViewFacade {
    var blurRoot: ViewGroup? = null
        private set
    var blurRadius: Float = 0f
        private set
    var autoUpdate: Boolean = false
        private set

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurRoot = rootView
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = apply { autoUpdate = enabled }

    override fun setBlurRadius(radius: Float): BlurViewFacade = apply { blurRadius = radius }
}
