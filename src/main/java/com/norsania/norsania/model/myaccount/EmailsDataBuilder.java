/*
 * Collects email addresses over any number of addEmails calls and turns them into a flat form map
 * whose keys carry each address's position.
 */
package com.norsania.norsania.model.myaccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailsDataBuilder {

    private final List<String> list;

    public EmailsDataBuilder() {
        list = new ArrayList<>();
    }

    /**
     * Indices follow insertion order across calls, so addEmails([a, b]) then addEmails([c]) gives
     * keys email_address['0'] to email_address['2']; with no addresses the map is empty.
     */
    public Map<String, String> build() {
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put("email_address['" + i + "']", list.get(i));
        }
        return map;
    }

    public EmailsDataBuilder addEmails(final List<String> list) {
        this.list.addAll(list);
        return this;
    }
}
