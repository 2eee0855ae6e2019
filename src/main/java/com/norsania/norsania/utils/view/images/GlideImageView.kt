/*
 * Base image view that loads pictures with Glide and cross-fades them in. Subclasses implement
 * loadImage and call one of the two protected load overloads, one for URL strings and one for
 * resource IDs. Each overload starts a list with a base drawable. When Glide delivers the image,
 * the listener calls the subclass's onResourceReady hook, appends the image and shows a
 * TransitionDrawable that fades from the base layer to the image over 300 ms. URLs that contain
 * "/front/get/" are first rewritten by ImageEnvironmentHelper, and both overloads turn off disk
 * caching.
 */
package com.norsania.norsania.utils.view.images

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsania.norsania.R
import com.norsania.norsania.helpers.ImageEnvironmentHelper
import com.norsania.norsania.utils.L

abstract class GlideImageView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        val TAG = "GlideImageView"
    }

    abstract fun loadImage(url: String?)

    abstract fun onResourceReady(resource: GlideDrawable)

    /**
     * Attaches the current image environment to URLs served by the "/front/get/" endpoint
     *
     * @param url that contains the "/front/get/" String parameter
     */
    private fun addPrvStatic(url: String): String {
        return ImageEnvironmentHelper.getURLWithEnvironment(url, context)
    }

    /**
     * Check if the url to retrieve some image document points to the "/front/get/" endpoint
     *
     * @param url string with the image url to retrieve
     */
    private fun urlContainsCacheableURL(url: String): Boolean {
        return url.contains("/front/get/")
    }

    protected fun load(url: String?) {
        // A null URL loads the light gray color resource itself as the image, with no listener and
        // no cross-fade.
        if (url == null) {
            Glide.with(context).load(R.color.grayUltraLight)
                    .placeholder(R.color.grayUltraLight)
                    .into(this)
        } else {
            var modifiedUrl = url
            // Bottom layer of the fade; it is transparent, so the image appears to fade in over
            // whatever lies behind the view.
            val drawables = mutableListOf<Drawable>()

            val transparent: Drawable? = ContextCompat.getDrawable(context, R.color.transparent)
            if (transparent != null) {
                drawables.add(transparent)
            }

            if (urlContainsCacheableURL(url)) {
                modifiedUrl = addPrvStatic(modifiedUrl)
            }

            // Logs the URL as it was passed in, not the rewritten one.
            L.LOGD(TAG, url)

            // Load into glide
            val generic = Glide.with(context).load(modifiedUrl)

            if (modifiedUrl.endsWith("gif")) {
                generic.asGif()
            }

            // NonRatioImageView loads without a placeholder, and every other subclass shows light
            // gray while loading.
            if (this !is NonRatioImageView) {
                generic.placeholder(R.color.grayUltraLight)
            }

                generic.listener(object : RequestListener<String, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {

                        onResourceReady(resource)

                        drawables.add(resource)

                        val layers: Array<Drawable> = drawables.toTypedArray()

                        val crossFader = TransitionDrawable(layers)
                        setImageDrawable(crossFader)
                        crossFader.startTransition(300)

                        // Returning true tells Glide the image has already been set here, so Glide
                        // does not set it again and replace the cross-fade.
                        return true

                    }

                    // Returning false leaves failures to Glide's default handling.
                    override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean = false

                })
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this)
        }
    }

    protected fun load(idResource: Int) {

        val drawables = mutableListOf<Drawable>()

        // Here the bottom layer is the gray placeholder color, so the fade runs from gray to the
        // image rather than from transparent.
        val silver: Drawable? = ContextCompat.getDrawable(context, R.color.grayUltraLight)
        if (silver != null) {
            drawables.add(silver)
        }

        Glide.with(context).load(idResource)
                .placeholder(R.color.grayUltraLight)
                .listener(object : RequestListener<Int, GlideDrawable> {
                    override fun onResourceReady(resource: GlideDrawable, model: Int?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        onResourceReady(resource)

                        drawables.add(resource)

                        val layers: Array<Drawable> = drawables.toTypedArray()

                        val crossFader = TransitionDrawable(layers)
                        setImageDrawable(crossFader)
                        crossFader.startTransition(300)

                        return true

                    }

                    override fun onException(e: Exception, model: Int?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean = false

                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(this)

    }

}
