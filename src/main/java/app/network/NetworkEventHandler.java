/*
 * Callback contract that receives a request object together with its BasketStatusCode.
 */
package app.network;

import ab.j0_2;

public interface NetworkEventHandler {
    void handle(j0_2 request, BasketStatusCode status);
}
