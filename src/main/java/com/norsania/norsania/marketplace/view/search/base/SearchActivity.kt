/*
 * Abstract base search screen that wires a toolbar, a SearchView and a vertical RecyclerView in
 * onCreate, using the adapter the subclass supplies. Typed and submitted text is trimmed and
 * handed to the subclass hooks onTextChange and onQueryText. A submit also drops focus and hides
 * the keyboard. The subclass then calls setupAdapter with results, which copies highlight words,
 * the SearchView's current text and the items into the adapter and redraws it. The bound views are
 * touched only after super.onCreate returns.
 */
package com.norsania.norsania.marketplace.view.search.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.model.search.SearchListItem
import com.norsania.norsania.marketplace.view.base.MarketBaseActivity
import com.norsania.norsania.utils.UtilsView

abstract class SearchActivity<ITEM_TYPE> : MarketBaseActivity(), SearchListItemAdapterCallback<ITEM_TYPE>,
    SearchView.OnQueryTextListener {

    @BindView(R.id.view_search_results)
    lateinit var mSearchResultList: RecyclerView

    @BindView(R.id.textview_no_results_search)
    lateinit var mTextEmptyResults: TextView

    @BindView(R.id.searchview_search)
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSearchToolbar()
        setupSearchView()
        // Reads the abstract adapter property, so a subclass must be able to return it during
        // onCreate.
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the field regains focus each time the screen comes back into
        // view.
        searchView.requestFocus()
    }

    /**
     * No presenter and no screen-name reporting for this screen.
     */
    override fun destroyPresenter() {}
    override fun setPresenter() {}
    override fun sendScreenName() {}
    override fun getLayout(): Int = R.layout.activity_marketplace_search
    /**
     * Returning true marks the submit as handled, so SearchView skips its own default submit
     * action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchView.clearFocus()
        onQueryText(query.trim())
        UtilsView.hideKeyboard(this)
        return true
    }

    /**
     * Fires on every keystroke; for example, "  shoes " reaches onTextChange as "shoes".
     */
    override fun onQueryTextChange(newText: String): Boolean {
        onTextChange(newText.trim())
        return true
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected open fun onCloseSearch() {}
    protected open fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)

        // Row count changes with each result set, so the size is not treated as fixed.
        mSearchResultList.setHasFixedSize(false)
        mSearchResultList.layoutManager = mLayoutManager
        mSearchResultList.adapter = adapter

    }

    protected open fun setupSearchView() {
        searchView.setOnQueryTextListener(this)
        // Returning false keeps SearchView's own close behaviour after the hook runs.
        searchView.setOnCloseListener {
            onCloseSearch()
            false
        }
        searchView.queryHint = resources.getString(R.string.common_search)
        // Looks up the SearchView's inner text field so its font and colours can be styled.
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)

        // setTextAppearance(int) needs API 23, so older devices keep the default text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            searchEditText.setTextAppearance(R.style.TextHeadline)
        }

        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.black))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.gray_dark_marketplace))

        hideDefaultSearchIcon(searchView)
    }

    /**
     * The query comes from the SearchView as typed, not trimmed. An empty highlight list makes
     * each row fall back to bolding the query or title. notifyDataSetChanged redraws all rows.
     */
    protected fun setupAdapter(result: List<SearchListItem>, highlightedWords: List<String> = emptyList()) {
        val adapter = adapter
        adapter.highlightedWords = highlightedWords
        adapter.query = searchView.query.toString()
        adapter.searchListItems = result
        adapter.notifyDataSetChanged()
    }

    abstract val adapter: SearchAdapter<ITEM_TYPE>
    abstract fun onQueryText(query: String)
    abstract fun onTextChange(newText: String)

    /**
     * Does nothing if the layout has no toolbar. Otherwise it shows the up arrow and hides the
     * title.
     */
    private fun setSearchToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_search)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val supportActionBar = supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setDisplayShowHomeEnabled(true)
                supportActionBar.setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * Keeps the field expanded, then hides the magnifier icon and clears its drawable.
     */
    private fun hideDefaultSearchIcon(searchView: SearchView) {
        searchView.setIconifiedByDefault(false)
        val mSearchIcon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
        mSearchIcon.visibility = View.GONE
        mSearchIcon.setImageDrawable(null)
    }

    private fun setupItemsVisibility(result: List<SearchListItem>) {
        mTextEmptyResults.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE
        mSearchResultList.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setSearchNotFoundForQuery() {
        val userQuery = searchView.query
        if (userQuery != null) {
            val string: String = getString(R.string.common_search_not_found, userQuery)
            mTextEmptyResults.text = string
        }
    }
}
