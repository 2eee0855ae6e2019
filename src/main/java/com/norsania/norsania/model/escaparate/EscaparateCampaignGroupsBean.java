/*
 * Gson-mapped response that splits campaign slots into five named groups: today, next, active,
 * highlight and last day. Setters let callers replace any group. getAllEscaparateCampaignBean
 * flattens the present groups into one list of lists for code that walks every slot regardless of
 * group.
 */
package com.norsania.norsania.model.escaparate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EscaparateCampaignGroupsBean {

    @SerializedName("campaigns_today")
    private List<EscaparateCampaignBean> today;

    @SerializedName("campaigns_next")
    private List<EscaparateCampaignBean> next;

    @SerializedName("campaigns_active")
    private List<EscaparateCampaignBean> active;

    @SerializedName("campaigns_highlight")
    private List<EscaparateCampaignBean> highlight;

    @SerializedName("campaigns_lastday")
    private List<EscaparateCampaignBean> lastday;

    /**
     * Adds the groups in a fixed order (today, next, active, highlight, lastday) and skips any
     * that Gson left null. A position in the result therefore does not identify a group: with no
     * "today" key, index 0 holds "next". Empty lists are kept. The field references are added
     * directly, so changes to an inner list show through both ways.
     */
    public List<List<EscaparateCampaignBean>> getAllEscaparateCampaignBean() {
        List<List<EscaparateCampaignBean>> allCampaigns = new ArrayList<>();
        if (today != null)
            allCampaigns.add(today);
        if (next != null)
            allCampaigns.add(next);
        if (active != null)
            allCampaigns.add(active);
        if (highlight != null)
            allCampaigns.add(highlight);
        if (lastday != null)
            allCampaigns.add(lastday);

        return allCampaigns;
    }

    public List<EscaparateCampaignBean> getToday() {
        return today;
    }

    public void setToday(List<EscaparateCampaignBean> today) {
        this.today = today;
    }

    public List<EscaparateCampaignBean> getNext() {
        return next;
    }

    public void setNext(List<EscaparateCampaignBean> next) {
        this.next = next;
    }

    public List<EscaparateCampaignBean> getActive() {
        return active;
    }

    public void setActive(List<EscaparateCampaignBean> active) {
        this.active = active;
    }

    public List<EscaparateCampaignBean> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<EscaparateCampaignBean> highlight) {
        this.highlight = highlight;
    }

    public List<EscaparateCampaignBean> getLastday() {
        return lastday;
    }

    public void setLastday(List<EscaparateCampaignBean> lastday) {
        this.lastday = lastday;
    }
}
