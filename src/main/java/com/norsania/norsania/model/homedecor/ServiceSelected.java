/*
 * Turns a decoded two-level JSON map into service name, then product, then integer quantity.
 * getQuantityByProductAndService reads that structure back.
 */
package com.norsania.norsania.model.homedecor;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceSelected {


    private class service {

        public final HashMap<String, Integer> products;

        public service(LinkedTreeMap objectService) {
            this.products = new HashMap<>();
            if (objectService != null) {
                Object[] keys = objectService.keySet().toArray();

                for (Object key : keys) {
                    Object value = objectService.get(key);
                    // Quantities pass through Double so numeric values such as 2.0 become 2; any
                    // fraction is truncated.
                    Double quantity = Double.valueOf(value.toString());
                    products.put(key.toString(), quantity.intValue());
                }
            }
        }
    }

    private final HashMap<String, service> services;

    /**
     * Keys and values are copied from the same map and paired by index, relying on its key set and
     * value collection iterating in the same order. Every value must itself be a JSON object.
     */
    public ServiceSelected(LinkedTreeMap objectsService) {
        services = new HashMap<>();
        if (objectsService != null) {
            Object[] keys = objectsService.keySet().toArray();
            ArrayList<Object> valores = new ArrayList<>(objectsService.values());
            for (int x = 0; x < valores.size(); x++) {
                services.put(keys[x].toString(), new service((LinkedTreeMap) valores.get(x)));
            }
        }
    }

    /**
     * A service or product not in the map ends in a NullPointerException, so callers should ask
     * only for pairs present in the data.
     */
    public int getQuantityByProductAndService(String product, String service) {
        return services.get(service).products.get(product);
    }
}
