/*
 * Binds CampaignOrderDetailLayout's five annotated fields to views found by id in a source view
 * and attaches no click handlers. unbind nulls those fields and throws if it is called a second
 * time.
 */
package com.norsania.norsania.ui.widget.compound;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class CampaignOrderDetailLayout_ViewBinding implements Unbinder {
  private CampaignOrderDetailLayout target;

  /**
   * Searches the layout itself, which holds the inflated card.
   */
  public CampaignOrderDetailLayout_ViewBinding(CampaignOrderDetailLayout target) {
    this(target, target);
  }

  /**
   * A missing id or a view of the wrong type throws at once, with a message naming the field.
   */
  public CampaignOrderDetailLayout_ViewBinding(CampaignOrderDetailLayout target, View source) {
    this.target = target;

    target.mTextviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextviewName'", TextView.class);
    target.mTextviewCampaignShipmentDate = Utils.findRequiredViewAsType(source, R.id.textview_campaign_shipment_date, "field 'mTextviewCampaignShipmentDate'", TextView.class);
    target.mLinearlayoutShipmentDateLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_shipment_date_layout, "field 'mLinearlayoutShipmentDateLayout'", LinearLayout.class);
    target.mTextviewPartners = Utils.findRequiredViewAsType(source, R.id.textview_partners, "field 'mTextviewPartners'", TextView.class);
    target.mLayoutNorsaniaPartners = Utils.findRequiredViewAsType(source, R.id.layout_norsania_partners, "field 'mLayoutNorsaniaPartners'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CampaignOrderDetailLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewName = null;
    target.mTextviewCampaignShipmentDate = null;
    target.mLinearlayoutShipmentDateLayout = null;
    target.mTextviewPartners = null;
    target.mLayoutNorsaniaPartners = null;
  }
}
