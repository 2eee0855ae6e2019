/*
 * Exception thrown when no marketplace token can be found, with a fixed message.
 */
package com.norsania.norsania.marketplace.ws.exceptions;

public class NoMarketplaceTokenException extends Exception {

    public NoMarketplaceTokenException() {
        super("Cannot find marketplace token");
    }
}
