// Stand-in for Adobe Edge Identity's IdentityMap (not served here): items grouped by namespace.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    public void addItem(IdentityItem item, String namespace) {
        items.computeIfAbsent(namespace, k -> new ArrayList<>()).add(item);
    }
}
