/*
 * Supplies SearchMapper instances. The factory itself is a single instance created on first use
 * through the nested holder class, while each get builds a new mapper.
 */
package com.norsania.norsania.marketplace.view.search.campaign;

import dagger.internal.Factory;

public final class SearchMapper_Factory implements Factory<SearchMapper> {

    @Override
    public SearchMapper get() {
        return newInstance();
    }

    public static SearchMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchMapper newInstance() {
        return new SearchMapper();
    }

    private static final class InstanceHolder {

        private static final SearchMapper_Factory INSTANCE = new SearchMapper_Factory();
    }
}
