/*
 * Gson model whose address field, keyed by the field name itself, maps string keys to Address
 * values.
 */
package com.norsania.norsania.model.droppoint;

import java.util.Map;

public class AddressesResponse {

    private Map<String, Address> address;

    public AddressesResponse() {
    }

    public Map<String, Address> getAddress() {
        return address;
    }
}
