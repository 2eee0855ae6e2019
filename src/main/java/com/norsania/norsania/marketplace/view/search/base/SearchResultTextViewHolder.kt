/*
 * Row holder for text results. bind writes the title with part of it bolded, greys out disabled
 * rows and attaches a click handler. The handler reports the row's id, title, url and type to the
 * callback. The bolded part comes from getTextToBold, which is passed to UtilsMarketplace together
 * with the title.
 */
package com.norsania.norsania.marketplace.view.search.base

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.norsania.norsania.R
import com.norsania.norsania.marketplace.model.search.SearchTextResult
import com.norsania.norsania.marketplace.utils.UtilsMarketplace

class SearchResultTextViewHolder(itemView: View, private val mCallback: SearchListItemAdapterCallback<*>?) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textview_search)
    lateinit var titleTextView: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(searchTextResult: SearchTextResult, mQuery: String, highlightedWords:List<String>) {
        drawTitle(searchTextResult, mQuery, highlightedWords, searchTextResult.title)
        // Disabled rows are drawn in medium grey, others in black.
        titleTextView.setTextColor(ContextCompat.getColor(titleTextView.context, if (searchTextResult.disabled) R.color.grayMedium else R.color.black))
        // Replaced on each bind, so a recycled holder never keeps an earlier row's handler.
        titleTextView.setOnClickListener {
            if (!searchTextResult.disabled) {
                // With a star-projected callback only this field overload is callable. A null
                // callback makes the tap do nothing.
                mCallback?.onSearchItemClick(searchTextResult.id, searchTextResult.title, searchTextResult.url, searchTextResult.type)
            }
        }
    }

    private fun drawTitle(searchTextResult: SearchTextResult, mQuery: String, highlightedWordList: List<String>, title: String) {
        val textToBold = getTextToBold(mQuery, highlightedWordList, title, searchTextResult.type)
        titleTextView.text = UtilsMarketplace.getPartiallyBoldedString(title, textToBold)
    }

    // Prefers a highlighted word found in the title; otherwise type 1 bolds the whole title, others the user query
    private fun getTextToBold(userQuery: String, highlightedWordList: List<String>, title: String, type: Int): String {
        val firstStringContainingSubstring = UtilsMarketplace.getFirstStringContainingSubstring(highlightedWordList, title)
        if (firstStringContainingSubstring != null) {
            return firstStringContainingSubstring
        } else {
            // Example: a type 1 row titled "Bikes" passes "Bikes", while a type 2 row with query
            // "bi" passes "bi".
            return if (type == 1) title else userQuery
        }
    }
}
