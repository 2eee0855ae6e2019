/*
 * Shows a search screen with a text field, a list of top searches and an optional image banner,
 * all driven by ExploreViewModel state. On view creation it wires the listeners and adapter,
 * collects state, asks the view model to load home data and starts an animated hint. Input reaches
 * the view model through onSearchQuery or onItemClicked. The resulting events come back through
 * onUnhandledEvent, which opens search screens or turns banner targets into activities, navigation
 * or external URLs. The hint animation runs in searchJob until typing in or focusing the field
 * cancels it.
 */
package com.norsania.norsania.ui.search.newsearch

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import torrotia.TorrotiaDelegate
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.google.android.material.textfield.TextInputLayout
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import app.model.ImageBanner
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.databinding.FragmentSearchfyBinding
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import com.norsania.norsania.ui.myaccount.personal.activity.PersonalInfoActivity
import app.destination.DeeplinkTarget
import app.destination.Destination
import app.destination.NavigationTarget
import browser.UrlLauncher
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.norsania.norsania.ui.search.newsearch.SearchfyHiltFragment as BaseMvvmFragment
import app.explore.ExploreViewModel
import navigation.Navigator
import app.search.model.SearchTerm
import app.ui.search.SearchUiEvent as UiSearchEvent
import events.UiEvent
import app.items.ItemAdapter as TopSearchesAdapter
import app.ui5.hide
import app.ui5.show

