/*
 * Gson model for one service entry whose JSON keys id, name, code and pvp map to SizesFilterData
 * and BrandsFilterData objects rather than to plain values. Each field has only a getter and a
 * setter, so the bean carries whatever Gson parsed, and callers read or replace the wrapped
 * objects directly.
 */
package com.norsania.norsania.model.common.homedecor;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.BrandsFilterData;
import com.norsania.norsania.model.common.SizesFilterData;

public class ProductServiceDataBean {

    @SerializedName("id")
    private SizesFilterData serviceId;
    @SerializedName("name")
    private BrandsFilterData serviceName;
    @SerializedName("code")
    private SizesFilterData serviceCode;
    @SerializedName("pvp")
    private BrandsFilterData servicePvp;

    public SizesFilterData getServiceId() {
        return serviceId;
    }

    public void setServiceId(SizesFilterData serviceId) {
        this.serviceId = serviceId;
    }

    public BrandsFilterData getServiceName() {
        return serviceName;
    }

    public void setServiceName(BrandsFilterData serviceName) {
        this.serviceName = serviceName;
    }

    public SizesFilterData getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(SizesFilterData serviceCode) {
        this.serviceCode = serviceCode;
    }

    public BrandsFilterData getServicePvp() {
        return servicePvp;
    }

    public void setServicePvp(BrandsFilterData servicePvp) {
        this.servicePvp = servicePvp;
    }
}
