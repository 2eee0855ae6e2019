package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Addresses are added as a String and removed by their id.
 */
public interface AddressApi {

    Object addAddress(String address, Continuation<Object> continuation);

    Object getAddresses(Continuation<Object> continuation);

    Object removeAddress(String addressId, Continuation<? super Result2<Unit>> continuation);

    Object getDefaultAddress(Continuation<? super Result2<Unit>> continuation);

}
