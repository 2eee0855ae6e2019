/*
 * Hosts a search screen seeded with an integer from the launching intent: onCreate reads it,
 * subscribes to the view model, hands it the value and starts loading. The view model then drives
 * the screen through three streams: states toggle the no-results layout and refill the adapter,
 * routes open a chosen result, and events put a saved query back into the search box. Input from
 * the base class hooks (typing, submitting, clicking an item, closing) is forwarded to the view
 * model unchanged. getIntent builds the launching intent so the extra key matches what is read
 * back.
 */
package com.norsania.norsania.marketplace.view.search.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.di.MarketPlaceActivityComponent
import com.norsania.norsania.marketplace.view.search.SearchViewModelFactory
import com.norsania.norsania.marketplace.view.search.base.SearchActivity
import com.norsania.norsania.marketplace.view.search.base.SearchAdapter
import com.norsania.norsania.marketplace.view.search.base.SearchEvent
import com.norsania.norsania.marketplace.view.search.base.SearchRoute
import com.norsania.norsania.marketplace.view.search.base.SearchState
import com.norsania.norsania.marketplace.widgets.recycler.SearchCampaignDividerDecoration
import com.norsania.norsania.ui.adapters.showcasefragment.ShowcaseItem
import com.norsania.norsania.ui.deeplink.AppLinkIntentMapper
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import javax.inject.Inject

class SearchCampaignActivity : SearchActivity<ShowcaseItem>() {

    @Inject
    lateinit var factory: SearchViewModelFactory

    @BindView(R.id.no_results_layout)
    lateinit var noResultsLayout: View

    /**
     * Created on first access, which happens in onCreate, so factory must be set by then;
     * ViewModelProviders returns the same instance for this activity on later calls.
     */
    private val searchViewModel: SearchSeltaRiaViewModel by lazy {
        ViewModelProviders.of(this, factory).get(SearchSeltaRiaViewModel::class.java)
    }

    override val adapter: SearchAdapter<ShowcaseItem> = SearchCampaignAdapter(mutableListOf(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a non-Int value gives null instead of throwing, and that null is
        // passed on to the view model as is.
        val pk = getExtra(PARAM_PK) as? Int
        // Observers are attached before load() so that render sees the states the first load
        // emits.
        subscribeChanges()
        searchViewModel.setItemsPk(pk)
        searchViewModel.load()
    }


    private fun subscribeChanges() {
        searchViewModel.observe(this) {
            onState(::render)
            onRoute(::navigate)
            onEvent(::displayEvent)
        }
    }

    /**
     * Empty always shows the no-results layout and leaves the list alone; Suggestions lets
     * emptyStateShow decide, while DefaultSuggestion always hides it. Loading and SearchLoading
     * fall to else and change nothing, and an Error whose throwable is not an Exception is
     * ignored.
     */
    private fun render(it: SearchState) {
        when (it) {
            is SearchState.Empty -> showNoResultsView(true)
            is SearchState.Suggestions -> {
                showNoResultsView(it.emptyStateShow)
                setupAdapter(it.result)
            }
            is SearchState.DefaultSuggestion -> {
                showNoResultsView(false)
                setupAdapter(it.result)
            }
            is SearchState.Error -> when (it.throwable) {
                is Exception -> onException(it.throwable)
            }
            else -> Unit
        }
    }

    private fun navigate(it: SearchRoute) {
        when (it) {
            is SearchRoute.ItemList -> goToSearchItemList(it)
            else -> Unit
        }
    }

    /**
     * Passing false writes the saved query into the box without submitting it.
     */
    private fun displayEvent(it: SearchEvent) {
        when (it) {
            is SearchEvent.SavedQuery -> searchView.setQuery(it.query, false)
        }
    }

    /**
     * Auto-measure lets the list size itself to its content, and with nested scrolling off it does
     * not take part in a scrolling parent's nested scroll.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        mSearchResultList.addItemDecoration(SearchCampaignDividerDecoration(this))
        val layoutManager: RecyclerView.LayoutManager? = mSearchResultList.layoutManager
        layoutManager?.isAutoMeasureEnabled = true
        mSearchResultList.isNestedScrollingEnabled = false
    }

    override fun setupSearchView() {
        super.setupSearchView()
        searchView.queryHint = resources.getString(R.string.brandsearch_searchbar_text)
    }

    /**
     * Nothing happens here; the id/title/url/type overload further down is the one that reaches
     * the view model.
     */
    override fun onSearchItemClick(item: ShowcaseItem) {}

    override fun setInjection(component: MarketPlaceActivityComponent) = component.inject(this)
    /**
     * A url wins over an id: with a url the app-link intent is started and this screen stays open;
     * with only an id, it is parsed as an Int and a campaign screen opens with the launch value (0
     * when absent), then this screen finishes. For example id "42", no url and extra 7 open
     * campaign 42 with 7. When both are null nothing happens, and an id that is not a decimal
     * integer makes toInt throw.
     */
    private fun goToSearchItemList(it: SearchRoute.ItemList) {
        val id = it.id
        val url = it.url
        val text = it.text
        val pk = getExtra(PARAM_PK) as? Int

        when {
            url != null -> startActivity(AppLinkIntentMapper.createLoggedIntent(url, this))
            id != null -> {
                val parseInt = id.toInt()
                startPersistentActivity(MainActivity.createCampaignIntent(this, parseInt, pk ?: 0, text, ""))
                finish()
            }
        }
    }

    private fun showNoResultsView(show: Boolean) = if (show) {
        noResultsLayout.visible()
    } else {
        noResultsLayout.gone()
    }

    companion object {

        private const val PARAM_PK = "PARAM_PK"

        /**
         * Stores pk under PARAM_PK, the same key onCreate and goToSearchItemList read back.
         */
        @JvmStatic
        fun getIntent(context: Context, pk: Int): Intent {
            val intent = Intent(context, SearchCampaignActivity::class.java)
            intent.putExtra(PARAM_PK, pk)
            return intent
        }
    }

    override fun onSearchItemClick(id: String?, title: String?, url: String?, type: Int) {
        searchViewModel.onSearchItemClick(id, title, url, type)
    }

    /**
     * Submitting and typing both go to newSearchText, so a submitted query is handled like any
     * text change.
     */
    override fun onQueryText(query: String) {
        searchViewModel.newSearchText(query)
    }

    override fun onTextChange(newText: String) {
        searchViewModel.newSearchText(newText)
    }

    override fun onCloseSearch() {
        searchViewModel.onQueryClose()
    }

    override fun getLayout() = R.layout.activity_campaign_search

}
