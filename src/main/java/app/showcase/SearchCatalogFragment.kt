/*
 * Shows one showcase's items in a grid through ShowcaseAdapter, whose callbacks all go to
 * ShowcaseViewModel. onViewCreated builds the adapter and grid, registers the refresh triggers,
 * the dialog result listener and the state collectors, and only then asks the view model to load.
 * The state flows drive the adapter's items, the refresh spinner and the refresh button. One-off
 * ShowcaseEvents arrive in onUnhandledEvent and either open dialogs or are passed on as ViewEvents
 * to the parent fragment. Scrolling reports the visible range and the resting position back to the
 * view model.
 */
package app.showcase

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdSlot
import ads.ShowcaseAdapter
import app.binding.FragmentShowcaseCategoryBinding
import app.garlalor.dialog.FavoriteBrandAddedDialog
import app.garlalor.dialog.GarlaLorDialog
import base.ShowcaseBaseView
import com.norsania.br.R
import com.norsania.norsania.extensions.isMobile
import events.UiEvent
import javax.inject.Inject
import torrotia.TorrotiaDelegate
import v80.MvvmListener

/**
 * One page of the home's pager: the mosaic of the showcase named by its PARAM_SHOWCASE_ID argument
 * (ShowcaseViewModel reads it), listed by ads.ShowcaseAdapter. What the page opens (a campaign, its
 * preview, a deep link) is handed to the home screen, its parent ([MvvmListener]).
 */
