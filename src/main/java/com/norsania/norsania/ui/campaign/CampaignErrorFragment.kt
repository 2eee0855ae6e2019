/*
 * Shows the screen for an expired or failed campaign: a title, a description, an optional image, a
 * bottom button and a horizontal product carousel. Subclasses supply the view model T and pass
 * states into render, which turns each CampaignErrorState into one UI step, such as toggling the
 * progress dialog or filling in the data. Clicks on the button and on carousel items go back to
 * the view model. The view getters only work while the fragment has a view.
 */
package com.norsania.norsania.ui.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsania.norsania.R
import com.norsania.norsania.presentation.campaign.CampaignErrorState
import com.norsania.norsania.presentation.campaign.CampaignErrorViewModel
import com.norsania.norsania.ui.base.BaseLifecycleFragment
import com.norsania.norsania.ui.common.TitleOwner
import com.norsania.norsania.ui.widget.recycler.RelatedProductsDividerDecoration
import com.norsania.norsania.utils.UtilsView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Screen shown when a campaign is expired or there is an error
 *
 * This screen has a carousel of products at the bottom and a bottom button.
 *
 */
abstract class CampaignErrorFragment<T : CampaignErrorViewModel> : BaseLifecycleFragment() {

    /**
     * This is read only inside click listeners, so a subclass may assign it at any time before the
     * first click, but reading it unassigned throws.
     */
    open lateinit var viewModel: T

    // The views of fragment_expired_sale, looked up in the fragment's view.
    private val bottomCarousel get() = requireView().findViewById<RecyclerView>(R.id.bottomCarousel)
    /**
     * Each getter calls requireView and findViewById again on every access, so using one before
     * onCreateView or after the view is destroyed throws.
     */
    private val topBackground get() = requireView().findViewById<View>(R.id.topBackground)
    private val bottomButton get() = requireView().findViewById<Button>(R.id.bottomButton)
    private val carouselTitle get() = requireView().findViewById<TextView>(R.id.carouselTitle)
    private val errorTitle get() = requireView().findViewById<TextView>(R.id.errorTitle)
    private val errorDescription get() = requireView().findViewById<TextView>(R.id.errorDescription)
    private val errorImageView get() = requireView().findViewById<ImageView>(R.id.errorImageView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_expired_sale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI needs the inflated view. An override that skips super leaves the carousel without
        // a CarouselAdapter, and then the cast in setData yields null and no items are shown.
        initUI()
    }

    open fun initUI() {
        bottomCarousel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bottomCarousel.addItemDecoration(
            RelatedProductsDividerDecoration(activity, 1,
                resources.getDimensionPixelOffset(R.dimen.related_products_divider_width))
        )
        bottomCarousel.adapter = object: CarouselAdapter() {
            override fun onItemClicked(carouselItem: CarouselItemVM) {
                viewModel.onCarouselItemClicked(carouselItem)
            }
        }
    }

    protected fun setTopBackgroundHeight(height: Int) {
        // height is taken in dp and converted to pixels before it is written into the view's
        // existing layout params.
        topBackground.layoutParams.height = UtilsView.convertDpToPixel(height.toFloat(), context).toInt()
    }

    fun render(state: CampaignErrorState) {
        // Loading shows the progress dialog, while Data, Error and Idle each dismiss it.
        // HidePremium only hides the bottom button.
        when (state) {
            is CampaignErrorState.Loading -> showProgressDialog()
            is CampaignErrorState.Data -> setData(state.data)
            is CampaignErrorState.Error -> onError(state.exception)
            is CampaignErrorState.Idle -> dismissProgressDialog()
            is CampaignErrorState.HidePremium -> hidePremiumButton()
        }
    }

    private fun onError(error: Exception) {
        dismissProgressDialog()
        onException(error)

    }

    private fun hidePremiumButton() {
        bottomButton.visibility = View.GONE
    }

    private fun setData(data: CampaignErrorVM) {
        dismissProgressDialog()
        setTitle(data.actionBarTitle)
        carouselTitle.text = data.carouselTitle
        errorTitle.text = data.title
        errorDescription.text = data.description
        bottomButton.apply {
            text = data.buttonText
            // Each Data state replaces the previous listener, so repeated renders do not stack
            // click handlers.
            setOnClickListener { viewModel.onBottomButtonClicked() }
        }
        (bottomCarousel.adapter as? CarouselAdapter)?.submitList(data.carouselItems)

        // A null idImage or a detached fragment without a context leaves whatever image is already
        // shown.
        data.idImage?.let { id ->
            context?.let {
                errorImageView.setImageDrawable(AppCompatResources.getDrawable(it, id))
            }
        }
    }

    /**
     * The title is dropped silently when the hosting activity does not implement TitleOwner.
     */
    private fun setTitle(title: String) {
        (activity as? TitleOwner)?.updateTitle(title)
    }
}
