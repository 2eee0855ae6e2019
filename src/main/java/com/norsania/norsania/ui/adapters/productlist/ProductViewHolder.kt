/*
 * Holds the views of one product card and makes its image gallery page one item at a time.
 * ButterKnife binds the annotated fields in init before the snap helper is created, since the
 * helper uses dotsView and recyclerViewGallery. When the helper picks a target page, it moves the
 * dots to that page and runs trackSlideAction.
 */
package com.norsania.norsania.ui.adapters.productlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import butterknife.BindView
import butterknife.ButterKnife
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.widgets.productGallery.InstaDotView

/**
 * trackSlideAction is supplied by the caller and runs once for each target page that the snap
 * helper picks.
 */
class ProductViewHolder(val view: View, private val trackSlideAction: () -> Unit) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.product_name_textView)
    internal lateinit var mTextViewProductName: TextView

    @BindView(R.id.product_old_price_textView)
    internal lateinit var mTextViewProductOldPrice: TextView

    @BindView(R.id.product_parceled_textView)
    internal lateinit var mTextViewProductParcel: TextView

    @BindView(R.id.product_campaign_name_textView)
    internal lateinit var mTextViewProductCampaignName: TextView

    @BindView(R.id.product_number_installments_textView)
    internal lateinit var mTextViewProductNumberInstallments: TextView

    @BindView(R.id.product_price_textView)
    internal lateinit var mTextViewProductPrice: TextView

    @BindView(R.id.product_units_remaining_textView)
    internal lateinit var mTextViewProductStock: TextView

    @BindView(R.id.briteRiaButton)
    internal lateinit var mButtonBriteRia: TextView

    @BindView(com.norsania.br.R.id.discount_text)
    internal lateinit var textViewDiscount: TextView

    @BindView(R.id.recycler_view_gallery)
    internal lateinit var recyclerViewGallery: RecyclerView

    @BindView(R.id.dots_view)
    internal lateinit var dotsView: InstaDotView

    init {
        // Must run first, because the lateinit fields read below throw until they are bound.
        ButterKnife.bind(this, view)

        // Keeps the dots indicator in sync with the gallery page and reports each slide
        val snapHelperStart: SnapHelper = object : PagerSnapHelper() {
            // SnapHelper calls this while handling a fling, so the dots and the tracking callback
            // update when a fling settles on its page.
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                dotsView.onPageChange(pos)
                trackSlideAction.invoke()
                return pos
            }
        }
        // Attaching installs the helper as the gallery's fling and scroll handler, which is what
        // makes the override above run.
        snapHelperStart.attachToRecyclerView(recyclerViewGallery)
    }
}
