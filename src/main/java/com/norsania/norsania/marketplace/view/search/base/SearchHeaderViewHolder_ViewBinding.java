/*
 * Binds the search header holder's title text view from the row view it is given and nulls it on
 * unbind; with only this constructor, callers must pass the row view that holds the title.
 */
package com.norsania.norsania.marketplace.view.search.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public final class SearchHeaderViewHolder_ViewBinding implements Unbinder {

    private SearchHeaderViewHolder target;

    public SearchHeaderViewHolder_ViewBinding(SearchHeaderViewHolder target, View view) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textview_search, "field 'textViewTitle'", TextView.class);

    }

    @Override
    public void unbind() {
        SearchHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;

    }
}
