/*
 * Gson target for a response split into three header sections (page, member and order data), each
 * read into its own object and exposed through a getter that returns null when that section is
 * missing.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class HeaderData {

    @SerializedName("header_page_data")
    private HeaderPageData headerPageData;

    @SerializedName("header_member_data")
    private HeaderMemberData headerMemberData;

    @SerializedName("header_order_data")
    private HeaderOrderData headerOrderData;

    public HeaderPageData getHeaderPageData() {
        return headerPageData;
    }

    public HeaderMemberData getHeaderMemberData() {
        return headerMemberData;
    }

    public HeaderOrderData getHeaderOrderData() {
        return headerOrderData;
    }
}
