/*
 * Removes the inherited divider offsets from search header rows and from rows whose previous or
 * next search item has type 1; this replaces the base class's type-3 check rather than adding to
 * it.
 */
package com.norsania.norsania.marketplace.widgets.recycler

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.marketplace.view.search.base.SearchHeaderViewHolder

class SearchCampaignDividerDecoration(context: Context) : SearchDividerDecoration(context) {

    override fun isDecorated(view: View, parent: RecyclerView): Boolean {
        return parent.getChildViewHolder(view) is SearchHeaderViewHolder ||
                previousItemTypeIs(1, view, parent) ||
                nextItemTypeIs(1, view, parent)
    }

}
