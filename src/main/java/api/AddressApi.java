/*
 * Declares address calls in the same suspend style, each wrapping its value in Result2: one
 * FavoriteBrand after adding, a list for the listing, and Unit where no value comes back.
 */
package api;

import brands.FavoriteBrand;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

public interface AddressApi {

    Object addAddress(String address, Continuation<? super Result2<FavoriteBrand>> continuation);

    Object getAddresses(Continuation<? super Result2<List<FavoriteBrand>>> continuation);

    Object removeAddress(String addressId, Continuation<? super Result2<Unit>> continuation);

    Object getDefaultAddress(Continuation<? super Result2<Unit>> continuation);

}
