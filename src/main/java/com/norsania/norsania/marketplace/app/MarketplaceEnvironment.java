/*
 * Lists marketplace environments, each with a host-name suffix; only PRO is defined.
 */
package com.norsania.norsania.marketplace.app;

public enum MarketplaceEnvironment {
    PRO(".norsania.com");
    private final String suffix;

    MarketplaceEnvironment(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
