/*
 * Image view that loads a URL sized to its measured dimensions. loadUrl stores the URL and options
 * and marks a load as pending. If the view already has a size, the load runs at once; otherwise a
 * one-shot pre-draw listener captures the size and runs it. loadFullUrl skips the sizing step.
 */
package com.norsania.norsania.marketplace.widgets.imageviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView

import com.norsania.norsania.R
import com.norsania.norsania.marketplace.managers.ImageUrlProvider
import com.norsania.norsania.marketplace.utils.ImageLoader

open class LoadedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private var finalWidth: Int = 0
    private var finalHeight: Int = 0
    private var imageUrl: String? = null
    private var withPlaceholder: Boolean = false
    /**
     * True while a loadUrl request still waits for a non-zero size, and cleared as soon as a load
     * is issued, so the listener does not load twice.
     */
    private var mustReload: Boolean = false
    private var newPlatformFormatting:Boolean = true

    init {
        addObserver()
    }

    private fun addObserver() {
        // Waits for the first layout pass to know the real size before loading a sized image
        this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {

                // The listener removes itself on its first call, so the size is captured only once
                // for each registration.
                this@LoadedImageView.viewTreeObserver.removeOnPreDrawListener(this)
                finalHeight = measuredHeight
                finalWidth = measuredWidth

                if (finalWidth != 0 && finalHeight != 0 && mustReload) {
                    loadImageUrl()
                }

                return true
            }
        })
    }

    /**
     * This prefers the current measurement and falls back to the size cached by the pre-draw
     * listener. With neither size, nothing loads and mustReload stays true, so a later pre-draw
     * can retry.
     */
    private fun loadImageUrl() {
        if (measuredWidth != 0 && measuredHeight != 0) {
            finalWidth = measuredWidth
            finalHeight = measuredHeight
        }
        if (finalWidth != 0 && finalHeight != 0) {
            mustReload = false
            val url = if (newPlatformFormatting) ImageUrlProvider.getUrlForSize(finalWidth, finalHeight, imageUrl) else imageUrl
            ImageLoader.loadImageInto(this, url, withPlaceholder)
        }
    }

    /**
     * Loads the URL as given, without size formatting, and drops any pending deferred load.
     */
    fun loadFullUrl(url: String) {
        mustReload = false
        ImageLoader.loadImageInto(this, url, withPlaceholder)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A measure spec of 0 (UNSPECIFIED mode with size 0) registers the pre-draw listener
        // again, so the size is read after layout.
        if (heightMeasureSpec == 0 || widthMeasureSpec == 0) {
            addObserver()
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun loadUrl(url: String?, withPlaceholder: Boolean = true, newPlatformFormatting: Boolean = true) {

        this.newPlatformFormatting = newPlatformFormatting
        imageUrl = url
        this.withPlaceholder = withPlaceholder
        mustReload = true

        // A null URL shows the bundled placeholder directly instead of going through ImageLoader.
        if (url == null) {
            setImageResource(R.drawable.placeholder_marketplace)
        } else {
            loadImageUrl()
        }
    }
}
