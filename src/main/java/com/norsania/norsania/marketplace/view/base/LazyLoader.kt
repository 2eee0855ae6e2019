/*
 * A RecyclerView scroll listener that drives paging. On each downward scroll near the end of the
 * list, it shows or hides a footer through FooterBehavior and asks LoadMorePages for more items.
 * The counts come from AdapterInfo, and previousItemCount stores the count at the last request.
 * After the list is replaced with fewer items, reset is needed before loading can trigger again.
 */
package com.norsania.norsania.marketplace.view.base

import androidx.recyclerview.widget.RecyclerView
import com.norsania.norsania.extensions.findLastVisibleItemPosition
import com.norsania.norsania.marketplace.view.productListing.FooterBehavior

class LazyLoader(private val adapterInfo: AdapterInfo): RecyclerView.OnScrollListener() {

    companion object {
        const val VISIBLE_THRESHOLD = 4
    }

    var footerBehavior: FooterBehavior? = null
    var onLoadMorePages: LoadMorePages? = null

    //previous to check if there were items added
    private var previousItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, with the last visible position at 16 plus the threshold of 4, the sum is
        // 20, which counts as near the bottom when there are 20 items. Any other scroll, including
        // an upward one, hides the footer.
        if (isApproachingBottom(recyclerView) && userIsScrollingDown(dy)) {
            showFooterIfApplicable()
            // A load is requested only when the count has grown since the last request, so
            // repeated scroll events before new items arrive do not ask for the same page again.
            if (adapterInfo.adapterItemCount() > previousItemCount) {
                previousItemCount = adapterInfo.adapterItemCount()
                if(getThereAreItemsLeftToLoad()) {
                    onLoadMorePages?.loadMoreItems()
                }
            }
        } else {
            footerBehavior?.hideFooter()
        }
        super.onScrolled(recyclerView, dx, dy)
    }

    private fun isApproachingBottom(recyclerView: RecyclerView): Boolean{
        val position = recyclerView.findLastVisibleItemPosition() + VISIBLE_THRESHOLD
        return  position >= adapterInfo.adapterItemCount()
    }

    private fun getThereAreItemsLeftToLoad(): Boolean {
        return adapterInfo.adapterItemCount() < adapterInfo.adapterTotalItems()
    }

    private fun showFooterIfApplicable() {
        footerBehavior?.let {
            if(it.shouldShowFooter()) it.showFooter() else it.hideFooter()
        }
    }

    fun reset() {
        previousItemCount = 0
    }

    private fun userIsScrollingDown(dy: Int) = dy > 0

    interface LoadMorePages {
        fun loadMoreItems()
    }
    interface AdapterInfo {
        fun adapterItemCount(): Int
        fun adapterTotalItems(): Int
    }
}
