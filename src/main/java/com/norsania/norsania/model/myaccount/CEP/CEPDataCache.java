/*
 * Enum singleton keeping one CEP list in memory for the whole process. It holds whatever list
 * reference it is given and is null until setCepList is first called.
 */
package com.norsania.norsania.model.myaccount.CEP;

import java.util.List;

public enum  CEPDataCache {

    Instance;

    private List<CEP> cepList;

    public List<CEP> getCepList() {
        return cepList;
    }

    public void setCepList(List<CEP> cepList) {
        this.cepList = cepList;
    }
}
