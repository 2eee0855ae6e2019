/*
 * ButterKnife binder for CampaignFragment. The constructor looks up seven views by id in the
 * source view and assigns them to the fragment's fields. unbind nulls the same fields so the
 * fragment stops holding the views. A binder instance can be unbound only once.
 */
package com.norsania.norsania.ui.escaparate;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;
import com.norsania.norsania.utils.view.images.CampaignImageView;

public final class CampaignFragment_ViewBinding implements Unbinder {
  private CampaignFragment target;

  public CampaignFragment_ViewBinding(CampaignFragment target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of throwing, so the fragment
    // must null-check these views. A view of the wrong type still throws.
    target.campaignImageView = Utils.findOptionalViewAsType(source, R.id.viewimagecampaign, "field 'campaignImageView'", CampaignImageView.class);
    target.mTextViewCampaign = Utils.findOptionalViewAsType(source, R.id.textView_campaign_detail, "field 'mTextViewCampaign'", TextView.class);
    target.expandableViewDetails = Utils.findOptionalViewAsType(source, R.id.expandableListView_campaign_detail, "field 'expandableViewDetails'", ExpandableListView.class);
    target.estimatedDeliveryLayout = Utils.findOptionalViewAsType(source, R.id.estimated_delivery_layout, "field 'estimatedDeliveryLayout'", RelativeLayout.class);
    target.mTextViewDeliveryClaim1 = Utils.findOptionalViewAsType(source, R.id.textview_delivery_claim_1, "field 'mTextViewDeliveryClaim1'", TextView.class);
    target.mTextViewDeliveryClaim2 = Utils.findOptionalViewAsType(source, R.id.textview_delivery_claim_2, "field 'mTextViewDeliveryClaim2'", TextView.class);
    target.ivShareCampaign = Utils.findOptionalViewAsType(source, R.id.iv_share_campaign, "field 'ivShareCampaign'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampaignFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // points at the fragment.
    this.target = null;

    target.campaignImageView = null;
    target.mTextViewCampaign = null;
    target.expandableViewDetails = null;
    target.estimatedDeliveryLayout = null;
    target.mTextViewDeliveryClaim1 = null;
    target.mTextViewDeliveryClaim2 = null;
    target.ivShareCampaign = null;
  }
}
