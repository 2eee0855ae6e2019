/*
 * Activity-scoped Dagger component that depends on AppComponent and also extends it, adding field
 * injection for SearchCampaignActivity.
 */
package com.norsania.norsania.marketplace.di;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.di.scope.ActivityScope;
import com.norsania.norsania.marketplace.view.search.campaign.SearchCampaignActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MarketPlaceActivityComponent extends AppComponent {

    void inject(SearchCampaignActivity activity);

}
