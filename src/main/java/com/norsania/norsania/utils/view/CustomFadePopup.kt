/*
 * A banner with an optional icon and a message that, when shown, moves above its siblings, appears
 * and then fades out by itself. Set its content with setIconDrawable, setIconVisible and
 * setMessage before calling showFadingPopup. The popup stays fully opaque for 2.5 seconds, fades
 * over 5 seconds and is hidden when the fade ends, about 7.5 seconds in all. Each call starts a
 * new animation on this view, which replaces any that is still running.
 */
package com.norsania.norsania.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norsania.norsania.R
import databinding.CustomFadePopupBinding
import app.ui5.hide as hideView
import app.ui5.show as showView

class CustomFadePopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr)
{
    /**
     * attachToParent is true, so the inflated views become children of this layout.
     */
    private val binding: CustomFadePopupBinding = CustomFadePopupBinding.inflate(LayoutInflater.from(context), this, true)

    init
    {
        // Runs after the XML attributes are read, so this colour and padding override any given in
        // XML.
        setBackgroundColor(ContextCompat.getColor(context, R.color.neutral20))
        setPadding(
            resources.getDimension(2131166074).toInt(),
            resources.getDimension(2131166076).toInt(),
            resources.getDimension(2131166075).toInt(),
            resources.getDimension(2131166076).toInt()
        )
    }

    fun showFadingPopup() {

        // Draws the popup above sibling views in the same parent.
        bringToFront()
        showView()

        val animListener = object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationStart(animation: Animation) = Unit
            // Without this, the view would snap back to full opacity when the animation ends,
            // because the fade is not kept after it finishes.
            override fun onAnimationEnd(animation: Animation) {
                hideView()
            }
        }

        val fadeOut = AlphaAnimation(1f, 0f)

        // Times are in milliseconds: the fade lasts 5000 and starts after a 2500 delay.
        fadeOut.duration = 5000
        fadeOut.startOffset = 2500
        fadeOut.setAnimationListener(animListener)

        startAnimation(fadeOut)

    }

    fun setIconDrawable(drawRes: Int){
        binding.popupIcon.setImageResource(drawRes)
    }

    fun setIconVisible(show: Boolean){
        if(show) { binding.popupIcon.showView() } else if (!show) { binding.popupIcon.hideView() }
    }

    /**
     * A null text leaves the message empty.
     */
    fun setMessage(text: String?){
        binding.popupMessage.text = text
    }
}
