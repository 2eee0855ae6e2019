/*
 * Gson-mapped instalment options plus async payment data. getInstallments builds a fresh list from
 * the map values sorted by ordain. hasSI scans that list.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InstallmentsData {

    @SerializedName("payAsync")
    private PayAsyncData payAsyncData;

    /**
     * Keyed by string. Only the values are used, and they are reordered by ordain on each read.
     */
    @SerializedName("installment")
    private Map<String, Installment> installmentMap;

    public InstallmentsData(PayAsyncData payAsyncData, Map<String, Installment> installmentMap) {
        this.payAsyncData = payAsyncData;
        this.installmentMap = installmentMap;
    }

    public PayAsyncData getPayAsyncData() {
        return payAsyncData;
    }

    /**
     * Builds a new list on every call, so changes to the returned list do not touch the map.
     */
    public List<Installment> getInstallments() {
        return extractInstallments(installmentMap);
    }

    /**
     * Matches the subtype "SI" case-sensitively. A null map or a "noInstallments" map gives an
     * empty list and returns false.
     */
    public boolean hasSI() {
        final List<Installment> installments = getInstallments();
        for (Installment installment : installments) {
            if ("SI".equals(installment.getSubtype())) {
                return true;
            }
        }

        return false;
    }

    private List<Installment> extractInstallments(Map<String, Installment> installmentMap) {
        List<Installment> installmentList = new ArrayList<>();
        if (!hasNoInstallments(installmentMap)) {
            installmentList.addAll(installmentMap.values());
            // Collections.sort is stable, so options with equal ordain keep the map's iteration
            // order.
            Collections.sort(installmentList, (installment, installment2) -> installment.getOrdain().compareTo(installment2.getOrdain()));
        }
        return installmentList;
    }

    /**
     * A "noInstallments" key empties the result even when other entries exist, so
     * {"noInstallments", "a"} yields an empty list.
     */
    private boolean hasNoInstallments(Map<String, Installment> installmentMap) {
        return installmentMap == null || installmentMap.containsKey("noInstallments");
    }
}
