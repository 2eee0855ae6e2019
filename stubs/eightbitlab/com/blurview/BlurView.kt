// Stand-in for BlurView (com.github.Dimezis:BlurView, JitPack, not served here): only the members
// the app calls. A plain FrameLayout; it keeps no blur settings and draws no blur.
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

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        return this
    }

    override fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    override fun setBlurRadius(radius: Float): BlurViewFacade = this
}
