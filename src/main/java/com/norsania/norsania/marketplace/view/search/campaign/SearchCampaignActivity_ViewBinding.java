/*
 * Extends the base search binding with the campaign screen's no-results layout. The parent
 * constructor binds the shared fields first. Unbind clears this layer's field and then the
 * parent's, so both layers reject a second call.
 */
package com.norsania.norsania.marketplace.view.search.campaign;

import android.view.View;

import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.marketplace.view.search.base.SearchActivity_ViewBinding;

public final class SearchCampaignActivity_ViewBinding extends SearchActivity_ViewBinding {

    /**
     * Kept apart from the parent's private target, so each layer can tell on its own whether it
     * has been cleared.
     */
    private SearchCampaignActivity target;

    public SearchCampaignActivity_ViewBinding(SearchCampaignActivity binder) {
        this(binder, binder.getWindow().getDecorView());
    }

    public SearchCampaignActivity_ViewBinding(SearchCampaignActivity binder, View source) {
        super(binder, source);

        this.target = binder;

        binder.noResultsLayout = Utils.findRequiredView(source, R.id.no_results_layout, "field 'noResultsLayout'");
    }

    @Override
    public void unbind() {
        SearchCampaignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noResultsLayout = null;

        super.unbind();
    }
}