class SearchCatalogFragment :
    SearchCatalogHiltFragment<FragmentShowcaseCategoryBinding, ShowcaseViewModel, ShowcaseEvent>(),
    ShowcaseBaseView {

    @Inject
    lateinit var torrotiaDelegate: TorrotiaDelegate

    /**
     * viewModels() scopes the view model to this fragment, so each pager page keeps its own
     * showcase state.
     */
    override val viewModel by viewModels<ShowcaseViewModel>()

    override val bindingInflater: (LayoutInflater) -> FragmentShowcaseCategoryBinding = FragmentShowcaseCategoryBinding::inflate

    /**
     * Assigned only in setupList; any read before that throws, which fixes the order of steps in
     * onViewCreated.
     */
    private lateinit var adapter: ShowcaseAdapter

    override fun isMobileMode() = resources.isMobile()

    // A page of the home tab: it keeps the home's bottom bar shown when it resumes.
    override fun isActionBarHidden() = true

    /**
     * setupList must run before observeViewModel, because the collectors take adapter::setItems
     * and adapter.notifyDataSetChanged, which need the lateinit adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // Pull-to-refresh and the mosaic button share one refresh call; the spinner then follows
        // isLoading rather than stopping here.
        binding.swipeContainer.setOnRefreshListener { viewModel.refreshShowcase() }
        binding.refreshMosaicButton.setOnClickListener { viewModel.refreshShowcase() }
        // The delete confirmation (GarlaLorDialog) answers under its tag with the brand to remove
        childFragmentManager.setFragmentResultListener(GarlaLorDialog.TAG, viewLifecycleOwner) { _, result ->
            if (result.getBoolean("DELETE_BRANDS_RESULT")) result.getString("brandId")?.let(viewModel::removeFavoriteBrand)
        }
        observeViewModel()
        // Loading starts after the collectors are registered, so the loading flag and the first
        // items are observed.
        viewModel.loadShowcase()
    }

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page shown
        viewModel.trackShowcaseView()
    }

    private fun setupList() {
        // isPremium is a lambda that reads the current state on each call, so the adapter always
        // sees the latest flag; the collector on isPremiumMember forces the rebind.
        adapter = ShowcaseAdapter(
            baseView = this,
            isPremium = { viewModel.getState().value.isPremiumMember },
            onBannerClicked = viewModel::onBannerClicked,
            onCampaignClicked = viewModel::onCampaignClicked,
            onClickFavorite = viewModel::onFavoriteCampaignClicked,
            isFavoriteBrand = viewModel::isFavoriteBrand,
            isFavoriteBrandEnabled = viewModel::isGarlaLorEnabled,
        )
        // One column on a phone, else two in portrait and three in landscape; headers, sliders,
        // wide banners and the ad take the whole row
        val spanCount = if (isMobileMode()) 1 else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
        // For example, on a landscape tablet spanCount is 3: a campaign or banner cell takes 1 of
        // the 3 columns, and any other row takes all 3.
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The adapter's view types must be AdSlot ordinals, because the type indexes
            // AdSlot.entries directly.
            override fun getSpanSize(position: Int) = when (AdSlot.entries[adapter.getItemViewType(position)]) {
                AdSlot.CAMPAIGN, AdSlot.BANNER -> 1
                else -> spanCount
            }
        }
        binding.showcaseRecyclerView.layoutManager = layoutManager
        binding.showcaseRecyclerView.adapter = adapter
        binding.showcaseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Called on every scroll step, so the view model receives the visible range
                // repeatedly. findFirstVisibleItemPosition returns NO_POSITION (-1) while the list
                // is empty.
                viewModel.trackVisibleHeaders(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The first visible position is reported only once scrolling stops, not for each
                // position a fling passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) viewModel.onPositionChanged(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

    private fun observeViewModel() {
        val state = viewModel.getState()
        state.collectFlow({ it.showcaseItems }, adapter::setItems)
        state.collectFlow({ it.isLoading }) { binding.swipeContainer.isRefreshing = it }
        state.collectFlow({ it.showRefreshMosaic }) { binding.refreshMosaicButton.visibility = if (it) View.VISIBLE else View.GONE }
        // Premium status is not part of the items, so a change redraws every row.
        state.collectFlow({ it.isPremiumMember }) { adapter.notifyDataSetChanged() }
        // The native ad comes from its own flow, apart from the showcase state.
        viewModel.nativeAd.collectFlow({ it }, adapter::setNativeAd)
    }

    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            ShowcaseEvent.RefreshAdapter -> adapter.notifyDataSetChanged()
            // Both dialogs are shown on the child fragment manager. The delete dialog's answer
            // reaches the listener that onViewCreated registered on that manager under
            // GarlaLorDialog.TAG.
            ShowcaseEvent.ShowSuccessDialog ->
                FavoriteBrandAddedDialog.newInstance().show(childFragmentManager, FavoriteBrandAddedDialog.TAG)
            is ShowcaseEvent.ShowDeleteDialog ->
                GarlaLorDialog.newInstance(event.brandId).show(childFragmentManager, GarlaLorDialog.TAG)
            is ShowcaseEvent.ShowAdultDisclaimer -> requireActivity().showMessageDialog(
                titleText = null,
                messageText = R.string.showcases_adult,
                acceptTitle = R.string.showcases_adult_yes,
                cancelTitle = R.string.showcases_adult_no,
                onAcceptClick = { viewModel.onAdultContentAccepted(event.campaign, event.relativePosition) },
                // "Não" only closes the dialog
                onCancelClick = {},
            )
            is ShowcaseEvent.NavigateToCampaign ->
                host()?.onViewEvent(ViewEvent.NavigateToCampaign(event.campaignId, event.campaignName, event.businessType))
            is ShowcaseEvent.NavigateToPreviewCampaign ->
                host()?.onViewEvent(ViewEvent.NavigateToPreviewCampaign(event.campaignId, event.campaignName))
            is ShowcaseEvent.NavigateToDeeplink -> host()?.onViewEvent(ViewEvent.NavigateToDeeplink(event.deeplink))
        }
    }

    /**
     * The safe cast yields null when the parent is missing or is not an MvvmListener, and the
     * navigation event is then dropped.
     */
    private fun host() = parentFragment as? MvvmListener
}
