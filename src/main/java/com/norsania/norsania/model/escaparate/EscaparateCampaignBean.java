/*
 * Gson-mapped campaign slot carrying a name, key, URL and active flag. Its natural ordering looks
 * each campaign up by key in the shared EscaparateData instance and compares their end dates.
 */
package com.norsania.norsania.model.escaparate;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.utils.Utils;

import java.util.Calendar;

public class EscaparateCampaignBean implements Comparable<EscaparateCampaignBean> {

    @SerializedName("campaign_name")
    private String name;

    @SerializedName("campaign_PK")
    private int pk;

    @SerializedName("campaign_url")
    private String url;

    @SerializedName("slot_active")
    private boolean active;


    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getActive() {
        return active;
    }

    public int getPK() {
        return pk;
    }

    /**
     * Each comparison does two key lookups in EscaparateData and dereferences both results. Both
     * campaigns must therefore already be loaded there. The calendars built from the end-date
     * timestamps are then compared, so the campaign that ends earlier sorts first.
     */
    public int compareTo(EscaparateCampaignBean compareCampaingDataBean) {
        SectionElementCampaign campaignDataBean = EscaparateData.Instance.getCampaignDataBeanFromPK(this.pk);
        SectionElementCampaign compareCampaignDataBean = EscaparateData.Instance.getCampaignDataBeanFromPK(compareCampaingDataBean.getPK());

        Calendar c1 = Utils.getCalendarFromTimestamp(campaignDataBean.getEndDateTimestamp());
        Calendar c2 = Utils.getCalendarFromTimestamp(compareCampaignDataBean.getEndDateTimestamp());
        return c1.compareTo(c2);
    }

}
