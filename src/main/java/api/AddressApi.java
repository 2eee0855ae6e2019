package api;

import kotlin.coroutines.Continuation;

/**
 * Addresses are added as a String and removed by their id.
 */
public interface AddressApi {

    Object addAddress(String address, Continuation<Object> continuation);

    Object getAddresses(Continuation<Object> continuation);

    Object removeAddress(String addressId, Continuation<Object> continuation);

    Object getDefaultAddress(Continuation<Object> continuation);

}