class SearchfyFragment :
    BaseMvvmFragment<FragmentSearchfyBinding, ExploreViewModel, UiSearchEvent>() {

    @Inject
    lateinit var torrotiaDelegate: TorrotiaDelegate

    /**
     * Holds the hint animation coroutine so that restarting or resetting the hint can cancel the
     * running one first.
     */
    private var searchJob: Job? = null

    override val bindingInflater: (LayoutInflater) -> FragmentSearchfyBinding
        get() = FragmentSearchfyBinding::inflate

    /**
     * Fixed at true and returned by isActionBarHidden, so this screen always asks the base
     * fragment to hide its action bar.
     */
    private val isToolbarEnabled = true

    override val viewModel by viewModels<ExploreViewModel>()

    /**
     * Hint phrases the animation cycles through in this order, starting again from the first after
     * the last.
     */
    private val placeholderTexts = listOf(
        R.string.search_input_placeholder_1,
        R.string.search_input_placeholder_2,
        R.string.search_input_placeholder_3,
        R.string.search_input_placeholder_4,
        R.string.search_input_placeholder_5
    )

    /**
     * Taps on a top search are passed to the view model instead of being handled here.
     */
    private val topSearchesAdapter = TopSearchesAdapter { viewModel.onItemClicked(it) }

    private fun openTorroTiaUrl(url: String) = torrotiaDelegate.openUrl(url)

    /**
     * Callers choose the business type. Destination campaigns pass an empty name.
     */
    private fun openCampaign(campaignId: Long, isShareOrigin: Boolean, campaignName: String, businessType: BusinessType) {
            val intent = MainActivity.createBusinessCampaignIntent(
                requireContext(), campaignId, campaignName, isShareOrigin, businessType
            )
            requireActivity().startActivity(intent)
    }

    private fun openExternalUrl(url: String) {
        UrlLauncher.open(requireContext(), Uri.parse(url))
    }

    private fun openMgm() {
        val intent = MGMActivity.createIntent(requireContext())
        requireActivity().startActivity(intent)
    }

    private fun openPersonalInfo() {
        val intent = PersonalInfoActivity.createIntent(requireContext())
        requireActivity().startActivity(intent)
    }

    private fun openDefaultScreen() {
        Navigator.navigate(this, NewSearchDirections.actionToPremium())
    }

    /**
     * Torrotia URLs go to the delegate and campaigns open as marketplace campaigns. Any other
     * marketing target is ignored.
     */
    private fun handleMarketingDeeplink(deeplink: DeeplinkTarget) {
        when (deeplink) {
            is DeeplinkTarget.TorrotiaUrl -> openTorroTiaUrl(deeplink.url)
            is DeeplinkTarget.Campaign ->
                openCampaign(deeplink.campaignId, deeplink.shareOrigin, deeplink.campaignName, BusinessType.MARKETPLACE)
            else -> Unit
        }
    }

    private fun handleDeeplink(deeplink: NavigationTarget) {
        when (deeplink) {
            is DeeplinkTarget -> handleMarketingDeeplink(deeplink)
            is Destination -> handleNavigationDeeplink(deeplink)
        }
    }

    /**
     * Account, premium and invite destinations open fixed screens, direct URLs open externally,
     * and campaigns open as flash sales with no name. Other destinations do nothing.
     */
    private fun handleNavigationDeeplink(deeplink: Destination) {
        when (deeplink) {
            Destination.MyAccount -> openPersonalInfo()
            Destination.Premium -> openDefaultScreen()
            Destination.InviteMgm -> openMgm()
            is Destination.DirectUrl -> openExternalUrl(deeplink.url)
            is Destination.Campaign -> openCampaign(deeplink.campaignId, deeplink.shareOrigin, "", BusinessType.FLASH_SALES)
            else -> Unit
        }
    }

    /**
     * Marks the term as a free-text query for the Torrotia search screen.
     */
    private fun searchTerm(term: String) {
        val action = NewSearchDirections
            .actionToTorrotiaSearch(term = term, termType = TermType.QUERY)
        Navigator.navigate(this, action)
    }

    private fun navigateToSearch(term: String) {
        val action = NewSearchDirections.actionToSearchResults(term)
        Navigator.navigate(this, action)
    }

    /**
     * Shows the banner only when both the banner and its image URL are present, and hides it
     * otherwise. Coil loads the image directly into the banner view.
     */
    private fun setMediaBanner(banner: ImageBanner?) {
        val url = banner?.image

        with(binding.mediaBanner) {
            if (banner != null && url != null) {
                setOnClickListener { viewModel.onBannerClicked(banner) }
                val request =
                    ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .build()
                SingletonImageLoader.get(context).enqueue(request)
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Binds three parts of the state: the loading flag to the progress display, the top searches
     * to the list and the banner to the banner view.
     */
    private fun observeViewModel() {
        with(viewModel.getState()) {
            collectFlow({ it.isLoading }, ::showLoading)
            collectFlow({ it.topSearches }, ::setTopSearches)
            collectFlow({ it.banner }, ::setMediaBanner)
        }
    }

    /**
     * Hides the whole group when the list is empty, so no empty section stays on screen.
     */
    private fun setTopSearches(items: List<SearchTerm>) {
        topSearchesAdapter.submitList(items)
        with(binding.topSearchGroup) {
            when (items.isEmpty()) {
                true -> hide()
                false -> show()
            }
        }
    }

    /**
     * Cancels any earlier animation and launches a new one in the view lifecycle scope, so it
     * stops when the view is destroyed. The first phrase starts after one second.
     */
    private fun startPlaceholderAnimation() {
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(1000L)
            runPlaceholderAnimation(
                binding.searchTextInputLayout,
                placeholderTexts
            )
        }
    }

    /**
     * Stops the animation and restores the static hint. Only startPlaceholderAnimation starts the
     * animation again.
     */
    private fun resetHint() {
        searchJob?.cancel()
        binding.searchTextInputLayout.hint = getString(R.string.search_input_placeholder)
    }

    // Types and erases each placeholder phrase in the hint, looping until the job is cancelled.
    private suspend fun runPlaceholderAnimation(layout: TextInputLayout, placeholderTexts: List<Int>) {

        if (!NonCancellable.isActive) return

        // Grows the hint one character at a time, 100 ms per step, so a 4-character phrase takes
        // 400 ms to appear.
        suspend fun typeEffect(text: String) {
            for (i in text.indices) {
                layout.hint = text.take(i + 1)
                delay(100)
            }
        }

        // Shrinks the hint from take(3) down to take(0), which is empty, for a 4-character phrase,
        // at 50 ms per step or 200 ms in all. With the 2000 ms and 500 ms pauses, that phrase
        // takes 3100 ms per cycle.
        suspend fun deleteEffect(text: String) {
            for (i in text.indices.reversed()) {
                layout.hint = text.take(i)
                delay(50)
            }
        }

        // The loop ends when searchJob is cancelled, because the next delay then throws
        // CancellationException.
        while (true) {
            for (resId in placeholderTexts) {
                val text = getString(resId)

                typeEffect(text)

                delay(2000)

                deleteEffect(text)

                delay(500)
            }

            if (NonCancellable.isActive.not()) break
        }
    }

    private fun initAdapter() {
        binding.topSearchesList.adapter = topSearchesAdapter
    }

    /**
     * The end icon and the keyboard's done action both trigger a search. Focusing the field or
     * entering text stops the hint animation.
     */
    private fun setupListeners() {
        binding.searchTextInputLayout.setEndIconOnClickListener { onEndIconClicked(it) }
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.searchEditText.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text back to empty does not restart the animation.
                if (!s.isNullOrEmpty()) resetHint()
            }
        })
    }

    /**
     * An empty field is ignored. Otherwise the text goes to the view model untrimmed.
     */
    private fun onEndIconClicked(view: View) {
        val query = binding.searchEditText.text.toString()
        if (query.isNotEmpty()) {
            viewModel.onSearchQuery(query)
        }
    }

    /**
     * Only the done action with non-empty text starts a search. Returning false leaves the action
     * unconsumed, so the default editor handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            if (view.text.any()) {
                viewModel.onSearchQuery(view.text.toString())
            }
        }
        return false
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            resetHint()
        }
    }

    private fun setupView() {
        setActionBarTitleRes(R.string.showcases_search)
        setupListeners()
        initAdapter()
    }

    /**
     * Handles the events the base fragment leaves unhandled. Banner clicks resolve their target,
     * Query opens Torrotia search and SearchfyQuery opens the search results screen.
     */
    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            is UiSearchEvent.BannerClicked -> handleDeeplink(event.target)
            is UiSearchEvent.Query -> searchTerm(event.query)
            is UiSearchEvent.SearchfyQuery -> navigateToSearch(event.query)
        }
    }

    override fun isActionBarHidden(): Boolean = isToolbarEnabled

    /**
     * Listeners and the adapter are set up before state is collected, and loading is requested
     * after collection starts. The hint animation starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
        viewModel.loadHome()
        startPlaceholderAnimation()
    }
}
