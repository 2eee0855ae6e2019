/*
 * Finds the search screen's empty-results text, result list and search field in a view tree,
 * stores them in the activity's fields, and nulls them again on unbind. The one-argument
 * constructor searches the window's decor view. Subclasses call the two-argument constructor and
 * chain their own unbind to this one.
 */
package com.norsania.norsania.marketplace.view.search.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class SearchActivity_ViewBinding implements Unbinder {

    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity activity) {
        // Each lookup below throws if its id is absent, so the activity's content view must
        // already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View view) {
        this.target = target;

        target.mTextEmptyResults = Utils.findRequiredViewAsType(view, R.id.textview_no_results_search, "field 'mTextEmptyResults'", TextView.class);
        target.mSearchResultList = Utils.findRequiredViewAsType(view, R.id.view_search_results, "field 'mSearchResultList'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(view, R.id.searchview_search, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind fails at once, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextEmptyResults = null;
        target.mSearchResultList = null;
        target.searchView = null;
    }
}
