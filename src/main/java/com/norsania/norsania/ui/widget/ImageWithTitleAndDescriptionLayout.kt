/*
 * Inflates a fixed layout of image, title and description into a ConstraintLayout and fills it
 * from XML attributes. A title or description attribute replaces the layout's text only when it is
 * present. With no usable image URL, the image is hidden and the title is moved to the parent's
 * top with no margin; otherwise the banner is loaded from that URL. loadBannerImageWithId later
 * shows the image again, attaches the title back below it and restores the default spacing. Every
 * constraint change is animated by a delayed transition.
 */
package com.norsania.norsania.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.norsania.norsania.R
import com.norsania.norsania.extensions.bind
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import com.norsania.norsania.utils.view.images.BannerImageView

class ImageWithTitleAndDescriptionLayout @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyle: Int= 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * These views are looked up in the inflated layout, so they are read only after init has
     * called inflate.
     */
    private val imageview by bind<BannerImageView>(R.id.imageview)
    private val titleTextview by bind<TextView>(R.id.textview_title)
    private val descriptionTextview by bind<TextView>(R.id.textview_description)

    init {

        // Must run before any bound view is touched, because the ids exist only once this layout
        // is attached to this view.
        inflate(context, R.layout.layout_image_with_title_and_description, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageWithTitleAndDescriptionLayout, 0, 0)
        val imageUrl = a.getString(R.styleable.ImageWithTitleAndDescriptionLayout_image)
        val title = a.getString(R.styleable.ImageWithTitleAndDescriptionLayout_title)
        val description = a.getString(R.styleable.ImageWithTitleAndDescriptionLayout_description)
        // The TypedArray is recycled once all three values have been copied out, so it is not read
        // again.
        a.recycle()

        // A missing attribute leaves whatever text the inflated layout already holds.
        if (title != null) {
            titleTextview.text = title
        }

        if (description != null) {
            descriptionTextview.text = description
        }

        // isNullOrBlank also treats an empty or whitespace-only URL as no image, so "  " hides the
        // image just as null does.
        if (imageUrl.isNullOrBlank()) {
            imageview.gone()
            setTitleTopMargin(0)
            connectTitleToParent()
        } else {
            imageview.loadBanner(imageUrl)
        }
    }

    /**
     * Reassigning layoutParams, not only changing the field, makes the view request a new layout.
     */
    private fun setTitleTopMargin(marginInPixels: Int){
        val params = titleTextview.layoutParams as LayoutParams
        params.topMargin = marginInPixels
        titleTextview.layoutParams = params
    }

    /**
     * clone copies the current constraints of every child, connect replaces only the title's top,
     * start and end, and applyTo writes the set back.
     */
    private fun connectTitleToParent() {
        val constraints : ConstraintSet = ConstraintSet()
        constraints.clone(this)

        constraints.connect(titleTextview.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.connect(titleTextview.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraints.connect(titleTextview.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        TransitionManager.beginDelayedTransition(this)
        constraints.applyTo(this)
    }

    /**
     * Resolved on first use and then cached, giving the pixel size of the default spacing.
     */
    private val defaultSpacingInPixels by lazy { context.resources.getDimensionPixelSize(R.dimen.spacing_default) }

    /**
     * May follow an init that hid the image: it shows the image, re-anchors the title under it,
     * then restores the default top margin.
     */
    fun loadBannerImageWithId(bannerImageId: String) {
        imageview.visible()
        imageview.loadImageWithBannerId(bannerImageId)
        connectTitleToImage()
        setTitleTopMargin(defaultSpacingInPixels)
    }

    /**
     * Mirror of connectTitleToParent: the title's top goes to the image's bottom and its start and
     * end match the image's edges.
     */
    private fun connectTitleToImage() {
        val constraints: ConstraintSet = ConstraintSet()
        constraints.clone(this@ImageWithTitleAndDescriptionLayout)

        constraints.connect(titleTextview.id, ConstraintSet.TOP, imageview.id, ConstraintSet.BOTTOM)
        constraints.connect(titleTextview.id, ConstraintSet.START, imageview.id, ConstraintSet.START)
        constraints.connect(titleTextview.id, ConstraintSet.END, imageview.id, ConstraintSet.END)

        TransitionManager.beginDelayedTransition(this@ImageWithTitleAndDescriptionLayout)
        constraints.applyTo(this@ImageWithTitleAndDescriptionLayout)
    }
}
