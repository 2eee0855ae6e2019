/*
 * Builds a fixed "pk.name > pk.name" label from a department and a campaign when constructed;
 * toString returns the same label.
 */
package com.norsania.norsania.track;

public class CampaignPath {

    private final String path;

    public CampaignPath(int departmentPK, String departmentName, int campaignPK, String campaignName) {
        path = createPath(departmentPK, departmentName, campaignPK, campaignName);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return getPath();
    }

    private static String createPath(int departmentPK, String departmentName, int campaignPK,
                                     String campaignName) {

        // For department 3 "Men" and campaign 42 "Sale" this yields "3.Men > 42.Sale".
        return String.format("%s.%s > %s.%s", departmentPK, departmentName, campaignPK,
                campaignName);
    }
}
