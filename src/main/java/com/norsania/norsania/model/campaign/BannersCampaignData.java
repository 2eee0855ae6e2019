/*
 * Gson-mapped holder for the "banners" array; the getter passes the parsed list through
 * Utils.emptyIfNull before returning it.
 */
package com.norsania.norsania.model.campaign;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class BannersCampaignData {

    @SerializedName("banners")
    private List<BannerData> bannerDataList;

    public List<BannerData> getBannersCampaign() {
        return Utils.emptyIfNull(bannerDataList);
    }
}
